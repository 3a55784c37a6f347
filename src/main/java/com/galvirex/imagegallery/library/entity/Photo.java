/*
 * Parcelable value object for one gallery image: an id and a path, plus a selection flag,
 * thumbnail, edit flag, original and edited paths, and a file name. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, so a new field must be added to both at
 * the same position. Two photos are equal when they share the id, path, original path and edited
 * path, while the hash uses only the id.
 */
package com.galvirex.imagegallery.library.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Photo implements Parcelable {
    private int photoId;

    private String path;

    private boolean selected;

    private String thumbnail;
    private boolean editable;
    private String originalPath;//原始路径
    private String editedPath;//编辑路径
    /** The name the server keeps the photo under once it is uploaded. */
    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getEditedPath() {
        return editedPath;
    }

    public Photo() {
    }

    public Photo(int photoId, String path) {
        this.photoId = photoId;
        this.path = path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    /**
     * Booleans travel as one byte, 1 for true and 0 for false, and any non-zero byte reads back as
     * true.
     */
    protected Photo(Parcel in) {
        photoId = in.readInt();
        path = in.readString();
        selected = in.readByte() != 0;
        thumbnail = in.readString();
        editable = in.readByte() != 0;
        originalPath = in.readString();
        editedPath = in.readString();
        fileName = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild single Photos and arrays of them from a
     * Parcel.
     */
    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    public String getThumbnail() {
        return thumbnail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the check uses instanceof, a subclass instance can compare equal to a Photo.
        if (!(o instanceof Photo)) return false;

        // TextUtils.equals treats two nulls as equal, so two photos with no edited path still
        // match on that field.
        Photo photo = (Photo) o;
        //id相等且路径相等
        return photoId == photo.photoId &&
                TextUtils.equals(originalPath,photo.originalPath) && TextUtils.equals(editedPath,photo.editedPath) &&
                TextUtils.equals(path, photo.path);
    }

    @Override
    public int hashCode() {
        // Hashing only the id stays consistent with equals, since equal photos always share an id;
        // photos with the same id but different paths simply land in the same bucket.
        int hash = photoId;

        return hash;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(photoId);
        dest.writeString(path);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(thumbnail);
        dest.writeByte((byte) (editable ? 1 : 0));
        dest.writeString(originalPath);
        dest.writeString(editedPath);
        dest.writeString(fileName);
    }
}
