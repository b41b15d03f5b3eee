/*
 * Turns a list of MsgAloneBean chat entries into ListView rows. getView keeps a ViewHolder in each
 * row's tag, so findViewById runs only when a row is first inflated. Each row gets a random
 * background and text colour pair, an avatar chosen by the bean's num, and text built from its
 * mold tag. A tap on the delete icon removes the entry from the shared list and reports its
 * position and id to ItemDeleteListener. The adapter never calls notifyDataSetChanged itself, so
 * whoever changes the list or receives a delete must refresh it.
 */
package com.lanvalio.wszjt.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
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
import com.lanvalio.wszjt.bean.MsgAloneBean;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.util.EmoParser;

import java.util.List;
import java.util.Random;

public class AloneAdapter extends BaseAdapter {

    private Context             context;
    private List<MsgAloneBean>  aloneItems;
    /**
     * Avatar for entries whose num is 1. It holds either a drawable id written as a decimal string
     * or a file path that BitmapFactory can decode.
     */
    private String              image1;
    /**
     * Avatar for every entry whose num is not 1. It holds either a resource id string or any
     * string Glide can load.
     */
    private String              image2;
    private String              wximage;
    /**
     * A new colour index is drawn on every bind, so a row's colours change each time it scrolls
     * back into view.
     */
    private Random              random;
    private LayoutInflater inflater;

    /**
     * Only replaces the reference. The list view shows the new items after notifyDataSetChanged is
     * called.
     */
    public void setAloneItems(List<MsgAloneBean> aloneItems) {
        this.aloneItems = aloneItems;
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

    private ItemDeleteListener itemDeleteListener;

    /**
     * The list is kept by reference, so deletions made through the delete icon also change the
     * caller's list.
     */
    public AloneAdapter(Context context, List<MsgAloneBean> aloneItems, String image1, String image2, String wximage) {
        this.context = context;
        this.aloneItems = aloneItems;
        this.image1 = image1;
        this.image2 = image2;
        this.wximage = wximage;
        this.random = new Random();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        return aloneItems.size();
    }

    @Override
    public Object getItem(int i) {
        return aloneItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so an entry's id shifts once an earlier entry is deleted.
        return i;
    }

    class ViewHolder {
        ConstraintLayout    constraintLayout;
        TextView            text;
        ImageView           image;
        ImageView           delete;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MsgAloneBean bean = aloneItems.get(position);
        ViewHolder        holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_msg_adapter_layout, null);
            holder.text = convertView.findViewById(R.id.tv_item_text);
            holder.image = convertView.findViewById(R.id.iv_item_wxmin_icon);
            holder.constraintLayout = convertView.findViewById(R.id.linearLayout8);
            holder.delete = convertView.findViewById(R.id.iv_item_wxmain_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // One index picks both the background from bgs and the text colour from color, so color
        // must have at least as many entries as bgs.
        int colorIndex = random.nextInt(FunctionCons.bgs.length);
        holder.constraintLayout.setBackgroundResource(FunctionCons.bgs[colorIndex]);
        holder.text.setTextColor(Color.parseColor(FunctionCons.color[colorIndex]));
        // For example, an image1 of "2131230890" parses and is set as a resource, while
        // "/storage/a.png" throws NumberFormatException and is decoded from the file instead, on
        // the UI thread.
        if (bean.getNum() == 1) {
            try {
                holder.image.setImageResource(Integer.valueOf(image1));
            } catch (Exception e) {
                holder.image.setImageBitmap(BitmapFactory.decodeFile(image1));
            }
            if (!wximage.equals("")) {
            }
        } else {
            try {
                // A numeric string is loaded by Glide as a resource id. Anything that fails to
                // parse falls back to loading the raw string.
                Glide.with(context).load(Integer.parseInt(image2)).into(holder.image);

            } catch (Exception e) {
                Glide.with(context).load(image2).into(holder.image);
            }
        }

        // This runs after the avatar has been chosen, so time and system-prompt entries always
        // show their fixed icons whatever num is.
        if (bean.getMold().equals("[时间]")) {
            Glide.with(context).load(R.mipmap.timex).into(holder.image);
        } else if (bean.getMold().equals("[系统提示]")) {
            Glide.with(context).load(R.mipmap.promptx).into(holder.image);
        }

        String mold = bean.getMold();
        // Text entries pass the tag plus the text through EmoParser. The three tags on the next
        // branch show the tag and text as plain text, so mold "[时间]" with text "x" shows "[时间]x".
        // Every other mold shows only its tag.
        if (mold.equals("[文本]")) {
            holder.text.setText(EmoParser.parseEmoStr(context, bean.getMold() + bean.getText()));
        } else if (mold.equals("[时间]") || mold.equals("[视频聊天]") || mold.equals("[系统提示]")) {
            holder.text.setText(bean.getMold() + bean.getText());
        } else {
            holder.text.setText(bean.getMold());
        }

        // The click handler is attached only if a listener is already set when the row is bound.
        // Rows bound earlier get no handler until they are bound again.
        if (itemDeleteListener != null) {
            holder.delete.setOnClickListener(view -> {
                // position was captured at bind time. Until the listener refreshes the adapter,
                // the other rows still hold their old positions.
                aloneItems.remove(position);
                itemDeleteListener.DeleteOnClick(position, bean.get_id());
            });
        }
        return convertView;
    }

    public void setItemDeleteListener(ItemDeleteListener itemDeleteListener) {
        this.itemDeleteListener = itemDeleteListener;
    }

    /**
     * Receives the removed position and the bean's id. AloneRecycleAdapter also takes this
     * interface for its delete callbacks.
     */
    public interface ItemDeleteListener {
        void DeleteOnClick(int position, Long id);
    }
}
