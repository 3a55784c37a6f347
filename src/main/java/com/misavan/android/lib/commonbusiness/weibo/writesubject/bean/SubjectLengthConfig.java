/*
 * Carries six integer length limits for a written subject, a minimum and a maximum for each of the
 * title, the content and the hidden content, as a plain bean filled through setters and read
 * through getters. WriteSubjectConfigBean holds two of these, one for each subject kind.
 */
package com.misavan.android.lib.commonbusiness.weibo.writesubject.bean;

public class SubjectLengthConfig{

    /**
     * Every limit reads 0 until its setter runs, and each setter stores its value as given, with
     * no range or min-versus-max check.
     */
    private int maxContentLength;
    private int maxHiddenContentLength;
    private int maxTitleLength;
    private int minContentLength;
    private int minHiddenContentLength;
    private int minTitleLength;

    public int getMaxContentLength() {
        return maxContentLength;
    }

    public void setMaxContentLength(int maxContentLength) {
        this.maxContentLength = maxContentLength;
    }

    public int getMaxHiddenContentLength() {
        return maxHiddenContentLength;
    }

    public void setMaxHiddenContentLength(int maxHiddenContentLength) {
        this.maxHiddenContentLength = maxHiddenContentLength;
    }

    public int getMaxTitleLength() {
        return maxTitleLength;
    }

    public void setMaxTitleLength(int maxTitleLength) {
        this.maxTitleLength = maxTitleLength;
    }

    public int getMinContentLength() {
        return minContentLength;
    }

    public void setMinContentLength(int minContentLength) {
        this.minContentLength = minContentLength;
    }

    public int getMinHiddenContentLength() {
        return minHiddenContentLength;
    }

    public void setMinHiddenContentLength(int minHiddenContentLength) {
        this.minHiddenContentLength = minHiddenContentLength;
    }

    public int getMinTitleLength() {
        return minTitleLength;
    }

    public void setMinTitleLength(int minTitleLength) {
        this.minTitleLength = minTitleLength;
    }

}
