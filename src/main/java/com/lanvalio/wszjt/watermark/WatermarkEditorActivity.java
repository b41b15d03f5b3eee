/*
 * Reads the image from the launching Intent's data Uri, tiles the watermark text across it and
 * saves the result to the shared Pictures folder. Every change from the text dialog, the three
 * seek bars or the colour group is first stored in the shared WaterMarkSetting, and then
 * drawWatermark rebuilds result from the untouched source, so edits never pile up. A redraw needs
 * source, which initData loads, and initData finishes the activity when decoding fails. Saving
 * needs storage permission through PermissionUtils and then asks the media scanner to index the
 * new file.
 */
package com.lanvalio.wszjt.watermark;

import com.lanvalio.wszjt.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.util.ImageUtils;
import com.lanvalio.wszjt.util.PermissionUtils;

import java.io.File;
import java.io.InputStream;

/**
 * 全屏水印：把水印文字按设置的大小、颜色、角度和间距平铺在选中的图片上，设置保存在 WaterMarkSetting
 */
public class WatermarkEditorActivity extends BaseActivity implements InputDialog.OnInputListener, SeekBar.OnSeekBarChangeListener {

    /**
     * 可选的水印颜色，顺序与 rg_wm_color 中的按钮一致
     */
    private static final int[] COLORS = {Color.argb(127, 0, 0, 0), Color.argb(127, 255, 255, 255),
            Color.argb(127, 255, 0, 0), Color.argb(127, 0, 0, 255)};
    /**
     * Upper bound of the spacing seek bar; the pixel spacing comes from setting.getWmSpacingPx.
     */
    private static final int MAX_SPACING = 100;

    /**
     * Shared instance: this screen reads its starting values from it and writes every change back.
     */
    private WaterMarkSetting setting = WaterMarkSetting.getInstance();
    private ImageView ivPreview;
    private TextView tvText;
    /**
     * Decoded image that is never drawn on; every redraw copies it.
     */
    private Bitmap source;
    /**
     * Latest rendered image, shown in the preview and written by save.
     */
    private Bitmap result;

    public static Intent makeIntent(Context context, Uri uri) {
        // The image Uri travels as the Intent's data, which initData reads back.
        return new Intent(context, WatermarkEditorActivity.class).setData(uri);
    }

    @Override
    public void onText(CharSequence text) {
        // Blank or whitespace-only text is rejected with a toast and leaves the setting unchanged.
        if (text.toString().trim().isEmpty()) {
            showToastShort("水印文字不能为空");
            return;
        }
        setting.setWmText(text.toString());
        tvText.setText(text);
        drawWatermark();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_watermark_editor;
    }

    @Override
    protected void initView() {
        setTitle("全屏水印");
        ivPreview = findViewById(R.id.iv_wm_preview);
        tvText = findViewById(R.id.tv_wm_text);
        tvText.setText(setting.getWmText());
        // InputDialog reports back through onText, which this activity implements.
        tvText.setOnClickListener(v -> new InputDialog().show(getFragmentManager(), "input"));
        initSeekBar(R.id.sb_wm_size, Constants.MAX_TEXT_SIZE_PROGRESS, setting.getWmTextSize());
        initSeekBar(R.id.sb_wm_rotation, Constants.MAX_ROTATION, setting.getWmRotation());
        initSeekBar(R.id.sb_wm_spacing, MAX_SPACING, setting.getWmSpacingProgress());
        RadioGroup rgColor = findViewById(R.id.rg_wm_color);
        for (int i = 0; i < COLORS.length; i++) {
            // Checks the button whose colour equals the saved one; a saved colour missing from
            // COLORS leaves no button checked.
            if (COLORS[i] == setting.getWmColor()) {
                rgColor.check(rgColor.getChildAt(i).getId());
            }
        }
        rgColor.setOnCheckedChangeListener((group, checkedId) -> {
            // The checked button's position in the group indexes COLORS, so the buttons must be
            // the group's only children and in the same order.
            setting.setWmColor(COLORS[group.indexOfChild(group.findViewById(checkedId))]);
            drawWatermark();
        });
        findViewById(R.id.bt_wm_save).setOnClickListener(v -> save());
    }

    private void initSeekBar(int id, int max, int progress) {
        SeekBar seekBar = findViewById(id);
        seekBar.setMax(max);
        // Progress is set before the listener is attached, so restoring saved values does not
        // trigger a redraw before source exists.
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void initData() {
        // 大图按宽度约 1080 缩小读入
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // Integer ratio: a 3000 px wide image gives 2. BitmapFactory rounds the sample down to
            // a power of two, so 4000 px gives 3, which is used as 2 and yields about 2000 px.
            options.inSampleSize = Math.max(1, options.outWidth / 1080);
            options.inJustDecodeBounds = false;
            // The stream is opened again because the bounds pass used up the first one.
            try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
                source = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            // A missing Uri, an unreadable stream or a failed decode all leave source null.
            source = null;
        }
        if (source == null) {
            showToastShort("图片读取失败");
            finish();
            return;
        }
        drawWatermark();
    }

    /**
     * 以图片中心旋转画布，在覆盖整张图的范围内一行行平铺文字
     */
    private void drawWatermark() {
        // A fresh mutable ARGB_8888 copy every time, so earlier text is not kept.
        result = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(setting.getWmColor());
        paint.setTextSize(setting.getWmTextSizePx(this));
        String text = setting.getWmText();
        int spacing = setting.getWmSpacingPx(this);
        // The horizontal step is the text width plus spacing; the vertical step is the text size
        // plus spacing.
        float stepX = paint.measureText(text) + spacing;
        float stepY = paint.getTextSize() + spacing;
        float cx = result.getWidth() / 2f;
        float cy = result.getHeight() / 2f;
        // Half the diagonal: a square of side 2*radius around the centre covers the image at any
        // rotation angle.
        float radius = (float) Math.hypot(cx, cy);
        // Rotating the canvas instead of the text gives every tile the setting's angle in degrees.
        canvas.rotate(setting.getWmRotation(), cx, cy);
        // y goes one step past the bottom because drawText places text by baseline, so glyphs
        // above the last baseline still reach the lower edge.
        for (float y = cy - radius; y < cy + radius + stepY; y += stepY) {
            for (float x = cx - radius; x < cx + radius; x += stepX) {
                canvas.drawText(text, x, y, paint);
            }
        }
        ivPreview.setImageBitmap(result);
    }

    private void save() {
        // checkPermission starts the request itself when permission is missing, so the user taps
        // save again after granting it.
        if (PermissionUtils.checkPermission(mContext)) {
            String path = ImageUtils.writeBitmapToFile(result, 100);
            // The scanner broadcast makes the new file show up in gallery apps.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
            showToastShort("已成功保存图片到：" + path);
        } else {
            showToastShort("请先授予本应用读写手机相册权限");
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each bar writes its own setting, and any bar other than size or rotation is treated as
        // spacing; the size bar stores raw progress, and getWmTextSizePx turns it into pixels.
        switch (seekBar.getId()) {
            case R.id.sb_wm_size:
                setting.setWmTextSizeProgress(progress);
                break;
            case R.id.sb_wm_rotation:
                setting.setWmRotation(progress);
                break;
            default:
                setting.setWmSpacing(progress);
                break;
        }
        drawWatermark();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
