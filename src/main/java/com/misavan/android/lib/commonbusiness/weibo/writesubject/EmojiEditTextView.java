/*
 * An EditText that draws "[name]" placeholders as images of the matching emoj_ drawables.
 * setEmojiTxt converts a whole text at once, and appendEmoji inserts one placeholder at the
 * cursor. The image spans cover the placeholder characters, so the text itself still holds the
 * plain placeholders.
 */
package com.misavan.android.lib.commonbusiness.weibo.writesubject;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import app.ui.richtext.CenteredImageSpan;
import app.ui.richtext.RichTextHelper;

import com.misavan.android.lib.commonbusiness.weibo.emoji.EmojBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An editor that shows emoji placeholders "[name]" as their "emoj_" drawables.
 */
public class EmojiEditTextView extends EditText {
    /**
     * How emoji drawables are sized, as RichTextHelper.loadResourceDrawable takes it: 1 fits the
     * text size.
     */
    protected int emojiSize = 1;
    private int maxLength;

    public EmojiEditTextView(Context context) {
        super(context);
    }

    public EmojiEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets the text with each "[name]" that has a drawable shown as that emoji, cursor at the end.
     */
    public void setEmojiTxt(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Matches a bracketed run with no brackets inside; "[smilea]" gives the group "smilea",
        // which is looked up as the drawable emoj_smilea.
        Matcher matcher = Pattern.compile("\\[([^\\[\\]]*)\\]").matcher(text);
        while (matcher.find()) {
            // getIdentifier returns 0 when no such drawable exists, and such a placeholder is left
            // as plain text.
            int resId = getResources().getIdentifier("emoj_" + matcher.group(1), "drawable", getContext().getPackageName());
            Drawable drawable = resId == 0 ? null : RichTextHelper.loadResourceDrawable(this, resId, emojiSize);
            if (drawable != null) {
                // Exclusive spans keep text typed right next to an emoji outside its span.
                builder.setSpan(new CenteredImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(builder);
        setSelection(getText().length());
    }

    /**
     * Puts the placeholder at the cursor, drawn as the emoji; nothing when it would pass the
     * maximum length.
     */
    public void appendEmoji(EmojBean emojBean, String placeholder) {
        // A maxLength of 0 or less means no cap. With a cap of 10, 8 characters typed and "[cry]"
        // of 5, the total of 13 passes 10 and nothing is inserted. This cap is separate from the
        // filter set by setMaxEntryLength.
        if (maxLength > 0 && getText().length() + placeholder.length() > maxLength) {
            return;
        }
        SpannableStringBuilder emoji = new SpannableStringBuilder(placeholder);
        Drawable drawable = RichTextHelper.loadResourceDrawable(this, emojBean.getResId(), emojiSize);
        if (drawable != null) {
            emoji.setSpan(new CenteredImageSpan(drawable), 0, placeholder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without a selection the bounds can be -1, so they are clamped to 0. min and max handle a
        // selection made backwards, and any selected text is replaced by the emoji.
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), 0);
        getText().replace(Math.min(start, end), Math.max(start, end), emoji);
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * Caps what can be typed.
     */
    public void setMaxEntryLength(int maxEntryLength) {
        // setFilters replaces every filter the view had.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxEntryLength)});
    }
}
