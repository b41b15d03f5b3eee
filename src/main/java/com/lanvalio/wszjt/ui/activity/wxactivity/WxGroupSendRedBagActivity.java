/*
 * Reuses the one-to-one red-packet editor with its type row hidden, so the choice cannot be
 * changed by hand.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.view.View;

import com.lanvalio.wszjt.R;

/**
 * 群聊发红包：单聊红包的编辑页去掉发/收选择，只写 [发红包]，uid 为发红包的成员
 */
public class WxGroupSendRedBagActivity extends WxHongBaoActivity {

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.ll_hongbao_type).setVisibility(View.GONE);
    }
}
