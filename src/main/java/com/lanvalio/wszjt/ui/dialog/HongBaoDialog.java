/*
 * Shows a centred dialog with a tip, a content text, a close image and an open image that outside
 * taps cannot close. Tapping the open image starts the frame animation in its background. Two
 * seconds later a timer stops the animation, calls the OnOpenLickCallback if it is set and
 * dismisses the dialog. The close image dismisses at once. setTipText and setContentText use views
 * found in initView, so they need the dialog to be created first.
 */
package com.lanvalio.wszjt.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvalio.wszjt.R;

import java.util.Timer;
import java.util.TimerTask;

public class HongBaoDialog extends AlertDialog {

    private Context context;
    /**
     * Read on the timer's thread when the animation ends; null means no one is told.
     */
    OnOpenLickCallback callback;
    private TextView tv_tip, tv_context;
    private ImageView iv_open;

    public HongBaoDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_hongbao_layout);

        // 为获取屏幕宽、高
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // 获取对话框当前的参数值
        p.width = display.getWidth() * 4 / 5;
        getWindow().setAttributes(p);// 设置生效
        // The dialog closes only through the close image or after the open animation.
        setCanceledOnTouchOutside(false);
        initView();
        initData();
    }

    private void initView() {
        findViewById(R.id.imageView2).setOnClickListener((v) -> dismiss());
        iv_open = findViewById(R.id.imageView3);
        iv_open.setOnClickListener((v) -> {
            // The image's background must be an AnimationDrawable, or this cast fails.
            AnimationDrawable ad = (AnimationDrawable) iv_open.getBackground();
            ad.start();
            // The packet opens once: later taps start no second timer.
            iv_open.setClickable(false);
            // 动画播放两秒后回调并关闭，计时线程随之结束
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    ad.stop();
                    if (callback != null) {
                        // run executes on the Timer's own background thread, so animFinish is
                        // called there, before dismiss.
                        callback.animFinish();
                    }
                    dismiss();
                }
            }, 2000);
        });
        tv_tip = findViewById(R.id.textView9);
        tv_context = findViewById(R.id.textView10);

    }

    public void setTipText(String tip) {
        // tv_tip is null until onCreate has run initView.
        tv_tip.setText(tip);
    }


    public void setContentText(String context) {
        tv_context.setText(context);
    }

    private void initData() {
    }

    public void setCallback(OnOpenLickCallback callback) {
        this.callback = callback;
    }
    /********************************监听*******************************************/

    public interface OnOpenLickCallback {
        void animFinish();
    }
/********************************end_监听*******************************************/


}
