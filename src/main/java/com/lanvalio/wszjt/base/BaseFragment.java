/*
 * Turns a subclass's layout id into its view, binds ButterKnife fields, then runs initview and
 * initData in that order each time the view is created. The dialog and link helpers forward to the
 * host activity, which must be a BaseActivity or the cast fails.
 */
package com.lanvalio.wszjt.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.lanvalio.wszjt.ui.interfaces.OnDialogClickListener;

/**
 * Fragment 基类：加载 getLayoutID() 的布局，绑定视图，然后依次调用 initview 和 initData
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;

    protected abstract int getLayoutID();

    protected abstract void initview(View view);

    protected abstract void initData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The hosting activity, so dialogs built with it can size themselves to its window.
        this.context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutID(), container, false);
        // Binding comes first so bound fields are set before initview touches them.
        ButterKnife.bind(this, view);
        initview(view);
        initData();
        return view;
    }

    /**
     * 宿主 MainActivity（BaseActivity）的同名方法
     */
    public void openActionView(String Url) {
        ((BaseActivity) getActivity()).openActionView(Url);
    }

    public void ShowTipDialog(String title, String content, String okBtText, OnDialogClickListener listener) {
        ((BaseActivity) getActivity()).ShowTipDialog(title, content, okBtText, listener);
    }
}
