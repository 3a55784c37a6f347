/*
 * Extends the emoji edit text so that picture markup is shown as an icon plus a coloured label and
 * edited as one block. setShowPicTxt swaps each [pic ... url=...] element for a PicTag
 * replacement, keeps the PicTag in showPics and styles the result; expandPicTags later swaps
 * replacements back to the original markup. matchTagAtCursor locates the label text picViewTag
 * around the cursor, and both onKeyDown and onSelectionChanged use its offset so the label is
 * deleted whole and the cursor is not left inside it.
 */
package com.misavan.android.lib.commonbusiness.weibo.writesubject;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;

import app.ui.richtext.CenteredImageSpan;
import app.ui.richtext.PicTag;
import app.ui.richtext.RichTextHelper;

import com.android.library.util.Logger;
import com.misavan.android.lib.commonbusiness.R;
import com.misavan.android.lib.commonbusiness.DrawableResourceIds;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShowPicEditTextView extends EmojiEditTextView {

    /**
     * PicTags recorded by setShowPicTxt in match order; expandPicTags uses them to restore the
     * original markup.
     */
    List<PicTag> showPics = new ArrayList<>();

    /**
     * Closing bracket plus the label text that follows a picture icon; deletion and cursor
     * snapping treat it as one block.
     */
    String picViewTag = "]查看图片";

    public ShowPicEditTextView(Context context) {
        super(context);
    }

    public ShowPicEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowPicEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns p, the distance from the character just before the cursor to the end of tag, when
     * the text around it equals tag, or -1 otherwise.
     */
    private int matchTagAtCursor(String tag, int selectionEnd) {
        Editable editable = getText();
        char c;
        // Only the character before the cursor is checked, and only when that index is above 0.
        int selectionStart = selectionEnd - 1;
        if (selectionStart > 0) {
            c = editable.toString().charAt(selectionStart);
            Logger.debug("char=" + c);
            //offset from the matched character to the end of the tag string
            int p = -1;
            // The first position of c in tag decides p, so with a five-character tag and c equal
            // to its first character, p is 5 and the tag must span selectionStart to
            // selectionStart + 5.
            for (int i = 0; i < tag.toCharArray().length; i++) {
                if (tag.toCharArray()[i] == c) {
                    p = tag.toCharArray().length - i;
                    break;
                }
            }

            if (p != -1) {
                //the start index of tag string
                int statIndex = selectionStart + p - tag.length();
                int endIndex = selectionStart + p;
                Logger.debug("statIndex=" + statIndex + "  endIndex=" + endIndex + " p=" + p);
                // The span must fit within the text and start past index 0 before it is compared
                // with tag.
                if (editable.length() >= endIndex && statIndex > 0) {
                    CharSequence s = editable.toString().subSequence(statIndex, endIndex);
                    Logger.debug("selectionEnd=" + selectionEnd + "  event.selectionStart=" + getSelectionStart() + " s=" + s);
                    if (TextUtils.equals(tag, s)) {
                        return p;
                    } else {
                        return -1;
                    }
                }
            }
        }

        return -1;
    }

    protected String expandPicTags(String content) {
        StringBuilder originalHtml = new StringBuilder();
        for (int i = 0; i < showPics.size(); i++) {
            if (content.contains(showPics.get(i).getReplacement())) {
                content = content.replace(showPics.get(i).getReplacement(), showPics.get(i).getOriginal());
            }
        }
        originalHtml.append(content);
        content = originalHtml.toString();
        Logger.log("content", "content = " + content);
        return content;

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event != null && KeyEvent.KEYCODE_DEL == keyCode) {
            int selectionEnd = getSelectionEnd();
            int p = matchTagAtCursor(picViewTag, selectionEnd);
            if (p != -1) {
                // selectionEnd - 1 + p is the index just after the tag, so the range deleted below
                // is exactly the tag's length ending there.
                selectionEnd += p - 1;
                int selectionStart = selectionEnd;
                selectionStart -= picViewTag.length();
                Editable editable = getText();
                editable.delete(selectionStart, selectionEnd);
            }
        }
        // The key still goes to the superclass for its normal delete handling after the tag is
        // removed.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        int end = selEnd;
        int p;
        p = matchTagAtCursor(picViewTag, end);
        // Moves the cursor to just after the tag when it lands inside it or right after one of its
        // characters.
        if (p != -1) {
            setSelection(end + p - 1);
        }
    }

    /**
     * 设置展示图片内容
     *
     * @param text 伪html文本
     */
    public void setShowPicTxt(String text) {
        // Group 1 captures the quoted url value inside a [pic ...] element.
        String regex = "\\[pic[^\\]]+url\\s*=\\s*['\"]([^'\"]+)['\"][^\\]]*\\]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        String url;
        int index = 0;

        while (matcher.find()) {
            String original = matcher.group();
            url = matcher.group(1);
            PicTag tag = new PicTag(index, url, original);
            // Each element is replaced in the text by the PicTag's replacement; indices start at 0
            // on every call.
            text = text.replace(original, tag.getReplacement());
            showPics.add(tag);
            index++;
        }


        StringBuilder builder = new StringBuilder(text);

        // Case sensitive: looks for a bracketed [Pic...] group directly followed by the label
        // text, with group 1 being the bracketed part.
        String regexViewPic = "(\\[Pic[^\\]]+[^\\]]*\\])查看图片";
        Pattern patternViewPic = Pattern.compile(regexViewPic);
        Matcher matcherViewPic = patternViewPic.matcher(builder.toString());

        String picFlag;
        // Matching runs on the same replaced text that backs the spannable string, so match
        // offsets are valid span offsets.
        SpannableString spannableString = new SpannableString(text);

        // Icon sized to emojiSize; if it cannot be loaded the bracket text stays visible and only
        // the label colouring is applied.
        Drawable drawable = RichTextHelper.loadResourceDrawable(this, DrawableResourceIds.ic_show_pic, emojiSize);

        while (matcherViewPic.find()) {
            int start;
            int end;
            int imgLength;
            picFlag = matcherViewPic.group(1);
            start = matcherViewPic.start();
            end = matcherViewPic.end();

            if (drawable != null) {
                CenteredImageSpan imageSpan = new CenteredImageSpan(drawable);
                spannableString.setSpan(imageSpan, start, start + picFlag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            imgLength = picFlag.length();
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.show_pic_text_color));
            spannableString.setSpan(span, start + imgLength, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        setEmojiTxt(spannableString);

    }

}
