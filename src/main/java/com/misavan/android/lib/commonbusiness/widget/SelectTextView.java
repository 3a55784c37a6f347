/*
 * Text view that changes its look when selected and restores it when deselected: optionally a
 * different pixel text size, a different text alpha, and a flipped fake-bold flag. XML attributes
 * or setters turn each feature on and snapshot the current value as the restore value. setSelected
 * then applies either the selected value or the snapshot, and only then passes the state to the
 * superclass.
 */
package com.misavan.android.lib.commonbusiness.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.misavan.android.kkbuluo.R;

public class SelectTextView extends AppCompatTextView {
    /**
     * 0 turns the size change off; any other value is a pixel size applied while selected.
     */
    private float selectTextSize = 0;
    private float originalTextSize = 0;
    private int originalAlpha;
    /**
     * -1 turns the alpha change off; any other value becomes the colour alpha while selected.
     */
    private int selectTextAlpha = -1;
    private boolean fakeBoldEnabled;
    private boolean originalFakeBold;

    public SelectTextView(@NonNull Context context) {
        super(context);
        initAttributes(null);
    }

    public SelectTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public SelectTextView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Runs from every constructor after super has applied the XML text size and colour, so the
     * snapshots taken below hold those XML values. Originals are captured only for features that
     * their attribute turns on.
     */
    public void initAttributes(AttributeSet attributeSet) {
        setGravity(Gravity.CENTER);
        // With a null attribute set, as from the one-argument constructor, every read falls back
        // to its default, which leaves all three features off.
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.SelectTextView);
        selectTextSize = typedArray.getDimension(R.styleable.SelectTextView_selectTextSize, 0);
        fakeBoldEnabled = typedArray.getBoolean(R.styleable.SelectTextView_changeSelectFakeBoldText, false);
        selectTextAlpha = typedArray.getInt(R.styleable.SelectTextView_selectTextAlpha, -1);
        typedArray.recycle();

        if(fakeBoldEnabled){
            originalFakeBold = getPaint().isFakeBoldText();
        }

        if(selectTextAlpha != -1){
            originalAlpha = Color.alpha(getCurrentTextColor());
        }

        if(selectTextSize != 0){
            originalTextSize = getTextSize();
        }
    }

    /**
     * Snapshots the paint's current fake-bold flag as the restore value even when turning the
     * feature off, so call it while deselected.
     */
    public void setChangeSelectFakeBoldText(boolean changeSelectFakeBoldTextEnabled) {
        this.fakeBoldEnabled = changeSelectFakeBoldTextEnabled;
        originalFakeBold = getPaint().isFakeBoldText();
    }

    /**
     * Call this while deselected, because the current text colour's alpha becomes the restore
     * value. Passing -1 turns the alpha change off.
     */
    public void setSelectTextAlpha(int selectTextAlpha){
        this.selectTextAlpha = selectTextAlpha;
        originalAlpha = Color.alpha(getCurrentTextColor());
    }


    /**
     * Same rule as setSelectTextAlpha: call it while deselected, since the current size becomes
     * the restore value. 0 turns the change off, and the value is in pixels.
     */
    public void setSelectTextSize(float selectTextSize){
        this.selectTextSize = selectTextSize;
        originalTextSize = getTextSize();
    }

    @Override
    public void setSelected(boolean selected) {
        float selectTextSize = this.selectTextSize;
        if(selected){
            if(selectTextSize != 0){
                // The pixel unit matches getDimension, which returns pixels. For example, with
                // 20px selected and a 14px original, selecting shows 20px and deselecting returns
                // to 14px.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize);
            }

            if(selectTextAlpha != -1){
                setTextColor(getTextColors().withAlpha(selectTextAlpha));
            }

            if(fakeBoldEnabled){
                // Flips relative to the snapshot, so a view that was already bold turns non-bold
                // while selected.
                getPaint().setFakeBoldText(!originalFakeBold);
            }
        }else{
            if(selectTextSize != 0){
                setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            }

            if(selectTextAlpha != -1){
                setTextColor(getTextColors().withAlpha(originalAlpha));
            }

            if(fakeBoldEnabled){
                getPaint().setFakeBoldText(originalFakeBold);
            }
        }
        // Called last so that the styling is in place before the base view updates its selected
        // state.
        super.setSelected(selected);
    }


}
