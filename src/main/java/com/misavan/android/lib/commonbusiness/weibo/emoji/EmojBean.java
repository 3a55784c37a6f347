/*
 * An immutable value for one panel emoji. url holds the img markup built by EmojiResource.getUrl
 * rather than a link, and name is the drawable name with "emoj_" cut off.
 */
package com.misavan.android.lib.commonbusiness.weibo.emoji;

/**
 * One emoji of the panel: its name (the "emoj_" drawable's suffix), drawable id and upload markup.
 */
public class EmojBean {
    private final String name;
    private final int resId;
    private final String url;

    public EmojBean(String name, int resId, String url) {
        this.name = name;
        this.resId = resId;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public String getUrl() {
        return url;
    }
}
