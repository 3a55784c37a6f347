// Stand-in for the chat SDK (IMKit 2.x): an image view that loads a portrait by url.
package io.rong.imkit.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class AsyncImageView extends ImageView {
    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows defaultRes until the image arrives, and in its place when the url is empty or fails. */
    public void setAvatar(String url, int defaultRes) {
        if (TextUtils.isEmpty(url)) {
            setImageResource(defaultRes);
            return;
        }
        Glide.with(this).load(url).apply(new RequestOptions().placeholder(defaultRes).error(defaultRes)).into(this);
    }
}
