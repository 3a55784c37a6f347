/*
 * Clips its drawing to a rounded rectangle the size of the whole view before the image draws; with
 * a radius of zero or less it draws as a plain ImageView.
 */
package com.android.library.tools.ImageLoader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView clipped to rounded corners.
 */
public class RoundImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(float px) {
        // invalidate schedules a redraw, so the new radius takes effect at once.
        cornerRadius = px;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius > 0) {
            // The bounds are rebuilt on every draw, so a resized view is clipped to its current
            // size.
            bounds.set(0, 0, getWidth(), getHeight());
            clip.reset();
            clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
            // The clip applies to super.onDraw below, so it has to be set first.
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
