/*
 * Shows a centred dialog in the dialog_custom style, built from a caller-supplied layout and sized
 * to four fifths of the screen width. The three-argument constructor stores the layout and the ids
 * of the clickable views. onCreate inflates the layout and makes this dialog the click listener of
 * each listed view. Any such click reports the dialog and the clicked view to the
 * OnCenterItemClickListener, if one is set, and then dismisses the dialog.
 */
package com.lanvalio.wszjt.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lanvalio.wszjt.R;

/**
 * 中间显示的
 */
public class FragmentCenterDialog extends AlertDialog implements
        android.view.View.OnClickListener {
    private Context context;
    private int layoutResID;
    private int[] listenedItems;
    private OnCenterItemClickListener listener;

    public FragmentCenterDialog(Context context) {
        super(context);
    }

    public FragmentCenterDialog(Context context, int theme) {
        super(context, theme);
    }

    protected FragmentCenterDialog(Context context, boolean cancelable,
                                   OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * context must be an Activity and listenedItems must be non-null with ids present in the
     * layout, as onCreate relies on both.
     */
    public FragmentCenterDialog(Context context, int layoutResID, int[] listenedItems) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        setContentView(layoutResID);
        // 为获取屏幕宽、高
        Display display = ((Activity) context).getWindowManager()
                .getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();
        // 获取对话框当前的参数值
        p.width = display.getWidth() * 4 / 5;
        getWindow().setAttributes(p);// 设置生效
        setCanceledOnTouchOutside(true);
        for (int listenedItem : listenedItems) {
            findViewById(listenedItem).setOnClickListener(this);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The receiver tells which item was tapped from view, e.g. by its id.
            listener.OnCenterItemClick(this, v);
        }
        this.dismiss();
    }

    /**
     * 设置监听方法
     *
     * @param listener
     */
    public void setOnCenterClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 文本控件
     *
     * @param id
     * @param text
     */
    public void setText(int id, String text) {
        // A missing id leaves every text unchanged and reports nothing.
        TextView textView = findViewById(id);
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**********************
     * 回调接口
     ***********************/
    public interface OnCenterItemClickListener {
        void OnCenterItemClick(FragmentCenterDialog dialog, View view);
    }
}
