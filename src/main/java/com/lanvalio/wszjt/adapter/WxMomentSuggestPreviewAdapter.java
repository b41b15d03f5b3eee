/*
 * Shows each comment string as one text row, colouring the text before its first colon so the name
 * stands apart from the message.
 */
package com.lanvalio.wszjt.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanvalio.wszjt.R;

import java.util.List;

/**
 * 朋友圈评论：每条一行，冒号前的昵称为蓝色
 */
public class WxMomentSuggestPreviewAdapter extends ArrayAdapter<String> {

    public WxMomentSuggestPreviewAdapter(Context context, List<String> msgs) {
        super(context, R.layout.item_wxmoment_suggest_layout, msgs);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_wxmoment_suggest_layout, parent, false);
        }
        // A null item is shown as an empty row rather than reaching SpannableString.
        String msg = getItem(position) == null ? "" : getItem(position);
        SpannableString span = new SpannableString(msg);
        int colon = firstColon(msg);
        // colon > 0 skips both the no-colon case (-1) and a colon at the very start, which would
        // leave no name to colour.
        if (colon > 0) {
            span.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.wx_transfer_tip_blue)),
                    0, colon, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ((TextView) convertView.findViewById(R.id.tv_moment_suggest)).setText(span);
        return convertView;
    }

    /**
     * Position of the first ":" or "：", or -1.
     */
    private int firstColon(String msg) {
        // Both colon widths are searched and the earlier one wins. In "ab：c:d" full is 2 and half
        // is 4, so 2 is returned and only "ab" turns blue; the colon itself lies outside the
        // exclusive span.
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
