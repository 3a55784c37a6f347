/*
 * frameIn is the single place that sizes and places the frame in picture pixels and clamps the
 * stored drag offset. onDraw maps that frame to the screen through the image matrix, and
 * onTouchEvent turns finger moves into picture-pixel offsets. getCroppedBitmap reuses frameIn on
 * the source bitmap. Changing the mode or ratio keeps the offset, and the next frameIn clamps it
 * again.
 */
package com.galvirex.imagegallery.library.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a picture with a crop frame of a fixed aspect ratio, as large as the picture allows; a drag
 * moves the frame. getCroppedBitmap cuts the framed part out of the picture.
 */
public class CropImageView extends ImageView {

    public enum AspectRatio {
        RATIO_1_1, RATIO_CUSTOM
    }

    private AspectRatio cropMode = AspectRatio.RATIO_1_1;
    private int ratioX = 1;
    private int ratioY = 1;
    /** Frame offset from the centred position, in picture pixels. */
    private float offsetX, offsetY;
    /**
     * Last touch point in view pixels, updated on every event.
     */
    private float lastX, lastY;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3);
    }

    public void setCropMode(AspectRatio cropMode) {
        this.cropMode = cropMode;
        invalidate();
    }

    /** Used when the crop mode is RATIO_CUSTOM. */
    public void setCustomRatio(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        invalidate();
    }

    /** The frame in picture pixels, kept inside a picture of the given size. */
    private Rect frameIn(int width, int height) {
        float rx = cropMode == AspectRatio.RATIO_CUSTOM ? ratioX : 1;
        float ry = cropMode == AspectRatio.RATIO_CUSTOM ? ratioY : 1;
        // The largest scale that fits both sides: a 4:3 frame on a 1000x600 picture gives scale
        // min(250, 200) = 200, so the frame is 800x600.
        float scale = Math.min(width / rx, height / ry);
        int w = (int) (rx * scale), h = (int) (ry * scale);
        // The clamped offset is written back, so a drag past an edge does not build up: in the
        // example above, offsetX stays within ±100 and offsetY at 0.
        offsetX = Math.max(-(width - w) / 2f, Math.min((width - w) / 2f, offsetX));
        offsetY = Math.max(-(height - h) / 2f, Math.min((height - h) / 2f, offsetY));
        int left = (int) ((width - w) / 2f + offsetX), top = (int) ((height - h) / 2f + offsetY);
        return new Rect(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable d = getDrawable();
        // Drawables without a size, such as plain colours that report -1, get no frame.
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF frame = new RectF(frameIn(d.getIntrinsicWidth(), d.getIntrinsicHeight()));
        // The image matrix maps picture pixels into the content area, and ImageView draws inside
        // the padding, so the padding is added afterwards.
        getImageMatrix().mapRect(frame);
        frame.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float[] values = new float[9];
            getImageMatrix().getValues(values);
            // values[0] and values[4] are the matrix's x and y scale, so a 30 px finger move at
            // scale 0.5 shifts the frame 60 picture pixels.
            offsetX += (event.getX() - lastX) / values[0];
            offsetY += (event.getY() - lastY) / values[4];
            invalidate();
        }
        // Kept on every event, including the first touch, so the first move is measured from where
        // the finger went down.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /**
     * The framed part of the picture at its own resolution, or null while no picture is shown.
     */
    public Bitmap getCroppedBitmap() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return null;
        }
        Bitmap source;
        // A BitmapDrawable's bitmap is cut directly; any other drawable is first drawn at its
        // intrinsic size into a new ARGB_8888 bitmap.
        if (d instanceof BitmapDrawable) {
            source = ((BitmapDrawable) d).getBitmap();
        } else {
            source = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(source);
            d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            d.draw(canvas);
        }
        // A 1:1 frame on a 1000x600 source is 600x600, placed at left 200 plus the offset.
        Rect frame = frameIn(source.getWidth(), source.getHeight());
        return Bitmap.createBitmap(source, frame.left, frame.top, frame.width(), frame.height());
    }
}
