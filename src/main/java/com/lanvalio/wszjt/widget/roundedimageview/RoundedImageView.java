/*
 * Clips the image to a rounded rectangle the size of the view, with the radius read from
 * riv_corner_radius; with a radius of 0, the default, it draws like a plain ImageView.
 */
package com.lanvalio.wszjt.widget.roundedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanvalio.wszjt.R;

/**
 * 圆角图片：按 riv_corner_radius 裁出圆角
 */
public class RoundedImageView extends AppCompatImageView {
    private float cornerRadius;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        cornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw so it follows size changes, reusing the Path and RectF
        // fields instead of allocating new ones each frame. The clip comes before super.onDraw(),
        // so only the image is cut; the background, drawn earlier by View.draw(), stays square.
        if (cornerRadius > 0) {
            rect.set(0, 0, getWidth(), getHeight());
            clipPath.reset();
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
