/*
 * Turns HTML-like text into styled spans for a TextView. buildEmojiText rewrites img tags as
 * bracketed names, parses the HTML, and puts centred image spans on names that have an emoj_
 * drawable. buildClickableText then replaces each [pic ... url=...] tag with a numbered label that
 * carries an icon, a colour and, when a listener is given, a PicClickSpan. enableLinkClicks
 * installs a touch listener that dispatches taps to the ClickableSpans in the view's text.
 * toEmojiText and toClickableText both run this whole pipeline at size mode 1.
 */
package app.ui.richtext;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.R;
import app.drawable.DrawableIds;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Desc: RichTextView 处理工具类
 */

public class RichTextHelper {

    /**
     * 加载资源图片并按指定方式设置大小
     *
     * @param textView 显示用的TextView
     * @param resId    图片资源ID
     * @param position 0代表原始大小，1代表自适应文字大小，2代表缩小为一半
     * @return 加载的图片，资源不存在时返回null
     */
    public static Drawable loadResourceDrawable(TextView textView, int resId, int position) {
        Drawable drawable;
        try {
            // A missing resource id surfaces as NotFoundException; both that and a null drawable
            // make this method return null.
            drawable = ContextCompat.getDrawable(textView.getContext(), resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
        if (drawable == null) {
            return null;
        }
        int imgL = 0;
        int imgT = 0;
        int imgW;
        int imgH;
        // Mode 0 uses the intrinsic size and mode 2 halves it (64x32 becomes 32x16). Mode 1 sets
        // height to the truncated text size and keeps the width in proportion, so text size 42 on
        // a 64x32 image gives 84x42. Any other mode leaves the bounds untouched.
        if (position == 0) {
            // 原始大小
            imgW = drawable.getIntrinsicWidth();
            imgH = drawable.getIntrinsicHeight();
            drawable.setBounds(imgL, imgT, imgW, imgH);
        } else if (position == 1) {
            // 自适应文字大小
            imgW = (int) textView.getTextSize() * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
            imgH = (int) textView.getTextSize();
            drawable.setBounds(imgL, imgT, imgW, imgH);
        } else if (position == 2) {
            // 缩小为一半
            imgW = drawable.getIntrinsicWidth() / 2;
            imgH = drawable.getIntrinsicHeight() / 2;
            drawable.setBounds(imgL, imgT, imgW, imgH);
        }
        return drawable;
    }

    /**
     * 将文本转换为Emoji文本
     * 支持 [&lt;img alt="xxx" src="xxx" /&gt;]、[xxx] 两种表情格式，但标准统一的是HTML的img格式
     *
     * @param textView 显示用的TextView
     * @param text     待处理的文本
     * @return 处理过后的文本
     */
    public static SpannableStringBuilder toEmojiText(TextView textView, String text) {
        // Runs the full pipeline without a listener, so picture tags still become labels but get
        // no click span, and the view's touch listener is still replaced.
        return buildClickableText(textView, text, 1, null);
    }

    /**
     * 处理表情区域文本
     *
     * @param textView  显示用的TextView
     * @param htmlText  待处理的文本
     * @param imgSizePosition 0代表原始大小占位，1代表自适应文字大小，2代表缩小为一半
     * @return 处理过后的文本
     */
    private static SpannableStringBuilder buildEmojiText(TextView textView, String htmlText, int imgSizePosition) {
        if (TextUtils.isEmpty(htmlText)) {
            return null;
        }
        if (textView == null) {
            return null;
        }
        // 统一格式 <img .....> 转为 [alt]
        Pattern pattern = Pattern.compile("<img[^>]+alt\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>");
        Matcher matcher = pattern.matcher(htmlText);
        String packageName = textView.getContext().getPackageName();
        // The matcher keeps scanning the original string, because reassigning htmlText does not
        // change its input; String.replace swaps every identical copy of a tag at once.
        while (matcher.find()) {
            htmlText = htmlText.replace(matcher.group(), "["+matcher.group(1)+"]");
        }

        // Html.fromHtml parses the remaining markup and entities; the result is cast to a builder
        // so spans can be added in place.
        SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) Html.fromHtml(htmlText);

        // 匹配表情文字
        pattern = Pattern.compile("\\[([^\\[\\]]*)\\]");
        matcher = pattern.matcher(spannableStringBuilder);
        while (matcher.find()) {
            String group = matcher.group(1);
            int start = matcher.start();
            int end = matcher.end();
            // getIdentifier returns 0 when no drawable is named emoj_ plus the name, and that
            // bracket text is then left as plain characters.
            int resId = textView.getContext().getResources().getIdentifier("emoj_" + group, "drawable", packageName);
            if (resId != 0) {
                Drawable drawable = loadResourceDrawable(textView, resId, imgSizePosition);
                CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable);
                // The span covers the brackets too, so the whole [name] is drawn as one image.
                spannableStringBuilder.setSpan(centeredImageSpan, start, end, 1);
            }
        }
        return spannableStringBuilder;
    }

