/*
 * Image span that draws its drawable vertically centred in the line and reports line metrics sized
 * around the drawable rather than the font.
 */
package com.android.libEmoj.View.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 图片文本混排和显示
 */

public class EmojiImageSpan extends ImageSpan {


    public EmojiImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        int transY = bottom - top - b.getBounds().bottom;
        // Centres the drawable in the top-to-bottom band: with top 0, bottom 60 and a drawable 40
        // high, transY is 10.
        transY = transY / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = drHeight / 2;
            int fontCenterY = fontHeight / 4;
            // Puts the drawable's middle a quarter of the font height above the baseline: a font
            // height of 40 and a drawable 48 high give ascent -34 and descent 14.
            int top = centerY + fontCenterY;
            fm.ascent = -top;
            fm.top = -top;
            fm.bottom = centerY - fontCenterY;
            fm.descent = fm.bottom;
        }
        return rect.right;
    }
}
