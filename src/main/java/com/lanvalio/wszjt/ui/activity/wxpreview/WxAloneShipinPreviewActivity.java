/*
 * Shows a preview with two screen images and a time. initView binds the views and lets the user
 * drag the ivMyScreen image by changing its right and top margins. initData loads both images from
 * intent extras through trySetImage and sets the time text. The DOWN and MOVE touch cases share
 * the start point held in xmargin and ymargin.
 */
package com.lanvalio.wszjt.ui.activity.wxpreview;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.constant.FunctionCons;

public class WxAloneShipinPreviewActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_my_screen)
    ImageView ivMyScreen;
    @BindView(R.id.iv_other_screen)
    ImageView ivOtherScreen;

    /**
     * Touch position from the last ACTION_DOWN, in the image's own coordinates.
     */
    private float xmargin, ymargin;

    @Override
    protected void initView() {
        checkVipNeed();
        ButterKnife.bind(this);
        initStatuBar(R.color.wx_shipingstatubair);
        ivMyScreen.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        xmargin = motionEvent.getX();
                        ymargin = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Moving the finger left raises rightMargin, and moving it down raises
                        // topMargin. Example: a DOWN at (50, 80) followed by a MOVE at (40, 90)
                        // adds 10 to each margin. Each MOVE is measured against the stored point,
                        // and the view shifts under the finger as it moves.
                        setViewLocation((int) (xmargin - motionEvent.getX()), (int) (motionEvent.getY() - ymargin));
                        break;

                }
                // Returning true consumes ACTION_DOWN, which keeps the following MOVE events
                // coming to this listener.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        trySetImage(ivMyScreen, intent.getStringExtra(FunctionCons.SCREEN_MY));
        trySetImage(ivOtherScreen, intent.getStringExtra(FunctionCons.SCREEN_OTHER));
        tvTime.setText(intent.getStringExtra(FunctionCons.TIME));
    }

    private void setViewLocation(int x, int y) {
        // The cast requires the image's parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivMyScreen.getLayoutParams();
        layoutParams.topMargin += y;
        layoutParams.rightMargin += x;
        // Setting the params again requests a new layout, so the shift is drawn.
        ivMyScreen.setLayoutParams(layoutParams);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_alone_shipin_preview;
    }

}
