/*
 * Shows every function as a grid cell with its icon, its name, a VIP badge and a randomly chosen
 * pair of background and text colour. Backgrounds come from the local bgs array and text colours
 * from FunctionCons.color, both read with one random index so that a cell's background and text
 * colour stay matched. The badge depends on the item and on the global AppDataModel switch.
 * addFunction and removeFunction keep the list free of duplicate F_ids and refresh it, as in the
 * edit adapter.
 */
package com.lanvalio.wszjt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.lanvalio.model.AppDataModel;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.bean.FunctionBean;
import com.lanvalio.wszjt.constant.FunctionCons;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FunctionListAllAdapter extends BaseAdapter {


    private List<FunctionBean> datas;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Five backgrounds; the index drawn from this length also indexes color, so FunctionCons.color
     * needs at least five entries.
     */
    private int[] bgs = {R.drawable.selector_mainfg_weixin, R.drawable.selector_mainfg_other, R.drawable.selector_mainfg_card, R.drawable.selector_mainfg_juese, R.drawable.selector_itembg_fun};
    private String[] color = FunctionCons.color;
    /**
     * Replaced by a new instance in the constructor.
     */
    private Random random = new Random();
    /**
     * Holds only the index drawn for the most recent getView; each call overwrites it.
     */
    private int colorIndex;


    public FunctionListAllAdapter(Context context) {
        this.context = context;
        this.random = new Random();
        inflater = LayoutInflater.from(context);
        if (datas == null) {
            datas = new ArrayList<>();
        }
    }


    /**
     * Returns without adding or refreshing when a function with the same F_id is already listed.
     */
    public void addFunction(FunctionBean bean) {
        for (FunctionBean functionBean : datas) {
            if (functionBean.getF_id() == bean.getF_id()) {
                return;
            }
        }
        datas.add(bean);
        notifyDataSetChanged();
    }

    public void removeFunction(int position) {
        datas.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first function with a matching id, then refreshes whether or not anything
     * was removed.
     */
    public void removeFunction(Long id) {

        for (FunctionBean functionBean : datas) {
            if (functionBean.getF_id() == id) {
                datas.remove(functionBean);
                break;
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Swaps the reference without a refresh, so the caller triggers notifyDataSetChanged.
     */
    public void setDatas(List<FunctionBean> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return datas.get(position).getF_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FunctionBean item = datas.get(position);
        ViewHolder viewholder;
        if (convertView == null) {
            viewholder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_fun_list_layout, null);

            viewholder.iv_fun_icon = convertView.findViewById(R.id.iv_item_main_fun);
            viewholder.tv_fun_name = convertView.findViewById(R.id.tv_item_main_fun);
            viewholder.iv_fun_vip_icon = convertView.findViewById(R.id.iv_vip_icon);
            viewholder.constraintLayout = convertView.findViewById(R.id.cl);
            convertView.setTag(viewholder);

        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }

        // The badge shows only when the function needs VIP and not all functions are unlocked;
        // both branches set visibility, so a recycled cell never keeps a stale badge.
        if (item.isNeed_vip() && !AppDataModel.getInstance().isOpenAllFun()){
            viewholder.iv_fun_vip_icon.setVisibility(View.VISIBLE);
        }else {
            viewholder.iv_fun_vip_icon.setVisibility(View.GONE);
        }

        Glide.with(context).load(item.getF_im()).into(viewholder.iv_fun_icon);
        viewholder.tv_fun_name.setText(item.getF_ne());

        // A new pick is made on every bind, so a cell's colours can change whenever it is redrawn;
        // e.g. nextInt(5) returning 2 gives bgs[2] and color[2].
        colorIndex = random.nextInt(bgs.length);
        viewholder.constraintLayout.setBackgroundResource(bgs[colorIndex]);
        viewholder.tv_fun_name.setTextColor(Color.parseColor(color[colorIndex]));

        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_fun_icon;
        private TextView tv_fun_name;
        private ConstraintLayout constraintLayout;
        private ImageView iv_fun_vip_icon;
    }
}
