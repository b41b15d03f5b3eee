/*
 * Feeds a chat-list screen in which each MsgWxMainBean becomes a row with an avatar, name,
 * last-message preview, send time and unread badge. The constructor copies the given list and
 * reverses the copy, so the last input item shows first and later changes to the caller's list are
 * not seen. Row views are reused through a ViewHolder whose fields ButterKnife fills from
 * @BindView ids.
 */
package com.lanvalio.wszjt.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.bean.MsgWxMainBean;
import com.lanvalio.wszjt.model.ShopUserModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//微信聊天列表 adapter
public class WxMainPagePreviewAdapter extends BaseAdapter {

    private Context context;
    private List<MsgWxMainBean> datas;
    private LayoutInflater inflater;

    public WxMainPagePreviewAdapter(Context context, List<MsgWxMainBean> datas) {
        this.context = context;
        // Example: input [A, B, C] gives datas [C, B, A], so position 0 and getItemId(0) both
        // refer to C.
        this.datas = new ArrayList<>();
        this.datas.addAll(datas);
        Collections.reverse(this.datas);

        inflater = LayoutInflater.from(context);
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
        return datas.get(position).get_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_weimainpreview_list_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MsgWxMainBean bean = datas.get(position);
        //set pic
        try {
            // getMsg_icon is tried first as an integer, which Glide loads as a drawable resource
            // id. If parsing fails, for example for a path or URL string, the catch loads the raw
            // string instead.
            Glide.with(context)
                    .load(Integer.valueOf(bean.getMsg_icon()))
                    .into(holder.ivHeadimage);
        } catch (Exception e) {
            Glide.with(context)
                    .load( bean.getMsg_icon())
                    .into(holder.ivHeadimage);
        }


        //设置是否显示消息
        int msg_num = bean.getMsg_num();

        // Badge rules: 0 hides both views, 1 to 99 shows the number, and above 99 shows vMsg99
        // instead. Each branch sets both views because a reused row keeps the visibility from its
        // last bind. A negative count matches no branch.
        if (msg_num == 0) {
            holder.vMsg99.setVisibility(View.GONE);
            holder.tvMsgnum.setVisibility(View.GONE);


        }
        if (msg_num > 0 && msg_num < 100) {
            holder.vMsg99.setVisibility(View.GONE);
            holder.tvMsgnum.setVisibility(View.VISIBLE);

            holder.tvMsgnum.setText(String.valueOf(msg_num));
        }

        if (msg_num > 99) {
            holder.vMsg99.setVisibility(View.VISIBLE);
            holder.tvMsgnum.setVisibility(View.GONE);

        }
        //set Name
        holder.tvName.setText(bean.getMsg_name());

        //set text
        int msg_type = bean.getMsg_type();
        switch (msg_type) {
            case 0:
                // text
                String text = bean.getMsg_text();
                // Type 0 text is parsed as HTML, so markup in the message is rendered rather than
                // shown.
                holder.tvMsgcontext.setText(Html.fromHtml(text));
                break;
            // Type 1 looks up the sender by uid through ShopUserModel and shows "name:text"
            // without HTML parsing.
            case 1:
                //userinfo
                String userinfoLastmsgtext = ShopUserModel.getInstanse(context).getUserById(bean.getUid()).getName()
                        + ":" + bean.getMsg_text();
                holder.tvMsgcontext.setText(userinfoLastmsgtext);
                break;
            // Any other type leaves tvMsgcontext as it was, which on a reused row is the previous
            // item's preview.
            default:
        }

        //set time
        holder.tvTime.setText(bean.getMsg_sendtime());
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter; the binding class assigns these
     * package-private fields.
     */
    static class ViewHolder {
        @BindView(R.id.iv_headimage)
        ImageView ivHeadimage;
        @BindView(R.id.v_msg99)
        View vMsg99;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_msgcontext)
        TextView tvMsgcontext;
        @BindView(R.id.tv_msgnum)
        TextView tvMsgnum;
        @BindView(R.id.tv_time)
        TextView tvTime;

        /**
         * Binding runs once per inflated row; after that the holder is stored as the row's tag and
         * reused.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
