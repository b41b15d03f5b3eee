/*
 * A RecyclerView version of AloneAdapter built on BaseQuickAdapter. convert applies the same
 * colour, avatar, mold and text rules, reaching views through the helper by id. The list given to
 * super is the same object kept in aloneItems, so the delete handler's remove changes the data the
 * base adapter displays. Delete callbacks go through AloneAdapter.ItemDeleteListener, and the
 * position is read when the icon is tapped rather than when the row is bound.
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
import com.lanvalio.wszjt.bean.MsgAloneBean;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.util.EmoParser;

import java.util.List;
import java.util.Random;

public class AloneRecycleAdapter extends BaseQuickAdapter<MsgAloneBean, AloneRecycleAdapter.ViewHolder> {

    private Context            context;
    private List<MsgAloneBean> aloneItems;
    private String             image1;
    private String             image2;
    private String             wximage;
    private Random             random;
    private LayoutInflater     inflater;

    /**
     * Keeps the reference for the delete handler and passes the same list to BaseQuickAdapter's
     * setNewData, which replaces the displayed data and refreshes it.
     */
    public void setAloneItems(List<MsgAloneBean> aloneItems) {
        this.aloneItems = aloneItems;
        setNewData(aloneItems);
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    private ItemOnClickListener itemOnClickListener;

    private interface ItemOnClickListener {
        void ItenOnClick(int position, MsgAloneBean bean);
    }

    private AloneAdapter.ItemDeleteListener itemDeleteListener;

    public AloneRecycleAdapter(int layoutResId, List<MsgAloneBean> data) {
        super(layoutResId, data);
    }

    /**
     * This constructor fills in the context, images and Random that convert relies on. The list
     * passed to super is also kept as aloneItems.
     */
    public AloneRecycleAdapter(Context context, List<MsgAloneBean> aloneItems, String image1, String image2, String wximage) {
        super(R.layout.item_msg_adapter_layout, aloneItems);
        this.context = context;
        this.aloneItems = aloneItems;
        this.image1 = image1;
        this.image2 = image2;
        this.wximage = wximage;
        this.random = new Random();
        inflater = LayoutInflater.from(context);
    }

    class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }

        ConstraintLayout constraintLayout;
        TextView         text;
        ImageView        image;
        ImageView        delete;
    }

    @Override
    protected void convert(ViewHolder helper, final MsgAloneBean bean) {
        int colorIndex = random.nextInt(FunctionCons.bgs.length);
        helper.setBackgroundRes(R.id.linearLayout8, FunctionCons.bgs[colorIndex]);
        helper.setTextColor(R.id.tv_item_text, Color.parseColor(FunctionCons.color[colorIndex]));
        if (bean.getNum() == 1) {
            try {
                // A numeric image1 is set directly as a resource. Unlike AloneAdapter, a
                // non-numeric value is loaded through Glide rather than BitmapFactory.
                helper.setImageResource(R.id.iv_item_wxmin_icon, Integer.valueOf(image1));
            } catch (Exception e) {
                Glide.with(context).load(image1).into((ImageView) helper.getView(R.id.iv_item_wxmin_icon));
            }
        } else {
            try {
                helper.setImageResource(R.id.iv_item_wxmin_icon, Integer.valueOf(image2));
            } catch (Exception e) {
                Glide.with(context).load(image2).into((ImageView) helper.getView(R.id.iv_item_wxmin_icon));

            }
        }

        // Runs after the avatar choice, so these two molds always end up with their fixed icons.
        if (bean.getMold().equals("[时间]")) {
            Glide.with(context).load(R.mipmap.timex).into((ImageView) helper.getView(R.id.iv_item_wxmin_icon));
        } else if (bean.getMold().equals("[系统提示]")) {
            Glide.with(context).load(R.mipmap.promptx).into((ImageView) helper.getView(R.id.iv_item_wxmin_icon));

        }

        String mold = bean.getMold();
        // Same text rules as AloneAdapter: text entries go through EmoParser, the three listed
        // molds show tag plus text, and any other mold shows only its tag.
        if (mold.equals("[文本]")) {
            helper.setText(R.id.tv_item_text, EmoParser.parseEmoStr(context, bean.getMold() + bean.getText()));
        } else if (mold.equals("[时间]") || mold.equals("[视频聊天]") || mold.equals("[系统提示]")) {
            helper.setText(R.id.tv_item_text, bean.getMold() + bean.getText());
        } else {
            helper.setText(R.id.tv_item_text, bean.getMold());
        }

        if (itemDeleteListener != null) {
            helper.getView(R.id.iv_item_wxmain_delete).setOnClickListener(view -> {
                // Removes from aloneItems without notifying; the listener is expected to refresh
                // the adapter. Until it is laid out again the row has no position, and a tap then
                // does nothing.
                int position = helper.getAdapterPosition();
                if (position >= 0) {
                    aloneItems.remove(position);
                    itemDeleteListener.DeleteOnClick(position, bean.get_id());
                }
            });
        }

    }

    public void setItemDeleteListener(AloneAdapter.ItemDeleteListener itemDeleteListener) {
        this.itemDeleteListener = itemDeleteListener;
    }

    public interface ItemDeleteListener {
        void DeleteOnClick(int position, Long id);
    }
}
