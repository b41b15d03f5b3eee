/*
 * Builds a six-column grid from every mipmap named smiley_000, smiley_001 and so on, in order. A
 * tap routes the chosen smiley through showMsg, which stores its android.resource URI in emoji and
 * shows it in the preview image. savaData will not save until emoji is set, and then saves it
 * under the "[表情]" mold.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalio.wszjt.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 表情消息：从编号的 smiley_NNN 图片中选一个，text 为它的 android.resource 地址
 */
public class WxExpressionActivity extends WxMsgSetBaseActivity {
    private ImageView iv_selected;
    /**
     * URI of the picked smiley. It is null until a tap or showMsg sets it, and savaData checks for
     * that.
     */
    private String emoji;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_expression;
    }

    @Override
    protected void initView() {
        setTitle("表情", "确定", this);
        iv_selected = findViewById(R.id.iv_emoji_selected);
        List<Integer> emojis = new ArrayList<>();
        int resId;
        // Probes names by the current list size until getIdentifier returns 0, so only the
        // unbroken run from smiley_000 is found. For example, if smiley_000 to smiley_041 exist
        // and smiley_042 is missing, 42 ids are listed and any later file is never reached.
        while ((resId = getResources().getIdentifier(String.format(Locale.US, "smiley_%03d", emojis.size()), "mipmap", getPackageName())) != 0) {
            emojis.add(resId);
        }
        BaseQuickAdapter<Integer, BaseViewHolder> adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_emoji_grid, emojis) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
                helper.setImageResource(R.id.iv_emoji, item);
            }
        };
        adapter.setOnItemClickListener((a, view, position) ->
                showMsg(null, "android.resource://" + getPackageName() + "/" + emojis.get(position), null));
        RecyclerView rc_emoji = findViewById(R.id.rc_emoji);
        rc_emoji.setLayoutManager(new GridLayoutManager(this, 6));
        rc_emoji.setAdapter(adapter);
    }

    @Override
    protected void showMsg(String mold, String text, String other) {
        emoji = text;
        Glide.with(this).load(emoji).into(iv_selected);
    }

    @Override
    protected void savaData() {
        // Nothing is picked yet, so a toast is shown and nothing is saved.
        if (emoji == null) {
            showToastShort("请选择表情");
        } else {
            saveMsg("[表情]", emoji, null);
        }
    }
}
