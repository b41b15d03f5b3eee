/*
 * Binds each FunctionBean to a row of item_mainfun_layout through BaseQuickAdapter's convert. Each
 * row shows the bean's name and icon, plus the text FunctionModel.getFunInfo returns for its id.
 * Every bind draws a fresh random index and uses it for both the background selector and the name
 * color, so the two always match but can change whenever a row is rebound.
 */
package com.lanvalio.wszjt.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.bean.FunctionBean;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.model.FunctionModel;

import java.util.List;
import java.util.Random;

public class MainFunAdapter extends BaseQuickAdapter<FunctionBean, BaseViewHolder> {
    private int[] bgs={
            R.drawable.selector_mainfg_weixin,
            R.drawable.selector_mainfg_other,
            R.drawable.selector_mainfg_card,
            R.drawable.selector_mainfg_juese,
            R.drawable.selector_itembg_fun,
    };
    /**
     * This array is read with the same index as bgs. It needs at least five entries, and each must
     * be a string Color.parseColor accepts.
     */
    private String[] color= FunctionCons.color;
    private Random random=new Random();
    private int colorIndex;
    public MainFunAdapter(@Nullable List<FunctionBean> data) {
        super(R.layout.item_mainfun_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FunctionBean item) {
        // The index is redrawn on every bind. colorIndex only carries it from this line to the
        // next two within one call.
        colorIndex=random.nextInt(bgs.length);
        helper.setBackgroundRes(R.id.cl_fun,bgs[colorIndex]);
        helper.setTextColor(R.id.tv_fun_name, Color.parseColor(color[colorIndex]));
        helper.setText(R.id.tv_fun_name,item.getF_ne());
        helper.setImageResource(R.id.iv_fun_icon,item.getF_im());
        helper.setText(R.id.tv_fun_info, FunctionModel.getInstance(mContext).getFunInfo(item.getF_id()));
    }
}
