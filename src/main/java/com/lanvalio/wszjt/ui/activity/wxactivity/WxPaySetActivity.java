/*
 * Lists the saved pay notifications on top of WxListSetActivity, which the constructor gives the
 * title, the editor screen and the preview screen. initData builds the adapter from every
 * WxPayBean row, deletes a row by key when the adapter reports a delete, and opens edit with the
 * tapped row's id. updataList reloads all rows into the adapter.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.WxPaySetAdapter;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxPayPreviewActivity;

/**
 * 微信支付通知设置：通知列表（点按编辑，删除），添加，预览
 */
public class WxPaySetActivity extends WxListSetActivity {

    private WxPaySetAdapter adapter;

    public WxPaySetActivity() {
        super(R.string.shot_wx_pay, WxPayAddActivity.class, WxPayPreviewActivity.class);
    }

    @Override
    protected void initData() {
        adapter = new WxPaySetAdapter(mContext, getDaoInstant().getWxPayBeanDao().loadAll());
        adapter.setItemDeleteListener((position, itemId) -> getDaoInstant().getWxPayBeanDao().deleteByKey(itemId));
        lv_list.setAdapter(adapter);
        lv_list.setOnItemClickListener((adapterView, view, position, id) -> edit(id));
    }

    @Override
    protected void updataList() {
        adapter.setAloneItems(getDaoInstant().getWxPayBeanDao().loadAll());
        adapter.notifyDataSetChanged();
    }
}
