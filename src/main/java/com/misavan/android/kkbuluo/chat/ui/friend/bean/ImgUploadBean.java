/*
 * Holds an uploaded image's URL and file name as read from a response; both fields have getters
 * only.
 */
package com.misavan.android.kkbuluo.chat.ui.friend.bean;

/**
 * An uploaded picture: its address for showing and the file name the later request names.
 */
public class ImgUploadBean {
    private String imageUrl;
    private String fileName;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getFileName() {
        return fileName;
    }
}
