/*
 * Holds a placeholder and url for one editor element; only these two values are stored, and
 * equality compares placeholders alone so list lookups treat tags with the same placeholder as
 * one.
 */
package com.misavan.android.lib.commonbusiness.weibo.writesubject;

/**
 * @描述：话题元素标签
 */

public class SubjectTag {

    private String placeholder;
    private String url;

    public String getPlaceholder() {
        return placeholder;
    }

    public void setEmotionName(String tagName) {
    }

    public String getUrl() {
        return url;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setResourceId(String valueOf) {
    }

    public void setType(String type) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Used by List.contains in createTag to detect an already registered placeholder.
     */
    @Override
    public boolean equals(Object obj) {
        SubjectTag tag = (SubjectTag) obj;
        return tag.placeholder.equals(placeholder);
    }
}
