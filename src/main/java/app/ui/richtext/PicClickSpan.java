/*
 * A clickable span over a picture label that, on tap, hands the view and picture URL to a
 * listener. It colours its text from a colour resource.
 */
package app.ui.richtext;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.R;

import java.lang.ref.WeakReference;

/**
 * Desc: Pic点击Span
 */

public class PicClickSpan extends ClickableSpan {

    /**
     * Held weakly so the span inside the text does not keep the context alive; once the context is
     * gone, updateDrawState uses the link colour.
     */
    private WeakReference<Context> contextRef;
    private String picUrl;
    private OnPicClickListener listener;

    PicClickSpan(Context context, String picUrl, OnPicClickListener listener) {
        contextRef = new WeakReference<>(context);
        this.picUrl = picUrl;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onPicClick(widget, picUrl);
        }
    }

    /**
     * Not calling super leaves out ClickableSpan's default underline.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        //改变颜色
        ds.setColor(contextRef.get() != null ? ContextCompat.getColor(contextRef.get(), R.color.show_pic_text_color) : ds.linkColor);
    }
}
