/*
 * Lists MsgGroupBean messages in a ListView, each row with an avatar, one text line and an
 * optional delete button. The avatar comes from the ShopUserBean found by the message's uid
 * through SQLdaoManager; without a user, a fallback icon is chosen by the message's mold. The text
 * shown also depends on the mold. The delete button exists only while an ItemDeleteListener is
 * set; a tap removes the row from the shared list, reports it to the listener and refreshes.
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
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.bean.MsgGroupBean;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.dao.SQLdaoManager;
import com.lanvalio.wszjt.util.EmoParser;

import java.util.List;
import java.util.Random;

public class GroupAdapter extends BaseAdapter {

    /**
     * Shared with the caller by reference; delete taps remove entries from it directly.
     */
    private List<MsgGroupBean> aloneItems;
    private Context context;
    private LayoutInflater inflater;
    private Random random;

    private ItemDeleteListener itemDeleteListener;

    /**
     * Called after a row has been removed from the list, with that row's position and the
     * message's _id.
     */
    public interface ItemDeleteListener {

        void DeleteOnClick(int position, Long _id);
    }

    /**
     * Replaces the list without a refresh; the caller must notify the adapter.
     */
    public void setAloneItems(List<MsgGroupBean> aloneItems) {
        this.aloneItems = aloneItems;
    }

    public GroupAdapter(Context context, List<MsgGroupBean> aloneItems) {

        this.context = context;
        this.aloneItems = aloneItems;
        this.random = new Random();

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return aloneItems.size();
    }

    @Override
    public Object getItem(int position) {
        return aloneItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, not a message id, so it shifts when earlier rows are
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent_group) {

        MsgGroupBean item = aloneItems.get(position);
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_msg_adapter_layout, null);
            vh.text = convertView.findViewById(R.id.tv_item_text);
            vh.bg = convertView.findViewById(R.id.linearLayout8);
            vh.image = convertView.findViewById(R.id.iv_item_wxmin_icon);
            vh.delete = convertView.findViewById(R.id.iv_item_wxmain_delete);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }


        // One random index selects from both FunctionCons.bgs and FunctionCons.color, so color
        // needs at least as many entries as bgs; it is redrawn on every bind.
        int colorIndex = random.nextInt(FunctionCons.bgs.length);

        vh.bg.setBackgroundResource(FunctionCons.bgs[colorIndex]);
        vh.text.setTextColor(Color.parseColor(FunctionCons.color[colorIndex]));

        //根据uid获取用户头像
        ShopUserBean shopUserBean = SQLdaoManager.queryShopUserById(item.getUid());
        // A matching user supplies the avatar; the lookup runs on every bind.
        if (shopUserBean != null) {
            // getImage holds either a resource id as decimal text or a value Glide loads as a
            // string; a parse failure falls through to the string load.
            try {
                Glide.with(context).load(Integer.parseInt(shopUserBean.getImage())).into(vh.image);
            } catch (Exception e) {
                Glide.with(context).load(shopUserBean.getImage()).into(vh.image);
            }
        }else {
            // With no user, the icon is chosen by mold, so mold must be non-null here.
            if(item.getMold() .equals("[时间]")){
                Glide.with(context).load(R.mipmap.timex).into(vh.image);
            }else if(item.getMold() .equals("[系统提示]")){
                Glide.with(context).load(R.mipmap.promptx).into(vh.image);
            }else {
                Glide.with(context).load(R.mipmap.ic_launcher).into(vh.image);
            }
        }



        // mold picks the text: "[文本]" goes through EmoParser with the mold as prefix, the three
        // marker types show mold plus text, and any other mold shows only the mold tag.
        String mold = item.getMold();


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


        // Visibility is set in both branches so recycled rows match the current listener state.
        if (itemDeleteListener != null) {
            vh.delete.setVisibility(View.VISIBLE);
            // The row leaves the list before the listener runs, so the listener already sees the
            // list without it; the refresh then rebinds all rows.
            vh.delete.setOnClickListener((View v) -> {
                aloneItems.remove(position);
                //接口回调
                itemDeleteListener.DeleteOnClick(position, item.get_id());
                notifyDataSetChanged();
            });

        } else {
            vh.delete.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        ConstraintLayout bg;
        TextView text;
        ImageView image;
        ImageView delete;
    }

    /**
     * Rows already drawn keep their old button state until they are bound again.
     */
    public void setItemDeleteListener(ItemDeleteListener itemDeleteListener) {
        this.itemDeleteListener = itemDeleteListener;
    }

}
