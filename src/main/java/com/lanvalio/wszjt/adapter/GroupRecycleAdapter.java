/*
 * RecyclerView counterpart of GroupAdapter built on BaseQuickAdapter, with the same avatar lookup,
 * random colour pair and mold-based text, bound in convert instead of getView. Data lives in
 * BaseQuickAdapter's own list, set through the constructor or setNewData, while aloneItems keeps a
 * second reference to it. The delete listener uses GroupAdapter's interface type, so one callback
 * serves both adapters. Delete taps work from the holder's live adapter position instead of a
 * position captured at bind time.
 */
package com.lanvalio.wszjt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.bean.MsgGroupBean;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.dao.SQLdaoManager;
import com.lanvalio.wszjt.util.EmoParser;

import java.util.List;
import java.util.Random;

/**
 * @Description RecycleView适配器
 */
public class GroupRecycleAdapter extends BaseQuickAdapter<MsgGroupBean, GroupRecycleAdapter.ViewHolder> {

    /**
     * Kept alongside BaseQuickAdapter's data; setAloneItems updates both together.
     */
    private List<MsgGroupBean> aloneItems;
    private Context context;
    private LayoutInflater inflater;
    private Random random;

    private GroupAdapter.ItemDeleteListener itemDeleteListener;


    public void setAloneItems(List<MsgGroupBean> aloneItems) {
        this.aloneItems = aloneItems;
        // setNewData replaces the adapter's data and refreshes the whole list.
        setNewData(aloneItems);
    }

    /**
     * Only hands the layout and data to BaseQuickAdapter; context and random, which convert reads,
     * are set only by the other constructor.
     */
    public GroupRecycleAdapter(int layoutResId, List<MsgGroupBean> data) {
        super(layoutResId, data);
    }

    public GroupRecycleAdapter(Context context, List<MsgGroupBean> aloneItems) {
        // Uses the same row layout as GroupAdapter, so the view ids below match it.
        super(R.layout.item_msg_adapter_layout, aloneItems);
        this.context = context;
        this.aloneItems = aloneItems;
        this.random = new Random();

        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void convert(ViewHolder vh, MsgGroupBean item) {

        // A fresh random index per bind, shared by background and text colour, so color needs at
        // least as many entries as bgs.
        int colorIndex = random.nextInt(FunctionCons.bgs.length);

        // The BaseViewHolder helpers look views up by id inside the row.
        vh.setBackgroundRes(R.id.linearLayout8, FunctionCons.bgs[colorIndex]);
        vh.setTextColor(R.id.tv_item_text, Color.parseColor(FunctionCons.color[colorIndex]));

        //根据uid获取用户头像
        ShopUserBean shopUserBean = SQLdaoManager.queryShopUserById(item.getUid());
        // Holder fields are refilled on every bind from getView, which BaseViewHolder caches per
        // id.
        vh.image = (ImageView) vh.getView(R.id.iv_item_wxmin_icon);
        // A numeric image string is loaded as a resource id; anything that fails to parse is
        // loaded as a plain string.
        if (shopUserBean != null) {
            try {
                Glide.with(context).load(Integer.parseInt(shopUserBean.getImage())).into(vh.image);
            } catch (Exception e) {
                Glide.with(context).load(shopUserBean.getImage()).into(vh.image);
            }
        } else {
            // The fallback icon depends on mold, which must be non-null here.
            if (item.getMold().equals("[时间]")) {
                Glide.with(context).load(R.mipmap.timex).into(vh.image);
            } else if (item.getMold().equals("[系统提示]")) {
                Glide.with(context).load(R.mipmap.promptx).into(vh.image);
            } else {
                Glide.with(context).load(R.mipmap.ic_launcher).into(vh.image);
            }

        }

        // The same mold rules as GroupAdapter decide whether the text gets emoji parsing, a mold
        // prefix or only the mold tag.
        String mold = item.getMold();

        vh.text = (TextView) vh.getView(R.id.tv_item_text);

        /**
         * 区分出是图片 还是文本发送的消息
         */
        if (mold .equals("[文本]")) {
            vh.text.setText(EmoParser.parseEmoStr(context, item.getMold() + item.getText()));
        } else if (mold.equals("[时间]") || mold .equals("[视频聊天]") || mold .equals("[系统提示]")){
            vh.text.setText(item.getMold() + item.getText());
        }else {
            vh.text.setText(item.getMold());
        }

        vh.delete = (ImageView) vh.getView(R.id.iv_item_wxmain_delete);

        // Visibility is set in both branches so recycled holders match the current listener.
        if (itemDeleteListener != null) {
            vh.delete.setVisibility(View.VISIBLE);
            vh.delete.setOnClickListener((View v) -> {
                // getAdapterPosition is negative (NO_POSITION) once the holder is no longer bound
                // to a row, and a tap then does nothing. It is read before the removal unbinds it.
                int position = vh.getAdapterPosition();
                if (position >= 0) {
                    // remove updates BaseQuickAdapter's data and notifies the removal; clearing
                    // the click listener stops a second tap on this holder before it is bound
                    // again.
                    remove(position);
                    vh.delete.setOnClickListener(null);
                    //接口回调
                    itemDeleteListener.DeleteOnClick(position, item.get_id());
                    // Rebinds whichever row now occupies the removed position.
                    notifyItemChanged(position);
                }
            });

        } else {
            vh.delete.setVisibility(View.GONE);
        }

    }

    /**
     * Fields are filled in convert, not in the constructor.
     */
    class ViewHolder extends BaseViewHolder {
        ConstraintLayout bg;
        TextView text;
        ImageView image;
        ImageView delete;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Takes GroupAdapter's listener type, so a callback written for GroupAdapter works here
     * unchanged.
     */
    public void setItemDeleteListener(GroupAdapter.ItemDeleteListener itemDeleteListener) {
        this.itemDeleteListener = itemDeleteListener;
    }

    public interface ItemDeleteListener {

        void DeleteOnClick(int position, Long _id);
    }

}
