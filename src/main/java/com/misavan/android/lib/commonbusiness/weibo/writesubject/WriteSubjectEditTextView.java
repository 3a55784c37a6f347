/*
 * Edits text made of emojis and picture markup and converts it to upload markup. insertEmoji and
 * setHtmlText register SubjectTags whose placeholders appear in the editor text;
 * getWrapUploadContent later maps emoji tags and placeholders to their urls, appends one
 * upload_image element per photo from setPhotos, and finally restores picture markup through
 * expandPicTags. setHtmlText hands its result to setShowPicTxt, so the parent's picture handling
 * applies to reused text.
 */
package com.misavan.android.lib.commonbusiness.weibo.writesubject;

import android.content.Context;
import android.util.AttributeSet;

import com.android.library.util.Logger;
import com.galvirex.imagegallery.library.entity.Photo;
import com.misavan.android.lib.commonbusiness.util.emoji.EmojiTags;
import com.misavan.android.lib.commonbusiness.weibo.emoji.EmojBean;
import com.misavan.android.lib.commonbusiness.weibo.emoji.EmojiResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WriteSubjectEditTextView extends ShowPicEditTextView {
    /**
     * Registry of placeholders, at most one per placeholder string since SubjectTag equality
     * compares placeholders.
     */
    private List<SubjectTag> tags = new ArrayList<>();
    private List<Photo> photos;


    public WriteSubjectEditTextView(Context context) {
        super(context);
    }

    public WriteSubjectEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WriteSubjectEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Wraps tagName in brackets as the placeholder, e.g. smile becomes [smile]; if that
     * placeholder is already registered the list keeps the earlier tag and the new one is only
     * returned.
     */
    private SubjectTag createTag(String tagName, String resourceId, String url, String type) {
        SubjectTag tag = new SubjectTag();
        tag.setPlaceholder("[" + tagName + "]");
        tag.setUrl(url);
        tag.setResourceId(resourceId);
        tag.setType(type);
        if (SubjectElementType.EMOTION.name().equals(type)) {
            tag.setEmotionName(tagName);
        }

        if (tags.contains(tag)) {
            return tag;
        } else {
            tags.add(tag);
        }

        return tag;
    }

    private String buildUploadImages() {
        if (photos == null || photos.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < photos.size(); i++) {
            String fileName = photos.get(i).getFileName();
            // A missing file name still yields an element with an empty file_name attribute, so
            // two photos always give two elements.
            if (fileName == null) {
                fileName = "";
            }
            String uploadImage = "<upload_image file_name=\"FILE_NAME\"></upload_image>";
            uploadImage = uploadImage.replace("FILE_NAME", fileName);

            builder.append(uploadImage);
        }

        return builder.toString();
    }

    /**
     * 插入表情
     */
    public void insertEmoji(EmojBean emojBean) {

        // The tag is registered before the placeholder is appended so getWrapUploadContent can map
        // it back to its url.
        final SubjectTag tag = createTag(emojBean.getName(), String.valueOf(emojBean.getResId()), emojBean.getUrl(), SubjectElementType.EMOTION.name());
        super.appendEmoji(emojBean, tag.getPlaceholder());

    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    /**
     * 重新包装需要提交的文本内容
     */
    public String getWrapUploadContent() {
        StringBuilder originalHtml = new StringBuilder();
        String content = getText().toString();

        HashMap<String, String> emoTagMap = EmojiTags.getTagMap();
        Set<String> keys = emoTagMap.keySet();
        // EmojiTags keys are replaced before tag placeholders, and picture markup is restored
        // last, after the upload elements are appended.
        for (String key : keys) {
            if (content.contains(key)) {
                content = content.replace(key, emoTagMap.get(key));
            }
        }

        for (int i = 0; i < tags.size(); i++) {
            if (content.contains(tags.get(i).getPlaceholder())) {
                // Placeholders become the bare url; e.g. hi [smile] with url U becomes hi U.
                content = content.replace(tags.get(i).getPlaceholder(), tags.get(i).getUrl());
            }
        }

        originalHtml.append(content);

        originalHtml.append(buildUploadImages());

        content = originalHtml.toString();

        Logger.log("content", "content = " + content);

        return expandPicTags(content);

    }

    /**
     * 设置重用内容
     */
    public void setHtmlText(String text) {
        // Group 1 captures the alt value of an img element.
        String regex = "<img[^>]+alt\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        String packageName = getContext().getPackageName();

        while (matcher.find()) {
            String original = matcher.group();
            String alt = matcher.group(1);
            final int statIndex = matcher.start();
            // The alt value serves as the emoji name, the placeholder text and the png file name;
            // getIdentifier returns 0 when no drawable named emoj_ plus alt exists.
            String url = EmojiResource.getUrl(alt, alt + ".png");
            SubjectTag tag = createTag(alt, String.valueOf(getContext().getResources().getIdentifier("emoj_" + alt, "drawable", packageName)), url,
                    SubjectElementType.EMOTION.name());
            text = text.replace(original, tag.getPlaceholder());
        }

        setShowPicTxt(text);
    }


}
