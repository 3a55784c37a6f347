/*
 * Collects display options in fields; into() then turns them into Glide RequestOptions and starts
 * the load into an ImageView. Options can be set in any order before into, and each call of into
 * builds a fresh Glide request from the current fields. Only one shape transform applies: a
 * bordered circle, a plain circle or rounded corners, in that priority. A listener, if given, is
 * told of success or failure without stopping Glide from showing the image or the error drawable.
 */
package com.android.library.tools.ImageLoader.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.android.library.util.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.security.MessageDigest;

/**
 * One image to load: options first, then into(view).
 */
public class ImageRequest {

    /**
     * A String, Uri or File, as passed in through ImageLoader, handed unchanged to Glide's load.
     */
    private final Object model;
    /**
     * Zero means no placeholder or error drawable is set.
     */
    private int placeholder;
    private int error;
    private int width;
    private int height;
    private boolean circle;
    private boolean rounded;
    private int borderColorRes;
    /**
     * True by default; false bypasses both the memory and the disk cache.
     */
    private boolean cacheEnabled = true;

    ImageRequest(Object model) {
        this.model = model;
    }

    public ImageRequest placeholder(int drawableRes) {
        placeholder = drawableRes;
        return this;
    }

    public ImageRequest error(int drawableRes) {
        error = drawableRes;
        return this;
    }

    /**
     * A height of 0 keeps the image's aspect ratio at the given width.
     */
    public ImageRequest resize(int width, int height) {
        // Applied in into only when width is positive; otherwise Glide sizes the image to the
        // view.
        this.width = width;
        this.height = height;
        return this;
    }

    public ImageRequest circle(boolean circle) {
        this.circle = circle;
        return this;
    }

    public ImageRequest setCircle(boolean circle) {
        return circle(circle);
    }

    public ImageRequest circleCrop(boolean circle) {
        return circle(circle);
    }

    public ImageRequest circleCrop() {
        return circle(true);
    }

    /**
     * Package-private, so code outside this package sets rounding through ImageLoader.loadRounded.
     */
    ImageRequest rounded() {
        rounded = true;
        return this;
    }

    /**
     * A ring of this colour around a circle image.
     */
    public ImageRequest borderColor(int colorRes) {
        // Ignored unless circle is also set.
        borderColorRes = colorRes;
        return this;
    }

    /**
     * Whether the memory and disk caches are used.
     */
    public ImageRequest setEnabled(boolean enabled) {
        cacheEnabled = enabled;
        return this;
    }

    public void into(View view) {
        into(null, view);
    }

    public void into(final ImageLoadListener listener, View view) {
        // A SimpleImageView is unwrapped to its inner ImageView; any other view must itself be an
        // ImageView, or the cast fails.
        ImageView target = view instanceof SimpleImageView ? ((SimpleImageView) view).getView() : (ImageView) view;
        // Turning caching off skips the memory cache here; the disk cache is switched off
        // separately below.
        RequestOptions options = new RequestOptions().skipMemoryCache(!cacheEnabled);
        if (!cacheEnabled) {
            options = options.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
        }
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        if (error != 0) {
            options = options.error(error);
        }
        if (width > 0) {
            // Example: resize(200, 0) asks Glide for 200 by Target.SIZE_ORIGINAL, while
            // resize(200, 100) asks for 200 by 100.
            options = options.override(width, height > 0 ? height : Target.SIZE_ORIGINAL);
        }
        if (circle && borderColorRes != 0) {
            // The colour is resolved from its resource id, and the ring is 1 dp, converted to px
            // for the view's density.
            int color = ContextCompat.getColor(view.getContext(), borderColorRes);
            options = options.transform(new CircleBorder(color, DensityUtils.dp2px(view.getContext(), 1)));
        } else if (circle) {
            options = options.transform(new CircleCrop());
        } else if (rounded) {
            // Rounded corners use a fixed 4 dp radius.
            options = options.transform(new RoundedCorners(DensityUtils.dp2px(view.getContext(), 4)));
        }
        // Glide.with the view's context ties the load to that context's lifecycle.
        com.bumptech.glide.RequestBuilder<Drawable> request = Glide.with(view.getContext()).load(model).apply(options);
        if (listener != null) {
            request = request.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object m, Target<Drawable> t, boolean isFirst) {
                    listener.onLoadFailed(e);
                    // Returning false lets Glide go on to show the error drawable as usual.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object m, Target<Drawable> t, DataSource source, boolean isFirst) {
                    listener.onLoadSuccess(resource);
                    // Returning false lets Glide set the image on the target itself.
                    return false;
                }
            });
        }
        request.into(target);
    }

    /**
     * Circle crop with a ring drawn over its edge.
     */
    private static class CircleBorder extends BitmapTransformation {
        private final int color;
        private final int strokeWidth;

        CircleBorder(int color, int strokeWidth) {
            this.color = color;
            this.strokeWidth = strokeWidth;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Crops to a circle of the output size before the ring is drawn.
            Bitmap result = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
            // A pooled result may be immutable, and a Canvas needs a mutable bitmap, so in that
            // case an ARGB_8888 copy is drawn on.
            Bitmap out = result.isMutable() ? result : result.copy(Bitmap.Config.ARGB_8888, true);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(color);
            paint.setStrokeWidth(strokeWidth);
            float r = Math.min(out.getWidth(), out.getHeight()) / 2f;
            // The radius is inset by half the stroke so the whole ring stays inside the bitmap; a
            // 100 px image with a 3 px stroke draws at radius 48.5.
            new Canvas(out).drawCircle(out.getWidth() / 2f, out.getHeight() / 2f, r - strokeWidth / 2f, paint);
            return out;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // The cache key includes colour and stroke width, so results with different borders
            // are cached separately.
            messageDigest.update(("circle-border" + color + "/" + strokeWidth).getBytes());
        }
    }
}
