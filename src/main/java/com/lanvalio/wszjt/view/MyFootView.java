/*
 * Footer view for the pull-to-refresh library that reuses the header layout, hides its arrow and
 * progress bar, and shows the same fixed message in every state. All three constructors funnel
 * into init, which looks up the views that the FooterView callbacks later update. Because of that,
 * init must finish before any callback runs.
 */
package com.lanvalio.wszjt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jwenfeng.library.pulltorefresh.view.FooterView;
import com.lanvalio.wszjt.R;

public class MyFootView extends FrameLayout implements FooterView{
    private TextView tv;
    private ImageView arrow;
    private ProgressBar progressBar;

    public MyFootView(Context context) {
        this(context, null);
    }

    public MyFootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated without a parent, so the layout root's own layout attributes are not applied;
        // addView then gives the inflated tree default FrameLayout params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_header, null);
        addView(view);
        tv = view.findViewById(R.id.header_tv);
        arrow = view.findViewById(R.id.header_arrow);
        arrow.setVisibility(View.GONE);
        progressBar = view.findViewById(R.id.header_progress);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void begin() {

    }

    @Override
    public void progress(float progress, float all) {
        // Fraction of the pull completed, for example 90 of 100 gives 0.9 and rotation 0, while 50
        // of 100 gives 180; with all at 0 the division yields NaN or infinity rather than
        // throwing.
        float rate = progress / all;
        if (rate >= 0.9f) {
            arrow.setRotation(0);
        } else {
            arrow.setRotation(180);
        }
        // Switches once the pull comes within 10 units of the full distance, for example 95 of
        // 100, though both branches set the same text.
        if (progress >= all - 10) {
            tv.setText("已经到达底部了哦");
        } else {
            tv.setText("已经到达底部了哦");
        }
    }

    @Override
    public void loading() {
        tv.setText("已经到达底部了哦");
    }

    @Override
    public void finishing(float moveY, float loadingMoveY) {

    }

    @Override
    public void normal() {
        tv.setText("已经到达底部了哦");
    }

    @Override
    public View getView() {
        // The footer is this FrameLayout itself, with the inflated layout as its only child.
        return this;
    }
}
