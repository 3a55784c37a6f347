/*
 * Wraps a single ImageView in a FrameLayout so the frame can be placed in layouts while loaders
 * draw into the inner view returned by getView().
 */
package com.android.library.tools.ImageLoader.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A frame holding one ImageView that ImageRequest loads into.
 */
public class SimpleImageView extends FrameLayout {

    /**
     * Created in the constructor and never replaced, so every getView() call returns the same
     * ImageView.
     */
    private final ImageView imageView;

    public SimpleImageView(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here; the two-argument form is the one layout inflation uses.
     */
    public SimpleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // MATCH_PARENT in both directions makes the inner view take the frame's size, and
        // CENTER_CROP fills it while keeping the aspect ratio, cropping any overflow.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getView() {
        return imageView;
    }
}
