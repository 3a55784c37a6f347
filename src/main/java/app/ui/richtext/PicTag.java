/*
 * Describes one picture tag found in text: its URL, the raw tag text, and the display text that
 * replaces it. That display text is a numbered placeholder followed by a view label. The
 * placeholder length tells callers where the icon part ends and the label begins.
 */
package app.ui.richtext;

/**
 * Desc: 处理Pic标签
 */

public class PicTag {
    private String url;
    private String viewLabel = "查看图片";
    private String placeholder = "";
    private String replacement;
    private String original;

    public PicTag(int position, String url, String original) {
        this.url = url;
        this.original = original;
        this.replacement = buildPlaceholder(position);
    }

    /**
     * 生成待显示图片区域文本
     *
     * @param orderIndex 序列
     * @return 拼接了序列、占位符、图片提示文字的文本
     */
    private String buildPlaceholder(int orderIndex) {
        // E.g. index 3 gives placeholder "[Pic3]" (6 chars) and replacement "[Pic3]查看图片" (10
        // chars); index 10 gives a 7-char placeholder.
        placeholder = "[Pic" + String.valueOf(orderIndex) + "]";
        return placeholder + viewLabel;
    }

    /**
     * 替换处理后的文本
     */
    public String getReplacement() {
        return replacement;
    }

    public String getUrl() {
        return url;
    }

    /**
     * 占位字符字符长度
     */
    public int getPlaceholderLength() {
        return placeholder.length();
    }

    public String getOriginal() {
        return original;
    }

    @Override
    public boolean equals(Object obj) {
        // Tags with the same replacement text, and so the same index, compare equal.
        PicTag picTag = (PicTag) obj;
        return picTag.replacement.equals(replacement);
    }
}
