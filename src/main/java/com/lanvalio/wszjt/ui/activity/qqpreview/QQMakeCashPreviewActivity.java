/*
 * Keeps all of WxMakeCashPreviewActivity's data handling and swaps only the layout. That layout
 * must hold the view ids the parent looks up.
 */
package com.lanvalio.wszjt.ui.activity.qqpreview;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxMakeCashPreviewActivity;

/**
 * QQ提现预览：和微信提现一样的数据和服务费，QQ的页面
 */
public class QQMakeCashPreviewActivity extends WxMakeCashPreviewActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qq_make_cash_preview;
    }
}
