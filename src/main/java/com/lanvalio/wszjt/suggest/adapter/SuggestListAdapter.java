/*
 * BaseQuickAdapter that lists the user's feedback entries. Each row shows the message and either
 * the reply with a prefix or a waiting label.
 */
package com.lanvalio.wszjt.suggest.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalio.wszjt.R;
import com.moli68.library.beans.MoBugBean;
import com.moli68.library.util.Utils;

import java.util.List;

/**
 * 我的反馈列表：反馈内容和回复（没有回复时为"待回复"）
 */
public class SuggestListAdapter extends BaseQuickAdapter<MoBugBean, BaseViewHolder> {

    public SuggestListAdapter(@Nullable List<MoBugBean> data) {
        super(R.layout.su_item_suggest_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoBugBean item) {
        helper.setText(R.id.tv_su_msg, item.getMsg());
        // The label is chosen on every bind, so updating dispose and refreshing the row switches
        // it.
        helper.setText(R.id.tv_su_dispose, Utils.isEmpty(item.getDispose()) ? "待回复" : "回复：" + item.getDispose());
    }
}
