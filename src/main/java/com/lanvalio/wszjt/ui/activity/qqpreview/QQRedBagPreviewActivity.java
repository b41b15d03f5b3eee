package com.lanvalio.wszjt.ui.activity.qqpreview;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;

// SHELL: to be written.
public class QQRedBagPreviewActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_jietu2;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }
}
