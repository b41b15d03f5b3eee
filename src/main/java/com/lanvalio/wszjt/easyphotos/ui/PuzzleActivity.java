package com.lanvalio.wszjt.easyphotos.ui;

import com.lanvalio.wszjt.R;
import android.app.Activity;

import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.easyphotos.engine.ImageEngine;

import java.util.ArrayList;

// SHELL: to be written.
public class PuzzleActivity extends BaseActivity {

    public static void startWithPaths(Activity act, ArrayList<String> paths, String puzzleSaveDirPath, String puzzleSaveNamePrefix, int requestCode, boolean replaceCustom, ImageEngine imageEngine) {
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
