/*
 * Shows a centred dialog built from a caller-supplied layout that holds one EditText and any
 * number of clickable views. The four-argument constructor stores the layout id, the EditText id
 * and the clickable ids. onCreate inflates the layout, sizes the window, finds the EditText and
 * makes this dialog the click listener of each listed view. A click on any listed view hands the
 * current edit text to the registered OnCenterItemClickListener, if any, and then dismisses the
 * dialog. editText is only found in onCreate, so the edit setters do nothing before the dialog is
 * created.
 */
package com.lanvalio.wszjt.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalio.wszjt.R;

/**
 * 中间显示的
 */
public class CenterDialogWithEdit extends AlertDialog implements View.OnClickListener {
    /**
     * Set only by the four-argument constructor; onCreate casts it to Activity to read the display
     * width.
     */
    private Context context;
    private int edittextResId;
    private int layoutResID;
    private int[] listenedItems;
    private OnCenterItemClickListener listener;
    private EditText editText;

    public CenterDialogWithEdit(Context context) {
        super(context);
    }

    public CenterDialogWithEdit(Context context, int theme) {
        super(context, theme);
    }

    public CenterDialogWithEdit(Context context, boolean cancelable,
                                OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * listenedItems must be non-null, and each id must exist in the layout, because onCreate loops
     * over it and calls setOnClickListener on every found view.
     */
    public CenterDialogWithEdit(Context context, int layoutResID, int edittextResId, int[] listenedItems) {
        super(context);
        this.context = context;
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
        this.edittextResId = edittextResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        setContentView(layoutResID);
        // 为获取屏幕宽、高
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // 获取对话框当前的参数值
        p.width = display.getWidth() * 5 / 6;
        getWindow().setAttributes(p);// 设置生效
        setCanceledOnTouchOutside(true);
        // Stays null if the id is not in the layout; onClick then sends an empty string and logs
        // the missing id.
        editText = findViewById(edittextResId);
        for (int listenedItem : listenedItems) {
            findViewById(listenedItem).setOnClickListener(this);
        }
        // AlertDialog sets this flag, which keeps the soft keyboard from showing for the EditText,
        // so clearing it lets the input method open.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        // With no listener a click only dismisses; with one, the text is passed first, or "" when
        // the EditText was not found.
        if (listener != null) {
            String text = "";
            if (editText != null) {
                text = editText.getText().toString();
            } else {
                Log.e("moli_zhang", getClass().toString() + "edittext资源id未找到");
            }
            listener.OnCenterItemClick(this, v, text);
        }
        // Runs for every listed view, so none of them can leave the dialog open.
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

    public void setInputType(int type) {
        if (editText != null)
            editText.setInputType(type);
    }

    /**
     * 文本控件
     *
     * @param id
     * @param text
     */
    public void setTitle(int id, String text) {
        TextView textView = findViewById(id);
        if (textView != null) {
            textView.setText(text);
        } else {
            Log.e("moli_zhang", getClass().toString() + "text资源id未找到");
        }
    }

    public void setEditHint(String str) {
        if (editText != null) {
            editText.setHint(str);
        }
    }

    public void setEditText(String str) {
        if (editText != null) {
            editText.setText(str);
            // str must be non-null; its length puts the caret at the end, e.g. "abc" places it at
            // index 3.
            editText.setSelection(str.length());
        }
    }

    public void setTitle(String text) {
        // Uses the view with id title in whatever layout was supplied.
        setTitle(R.id.title, text);
    }

    /**********************
     * 回调接口
     ***********************/
    public interface OnCenterItemClickListener {
        /**
         * msg is the EditText content at the time of the click.
         */
        void OnCenterItemClick(CenterDialogWithEdit dialog, View view, String msg);
    }

}
