package com.lanvalio.wszjt.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.ui.dialog.CenterDialog;
import com.lanvalio.wszjt.ui.interfaces.OnDialogClickListener;
import com.moli68.library.util.Utils;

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
        ButterKnife.bind(this, view);
        initview(view);
        initData();
        return view;
    }

    public void openActionView(String Url) {
        // An empty string starts nothing.
        if (Utils.isEmpty(Url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(Url));
        startActivity(intent);
    }

    public void ShowTipDialog(String title, String content, String okBtText, OnDialogClickListener listener) {
        CenterDialog dialog = new CenterDialog(context, R.layout.dialog_tip_2_bt_layout, new int[]{R.id.dialog_bt_dis, R.id.dialog_bt_ok});
        dialog.setOnCenterClickListener((centerDialog, view) -> {
            if (view.getId() == R.id.dialog_bt_ok) {
                listener.OnDialogOK();
                dialog.dismiss();
            }
            if (view.getId() == R.id.dialog_bt_dis) {
                dialog.dismiss();
                listener.OnDialogExit();
            }
        });
        dialog.show();
        dialog.setText(R.id.dialog_tv_title, title);
        dialog.setText(R.id.dialog_tv_text, content);
        dialog.setText(R.id.dialog_bt_ok, okBtText);
    }
}
