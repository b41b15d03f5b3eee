/*
 * Lets the user choose the chat text size with a seek bar, shows it on sample text and stores it
 * through SpUtils under TEXT_SIZE as ten times the sp size. ButterKnife.bind in onCreate injects
 * the four views. The seek bar listener saves every change at once, so savaData has nothing to do.
 */
package com.lanvalio.wszjt.ui.activity.wxactivity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.Base2Activity;
import com.moli68.library.util.SpUtils;

/**
 * 自定义字体大小
 */
public class TextSizeSetActivity extends Base2Activity {
    /**
     * Preference key for the stored size; public and static so it can be read without an instance.
     */
    public static String TEXT_SIZE = "text_size";
    @BindView(R.id.tv_chatcontent)
    TextView tvChatcontent;
    @BindView(R.id.tv_include_sekbar_text)
    TextView tvIncludeSekbarText;
    @BindView(R.id.tv_include_tv_time)
    TextView tvIncludeTvTime;
    @BindView(R.id.sb_include_sekbar)
    SeekBar sbIncludeSekbar;

    /**
     * Size in progress units, ten times the sp value: 160 means 16sp.
     */
    private float textsize;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_text_size_set;
    }

    @Override
    protected void initView() {
        setTitle("字体大小设置");
        tvChatcontent.setText("测试文字大小Abcde");
        tvIncludeSekbarText.setText("字体大小");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // setMin exists only from API 26; 100 means 10sp. On older devices the minimum stays
            // 0.
            sbIncludeSekbar.setMin(100);
        }
        // The stored size is in progress units, ten times the sp size: 160 means 16sp. On first
        // run this falls back to the view's current size, which getTextSize reports in pixels,
        // turned into the same units. The max is set first, so the progress is not clamped.
        textsize = SpUtils.getInstance().getFloat(TEXT_SIZE, tvChatcontent.getTextSize() / getResources().getDisplayMetrics().scaledDensity * 10);
        // setTextSize(float) takes sp, so dividing by ten turns 160 into 16sp.
        tvChatcontent.setTextSize(textsize / 10);
        // Shows the raw float, such as "160.0", while the listener later shows integer progress
        // such as "160".
        tvIncludeTvTime.setText(String.valueOf(textsize));
        // 300 sets the upper bound at 30sp.
        sbIncludeSekbar.setMax(300);
        sbIncludeSekbar.setProgress((int) textsize);
        sbIncludeSekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Posts the update to the main looper; the label, preview and stored value all
                // take the new progress.
                new Handler(TextSizeSetActivity.this.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        tvIncludeTvTime.setText(String.valueOf(progress));
                        // Integer division: progress 165 gives 16sp, so the preview moves in whole
                        // sp steps while 165 is still what gets saved.
                        tvChatcontent.setTextSize(progress / 10);
                        // Saved on every change, including programmatic ones, not only when the
                        // user lets go.
                        SpUtils.getInstance().putFloat(TEXT_SIZE, progress);
                    }
                });

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate and fills the four @BindView fields through
        // TextSizeSetActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Empty, because the listener already persists every change.
     */
    @Override
    protected void savaData() {
    }
}
