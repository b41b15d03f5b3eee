package com.lanvalio.wszjt.watermark;

import com.lanvalio.wszjt.R;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lanvalio.wszjt.base.BaseActivity;

// SHELL: to be written.
public class WatermarkEditorActivity extends BaseActivity implements InputDialog.OnInputListener {

    public static Intent makeIntent(Context context, Uri uri) {
        return new Intent(context, WatermarkEditorActivity.class).setData(uri);
    }

    @Override
    public void onText(CharSequence text) {
    }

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
