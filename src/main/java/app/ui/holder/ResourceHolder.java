/*
 * Abstract base that keeps a Context and that context's Resources so subclasses can look up colors
 * and pixel sizes by resource id.
 */
package app.ui.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

/**
 * 资源获取类
 */
public abstract class ResourceHolder {
    /** 上下文对象 */
    protected Context context;
    /** 资源对象 */
    protected Resources res;

    protected ResourceHolder(Context context, AttributeSet attrs) {
        this.context = context;
        this.res = context.getResources();
    }

    /**
     * ContextCompat resolves the color through the context, so theme-dependent colors follow the
     * context's theme.
     */
    protected final int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * The dimension is converted to a whole number of pixels, as Resources.getDimensionPixelSize
     * does.
     */
    protected final int getPixelSize(@DimenRes int dimenRes) {
        return res.getDimensionPixelSize(dimenRes);
    }
}
