/*
 * Binds each reply of a feedback detail to one su_item_reply row, putting the reply's add time and
 * text into their two views. Rows follow the order of the list handed in.
 */
package com.lanvalio.wszjt.suggest.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.suggest.bean.ServiceDetailBean;

import java.util.List;

/**
 * 反馈详情中的回复记录：时间和内容
 */
public class ReplyBeanAdapter extends BaseQuickAdapter<ServiceDetailBean.ReplyBean, BaseViewHolder> {

    public ReplyBeanAdapter(@Nullable List<ServiceDetailBean.ReplyBean> data) {
        super(R.layout.su_item_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceDetailBean.ReplyBean item) {
        helper.setText(R.id.tv_su_reply_time, item.getAddtime());
        helper.setText(R.id.tv_su_reply_content, item.getContent());
    }
}
