package com.lanvalio.wszjt.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvalio.wszjt.R;

import java.util.List;

/**
 * 朋友圈评论：每条一行，冒号前的昵称为蓝色
 */
public class WxMomentSuggestPreviewAdapter extends BaseAdapter {
    private Context context;
    private List<String> msgs;
    private LayoutInflater inflater;

    public WxMomentSuggestPreviewAdapter(Context context, List<String> msgs) {
        this.context = context;
        this.msgs = msgs;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return msgs.size();
    }

    @Override
    public Object getItem(int position) {
        return msgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wxmoment_suggest_layout, parent, false);
        }
        String msg = msgs.get(position) == null ? "" : msgs.get(position);
        SpannableString span = new SpannableString(msg);
        int colon = firstColon(msg);
        if (colon > 0) {
            span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.wx_transfer_tip_blue)),
                    0, colon, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ((TextView) convertView.findViewById(R.id.tv_moment_suggest)).setText(span);
        return convertView;
    }

    /**
     * Position of the first ":" or "：", or -1.
     */
    private int firstColon(String msg) {
        int half = msg.indexOf(':');
        int full = msg.indexOf('：');
        if (half < 0) {
            return full;
        }
        if (full < 0) {
            return half;
        }
        return Math.min(half, full);
    }
}
