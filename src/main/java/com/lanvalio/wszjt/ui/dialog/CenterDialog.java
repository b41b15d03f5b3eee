/*
 * An AlertDialog centred on screen at four fifths of the display width, built from a layout id and
 * optional view ids to listen to. A click on a listed view goes to the listener from
 * setOnCenterClickListener, which then decides whether to close; with no listener, the click
 * simply dismisses. initListView fills a ListView in the content with an adapter and forwards row
 * clicks as position and id. setText and initListView need the content to exist, so they are
 * called after show().
 */
package com.lanvalio.wszjt.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvalio.wszjt.R;

/**
 * 中间显示的
 * With a listener set, a click only reports the view: the listener decides whether the dialog
 * closes. Without one, any listened view closes it.
 */
public class CenterDialog extends AlertDialog implements View.OnClickListener {
    private int layoutResID;
    private int[] listenedItems;
    private OnCenterItemClickListener listener;

    public CenterDialog(Context context, int layoutResID, int[] listenedItems) {
        super(context, R.style.dialog_custom);
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        setContentView(layoutResID);
        WindowManager.LayoutParams p = window.getAttributes();
        // 宽度为屏幕的4/5
        p.width = getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5;
        window.setAttributes(p);
        setCanceledOnTouchOutside(true);
        // A list dialog passes null: it has no clickable ids of its own.
        if (listenedItems != null) {
            for (int listenedItem : listenedItems) {
                findViewById(listenedItem).setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The listener receives the dialog itself, so it can call dismiss when it chooses to.
            listener.OnCenterItemClick(this, v);
        } else {
            dismiss();
        }
    }

    /**
     * 设置监听方法
     */
    public void setOnCenterClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 文本控件，在 show() 之后调用
     */
    public void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    /**
     * 列表控件，在 show() 之后调用
     */
    public void initListView(int listViewId, ListAdapter adapter, OnListItemClickListener itemListener) {
        // listViewId must name a ListView inside this dialog's content, which exists only after
        // show().
        ListView listView = findViewById(listViewId);
        listView.setAdapter(adapter);
        // Row clicks never close the dialog. itemListener is called on every row click, so it must
        // be non-null, and the adapter's row id is passed on as id.
        listView.setOnItemClickListener((parent, view, position, id) -> itemListener.OnItemClick(position, id));
    }

    /**********************
     * 回调接口
     ***********************/
    public interface OnCenterItemClickListener {
        void OnCenterItemClick(CenterDialog dialog, View view);
    }

    public interface OnListItemClickListener {
        void OnItemClick(int position, long id);
    }
}
