/*
 * Draws progress as a filled bar followed by its percentage text. setProgress clamps the value and
 * redraws. onDraw sizes the text to the view height and leaves room for it when working out the
 * bar length.
 */
package com.misavan.android.kkbuluo.widget.numberProgressBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.misavan.android.kkbuluo.R;

/**
 * A thin horizontal bar of a page's load progress (0 to 100): the reached part, then the number.
 */
public class NumberProgressBar extends View implements ProgressBarMarker {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(context.getResources().getColor(R.color.color_007AFF));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamps to 0..100: -5 becomes 0 and 150 becomes 100.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        paint.setTextSize(getHeight());
        // The bar grows over the width minus the text width, so the text at its end stays inside
        // the view. Width 300, text 40 and progress 50 give a bar of 130.
        float reached = (getWidth() - paint.measureText(text)) * progress / 100f;
        canvas.drawRect(0, 0, reached, getHeight(), paint);
        // The text's baseline sits on the bottom edge, and the text starts where the bar ends.
        canvas.drawText(text, reached, getHeight(), paint);
    }
}
