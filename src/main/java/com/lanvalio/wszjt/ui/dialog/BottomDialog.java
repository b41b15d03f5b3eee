/*
 * An AlertDialog pinned to the bottom edge at full width, built from a layout id and a list of
 * view ids to listen to. onCreate inflates the layout and attaches this dialog as the click
 * listener of each listed id. A click goes first to the listener set through
 * setOnCenterClickListener, and then the dialog dismisses itself. setText and the visibility
 * helpers look ids up in the content, so they work only once the dialog has been shown.
 */
package com.lanvalio.wszjt.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lanvalio.wszjt.R;

/**
 * 底部显示的，铺满屏幕宽度。点击任一监听的控件后先回调再关闭。
 */
public class BottomDialog extends AlertDialog implements View.OnClickListener {
    private int layoutResID;
    /**
     * Must be non-null, and every id in it must exist in the layout, because onCreate loops over
     * it and calls setOnClickListener on each lookup.
     */
    private int[] listenedItems;
    private OnBottomItemClickListener listener;

    public BottomDialog(Context context, int layoutResID, int[] listenedItems) {
        super(context, R.style.dialog_custom);
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setContentView(layoutResID);
        // Clearing the decor view's default padding lets the MATCH_PARENT width reach both side
        // edges of the screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        for (int listenedItem : listenedItems) {
            findViewById(listenedItem).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // A listener must be set before the first click, since it is called without a null check.
        // The dialog closes only after the listener returns.
        listener.OnBottomItemClick(this, v);
        dismiss();
    }

    /**
     * 设置监听方法
     */
    public void setOnCenterClickListener(OnBottomItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 文本控件，在 show() 之后调用
     */
    public void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    /**
     * Like setText, these look the id up in the content, so they work only after show().
     */
    public void setViewVisible(int id) {
        findViewById(id).setVisibility(View.VISIBLE);
    }

    public void setViewGone(int id) {
        findViewById(id).setVisibility(View.GONE);
    }

    /**********************
     * 回调接口
     ***********************/
    public interface OnBottomItemClickListener {
        void OnBottomItemClick(BottomDialog dialog, View view);
    }
}
