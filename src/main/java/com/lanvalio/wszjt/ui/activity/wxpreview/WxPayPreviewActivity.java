/*
 * Shows every stored WeChat Pay notification in a single list styled as the WeChat Pay chat, and
 * the title bar's back arrow closes the screen.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.widget.ListView;
import android.widget.TextView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.WxPayPreviewAdapter;
import com.lanvalio.wszjt.base.BaseActivity;

/**
 * 微信支付的通知消息，按添加的顺序
 */
public class WxPayPreviewActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_pay_preview;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.color_weixin_titile_bg2, true);
        findViewById(R.id.iv_wx_titile_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_wx_titile_titletext)).setText("微信支付");
    }

    @Override
    protected void initData() {
        checkVipNeed();
        ListView list = findViewById(R.id.list);
        // All rows are read in one loadAll call, with no filter or sort applied here, and handed
        // to the adapter.
        list.setAdapter(new WxPayPreviewAdapter(mContext, getDaoInstant().getWxPayBeanDao().loadAll()));
    }
}