    /**
     * 生成待显示图片区域文本
     *
     * @param htmlText 原始文本
     */
    public static SpannableStringBuilder toClickableText(TextView textView, String htmlText,
                                                         OnPicClickListener onPicClickListener) {
        return buildClickableText(textView, htmlText, 1, onPicClickListener);
    }

    /**
     * 生成待显示图片区域文本
     *
     * @param htmlText 原始文本
     */
    public static SpannableStringBuilder buildClickableText(TextView textView, String htmlText,
                                                            int imgSizePosition,
                                                            OnPicClickListener onPicClickListener) {
        SpannableStringBuilder spannableStringBuilder = null;
        // Empty text or a null view returns null before the touch listener is installed.
        if (TextUtils.isEmpty(htmlText)) {
            return null;
        }
        if (textView == null) {
            return null;
        }

        //处理表情
        spannableStringBuilder = buildEmojiText(textView, htmlText, imgSizePosition);
        if (spannableStringBuilder != null) {
            // 处理图片
            Pattern pattern1 = Pattern.compile("\\[pic[^\\]]+url\\s*=\\s*['\"]([^'\"]+)['\"][^\\]]*\\]");
            Matcher matcher1 = pattern1.matcher(spannableStringBuilder);
            // One drawable instance is shared by every picture icon span in this text.
            Drawable imgDrawable = loadResourceDrawable(textView, DrawableIds.ic_show_pic_comment, imgSizePosition);
            PicTag picTag;
            String original;
            String picUrl;
            // Totals how much earlier replacements shortened the text, mapping the matcher's
            // positions onto the edited builder.
            int offset = 0;
            int start;
            int end;
            int index = 0;
            while (matcher1.find()) {
                original = matcher1.group();
                picUrl = matcher1.group(1);
                start = matcher1.start() - offset;
                end = matcher1.end() - offset;
                picTag = new PicTag(index++, picUrl, original);
                spannableStringBuilder = spannableStringBuilder.replace(start, end, picTag.getReplacement());
                //更新偏移量
                int delta = end - start - picTag.getReplacement().length();
                offset += delta;
                end = end - delta;
                if (imgDrawable != null) {
                    CenteredImageSpan imgSpan = new CenteredImageSpan(imgDrawable);
                    // The icon covers only the [PicN] placeholder; with no icon drawable, the
                    // placeholder stays visible as text.
                    spannableStringBuilder.setSpan(imgSpan, start, start + picTag.getPlaceholderLength(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The label after the placeholder gets the picture text colour.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.show_pic_text_color)), start + picTag.getPlaceholderLength(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                //存储信息
                if (onPicClickListener != null) {
                    // The click span covers the whole replacement, both icon and label.
                    spannableStringBuilder.setSpan(new PicClickSpan(textView.getContext(), picTag.getUrl(), onPicClickListener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        //启用链接点击
        enableLinkClicks(textView);
        return spannableStringBuilder;
    }

    /**
     * 启用链接点击事件
     */
    @SuppressLint("ClickableViewAccessibility")
    private static void enableLinkClicks(final TextView textView) {
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean ret = false;

                TextView widget = (TextView) v;
                CharSequence text = widget.getText();
                // Wrapping the current text as a Spannable lets getSpans look up its
                // ClickableSpans.
                Spannable stext = Spannable.Factory.getInstance().newSpannable(text);

                int action = event.getAction();

                // Only down and up are examined; every other action returns false and falls
                // through to the view's own touch handling.
                if (action == MotionEvent.ACTION_UP
                        || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // Removing padding and adding scroll turns touch coordinates into layout
                    // coordinates, so the line and offset lookup matches what is drawn.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    // An empty range at off returns the spans that cover that character offset.
                    ClickableSpan[] link = stext.getSpans(off, off,
                            ClickableSpan.class);

                    // A down over a span is consumed so the gesture stays with this view; only the
                    // up fires the first span's onClick.
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }
                        ret = true;
                    } else {
                        ret = false;
                    }
                }
                return ret;
            }
        });
    }

}
