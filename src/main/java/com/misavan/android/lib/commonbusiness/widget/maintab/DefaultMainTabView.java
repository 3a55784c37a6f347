/*
 * Shows a tab cell with a text label and a Lottie icon. Checking the tab plays the animation and
 * marks both views selected; unchecking stops it and rewinds it to the first frame. The base class
 * runs initViews during construction to find the child views, then runs readAttributes, which
 * copies Lottie XML attributes and the label text onto them. The public setters let callers change
 * the icon, the animation source or the text later. Each setter does nothing if its child view is
 * missing from the inflated layout.
 */
package com.misavan.android.lib.commonbusiness.widget.maintab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.android.library.util.Logger;
import com.misavan.android.lib.commonbusiness.R;
import com.misavan.android.lib.commonbusiness.ViewIds;
import com.misavan.android.lib.commonbusiness.widget.SelectTextView;

public class DefaultMainTabView extends MainTabView {
    /**
     * These fields have no initializers because initViews assigns them while the base constructor
     * runs. A Java field initializer would run after that and reset them to null.
     */
    private SelectTextView textView;

    private LottieAnimationView lottieView;

    public DefaultMainTabView(Context context) {
        super(context);
    }

    public DefaultMainTabView(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * Copies LottieAnimationView's own XML attributes onto the child lottieView. Order matters:
     * lottie_loop first sets infinite repeats, and an explicit lottie_repeatCount read after it
     * overrides that.
     */
    private void applyLottieAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LottieAnimationView);

        if (!isInEditMode() && lottieView != null) {
            boolean hasRawRes = ta.hasValue(R.styleable.LottieAnimationView_lottie_rawRes);
            boolean hasFileName = ta.hasValue(R.styleable.LottieAnimationView_lottie_fileName);
            boolean hasUrl = ta.hasValue(R.styleable.LottieAnimationView_lottie_url);
            // rawRes and fileName together fail at once. url is used only when neither of them is
            // set, so either one takes priority over a url.
            if (hasRawRes && hasFileName) {
                throw new IllegalArgumentException("lottie_rawRes and lottie_fileName cannot be used at " +
                        "the same time. Please use only one at once.");
            } else if (hasRawRes) {
                int rawResId = ta.getResourceId(R.styleable.LottieAnimationView_lottie_rawRes, 0);
                // getResourceId returns the default 0 when no resource is found, so 0 means no
                // animation is set.
                if (rawResId != 0) {
                    lottieView.setAnimation(rawResId);
                }
            } else if (hasFileName) {
                String fileName = ta.getString(R.styleable.LottieAnimationView_lottie_fileName);
                if (fileName != null) {
                    lottieView.setAnimation(fileName);
                }
            } else if (hasUrl) {
                String url = ta.getString(R.styleable.LottieAnimationView_lottie_url);
                if (url != null) {
                    lottieView.setAnimationFromUrl(url);
                }
            }
        }

        // When lottie_repeatCount is also present, the value set here is replaced a few lines
        // below.
        if (ta.getBoolean(R.styleable.LottieAnimationView_lottie_loop, false)) {
            lottieView.setRepeatCount(LottieDrawable.INFINITE);
        }

        if (ta.hasValue(R.styleable.LottieAnimationView_lottie_repeatMode)) {
            lottieView.setRepeatMode(ta.getInt(R.styleable.LottieAnimationView_lottie_repeatMode, LottieDrawable.RESTART));
        }

        if (ta.hasValue(R.styleable.LottieAnimationView_lottie_repeatCount)) {
            lottieView.setRepeatCount(ta.getInt(R.styleable.LottieAnimationView_lottie_repeatCount, LottieDrawable.INFINITE));
        }



        // A missing folder attribute gives null, which is still passed on. Progress defaults to
        // 0f, the first frame.
        String imageAssetsFolder = ta.getString(R.styleable.LottieAnimationView_lottie_imageAssetsFolder);
        lottieView.setImageAssetsFolder(imageAssetsFolder);
        lottieView.setProgress(ta.getFloat(R.styleable.LottieAnimationView_lottie_progress, 0f));
        lottieView.enableMergePathsForKitKatAndAbove(ta.getBoolean(R.styleable.LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove, false));

        // The "**" key path matches every layer, so the single colour tints the whole animation.
        if (ta.hasValue(R.styleable.LottieAnimationView_lottie_colorFilter)) {
            SimpleColorFilter filter = new SimpleColorFilter(ta.getColor(R.styleable.LottieAnimationView_lottie_colorFilter, Color.TRANSPARENT));
            KeyPath keyPath = new KeyPath("**");
            LottieValueCallback callback = new LottieValueCallback<>(filter);
            lottieView.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback);
        }

        if (ta.hasValue(R.styleable.LottieAnimationView_lottie_scale)) {
            lottieView.setScale(ta.getFloat(R.styleable.LottieAnimationView_lottie_scale, 1f));
        }

        // Recycled only after the last read, because a recycled TypedArray must not be read again.
        ta.recycle();
    }

    @Override
    protected void initViews() {
        textView = findViewById(ViewIds.tab_text);
        lottieView = findViewById(ViewIds.tab_lottie);
    }

    @Override
    protected void readAttributes(Context context, AttributeSet attrs) {
        // With null attrs no XML attributes are read, and the label keeps the text from the
        // inflated layout.
        if (attrs != null) {
            applyLottieAttributes(context, attrs);
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DefaultMainTabView);
            String text = array.getString(R.styleable.DefaultMainTabView_text);
            if (textView != null) {
                textView.setText(text);
            }
            array.recycle();
        }
    }

    @Override
    public void setCheck(boolean checked) {
        // Does nothing unless both child views were found in the inflated layout.
        if (textView != null && lottieView != null) {
            textView.setSelected(checked);
            if (checked) {
                lottieView.playAnimation();
            } else {
                lottieView.cancelAnimation();
                lottieView.setProgress(0f);
            }
            lottieView.setSelected(checked);
        }
    }

    public void setTabImageResource(int resId) {
        if (lottieView != null) {
            lottieView.setImageResource(resId);
        }
    }

    public void setTabLottieAnimation(int rawId) {
        if (lottieView != null) {
            lottieView.setAnimation(rawId);
        }
    }

    public void setTabLottieAnimation(String assetName) {
        // Logs the asset name even when lottieView is absent and nothing is set.
        Logger.d(" setTabLottieAnimation assetName=" + assetName);
        if (lottieView != null) {
            lottieView.setAnimation(assetName);
        }
    }

    public void setTabLottieFromUrl(String url) {
        if (lottieView != null) {
            lottieView.setAnimationFromUrl(url);
        }
    }

    public void setTabTextViewText(String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }
}
