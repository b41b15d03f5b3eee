/*
 * Binds MoGoodsBean goods to BaseQuickAdapter rows showing key, message, the getWechat and getAli
 * prices, and an original price. In check mode each row shows a choose icon, and the row whose
 * adapter position equals curentPos plus the header count is drawn as chosen. setCurentPos redraws
 * only the rows it must. Which of the tv_price_wx and tv_price_zfb views stay visible depends on
 * CommonUtil.checkType for the item.
 */
package com.lanvalio.wszjt.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.util.CommonUtil;
import com.moli68.library.beans.MoGoodsBean;

import java.util.List;

public class VipGdsAdapter extends BaseQuickAdapter<MoGoodsBean, BaseViewHolder> {
    /*是否已经开启了选择模式*/
    private boolean isCheckMode=false;
    /*当前选中的位置*/
    private int curentPos=-1;


    public VipGdsAdapter(int layoutResId, @Nullable List<MoGoodsBean> data) {
        super(layoutResId, data);
    }

    public VipGdsAdapter(@Nullable List<MoGoodsBean> data) {
        super(R.layout.item_vip_gds_layout, data);
    }

    /**
     * 设置是否为选中模式
     *
     */
    public void setCheckMode(boolean checkMode){
        // When there are no rows the refresh is skipped; the flag still applies on the next bind.
        isCheckMode=checkMode;

        if (mData!=null&&mData.size()>0){
            notifyDataSetChanged();
        }

    }
    /**
     * 设置当前选中的位置
     *
     */
    public void setCurentPos(int pos){
        // Only the old and new rows are refreshed when both are in range. A previous choice at 0
        // fails previousPos>0 and takes the full-refresh branch.
        int previousPos = curentPos;
        curentPos=pos;
        // curentPos is a data index, but notifyItemChanged takes adapter positions, so the header
        // count is added. For example, with one header, moving from 2 to 4 refreshes adapter rows
        // 3 and 5.
        int headerLayoutCount = getHeaderLayoutCount();
        if (previousPos>0&&mData!=null&&pos<mData.size()&&previousPos< mData.size()) {
            notifyItemChanged(previousPos+headerLayoutCount);
            notifyItemChanged(pos+headerLayoutCount);
        }else if (previousPos<0&&mData!=null&&pos<mData.size()){
            notifyItemChanged(pos+headerLayoutCount);
        }else{
            notifyDataSetChanged();
        }
    }
    /**
     * 获取当前选中
     *
     */
    public int getCurentPos(){
        return curentPos;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MoGoodsBean item) {
        // A null item leaves the row showing whatever it held before.
        if (item==null){
            return;
        }
        if (isCheckMode){
            helper.setVisible(R.id.iv_choose,true);
            if ((curentPos + getHeaderLayoutCount())== helper.getAdapterPosition()){
                helper.setImageResource(R.id.iv_choose, R.mipmap.ic_choose);
                helper.setBackgroundRes(R.id.cl_allview, R.drawable.shape_gdsbg_press);
            }else{
                helper.setImageResource(R.id.iv_choose, R.mipmap.ic_unchoose);
                helper.setBackgroundRes(R.id.cl_allview, R.drawable.selector_gds_bg);
            }
        }else {
            // BaseQuickAdapter's setGone with false hides the icon and removes it from layout.
            helper.setGone(R.id.iv_choose,false);
        }
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getKey());
        ((TextView) helper.getView(R.id.tv_info)).setText(item.getMsg());
        // Both price views are made visible first because a recycled row may still have one hidden
        // from an earlier item. The switch then hides whatever checkType rules out, and NO_PAYWAY
        // or any other value hides both.
        helper.setVisible(R.id.tv_price_wx,true);
        helper.setVisible(R.id.tv_price_zfb,true);
        switch (CommonUtil.checkType(item)) {
            case BOTH_WECHAT_ZFB:
                break;
            case ONLY_WECHAT:
                helper.setGone(R.id.tv_price_zfb,false);
                break;
            case ONLY_ZFB:
                helper.setGone(R.id.tv_price_wx,false);
                break;
            case NO_PAYWAY:
                helper.setGone(R.id.tv_price_wx,false);
                helper.setGone(R.id.tv_price_zfb,false);
                break;
            default:
                helper.setGone(R.id.tv_price_wx,false);
                helper.setGone(R.id.tv_price_zfb,false);
                break;

        }
        ((TextView) helper.getView(R.id.tv_price_zfb)).setText("¥" + item.getAli());
        ((TextView) helper.getView(R.id.tv_price_wx)).setText("¥" + item.getWechat());
        ((TextView) helper.getView(R.id.tv_price)).setText("原价：" + item.getPrice());
        CommonUtil.setTextViewDeleteLine((TextView) helper.getView(R.id.tv_price));
    }

}
