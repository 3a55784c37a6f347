/*
 * Holds the images attached to a post in four size lists: small, middle, larger and original. Each
 * list can go through a Parcel, and CommentSimpleBean carries it that way. The small, larger and
 * original lists hold SimpleImageBean items that keep only a url. The middle list holds
 * MiddleImageListBean items that add the source width and height. Every class here pairs a Parcel
 * constructor with a writeToParcel that handle their fields in the same order, and each one
 * exposes a CREATOR for Parcel to call.
 */
package com.misavan.android.lib.commonbusiness.weibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Has only a Parcel constructor and no no-argument one, unlike CommentSimpleBean.
 */
public class WeiboInsertPropertiesBean implements Parcelable {

    private List<SimpleImageBean> smallImageList;
    private List<MiddleImageListBean> middleImageList;
    private List<SimpleImageBean> largerImageList;
    private List<SimpleImageBean> originalImageList;

    /**
     * Reads the four lists in the order writeToParcel writes them; a list written as null comes
     * back as null rather than empty.
     */
    protected WeiboInsertPropertiesBean(Parcel in) {
        this.smallImageList = in.createTypedArrayList(SimpleImageBean.CREATOR);
        // The middle list must use MiddleImageListBean.CREATOR, because its elements carry three
        // strings while the other lists carry one.
        this.middleImageList = in.createTypedArrayList(MiddleImageListBean.CREATOR);
        this.largerImageList = in.createTypedArrayList(SimpleImageBean.CREATOR);
        this.originalImageList = in.createTypedArrayList(SimpleImageBean.CREATOR);
    }

    /**
     * Parcel finds this field by name and calls it when a CommentSimpleBean reads its properties.
     */
    public static final Parcelable.Creator<WeiboInsertPropertiesBean> CREATOR = new Parcelable.Creator<WeiboInsertPropertiesBean>() {
        @Override
        public WeiboInsertPropertiesBean createFromParcel(Parcel source) {
            return new WeiboInsertPropertiesBean(source);
        }

        @Override
        public WeiboInsertPropertiesBean[] newArray(int size) {
            return new WeiboInsertPropertiesBean[size];
        }
    };

    public List<SimpleImageBean> getLargerImageList() {
        return largerImageList;
    }

    public List<MiddleImageListBean> getMiddleImageList() {
        return middleImageList;
    }

    public List<SimpleImageBean> getOriginalImageList() {
        return originalImageList;
    }

    public List<SimpleImageBean> getSmallImageList() {
        return smallImageList;
    }

    public void setLargerImageList(List<SimpleImageBean> largerImageList) {
        this.largerImageList = largerImageList;
    }

    public void setMiddleImageList(List<MiddleImageListBean> middleImageList) {
        this.middleImageList = middleImageList;
    }

    public void setOriginalImageList(List<SimpleImageBean> originalImageList) {
        this.originalImageList = originalImageList;
    }

    public void setSmallImageList(List<SimpleImageBean> smallImageList) {
        this.smallImageList = smallImageList;
    }

    /**
     * A single image url, shared by the small, larger and original lists.
     */
    public static class SimpleImageBean implements Parcelable {
        private String url;

        /**
         * Reads exactly one string, matching the single writeString in writeToParcel.
         */
        protected SimpleImageBean(Parcel in) {
            this.url = in.readString();
        }

        public static final Parcelable.Creator<SimpleImageBean> CREATOR = new Parcelable.Creator<SimpleImageBean>() {
            @Override
            public SimpleImageBean createFromParcel(Parcel source) {
                return new SimpleImageBean(source);
            }

            @Override
            public SimpleImageBean[] newArray(int size) {
                return new SimpleImageBean[size];
            }
        };

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
        }
    }

    /**
     * A middle-size image whose source width and height are kept as strings, so callers must parse
     * them before using them as sizes.
     */
    public static class MiddleImageListBean implements Parcelable {
        private String url;
        private String srcWidth;
        private String srcHeight;

        /**
         * The order url, srcWidth, srcHeight must match the three writes in writeToParcel, or
         * width and height would be swapped.
         */
        protected MiddleImageListBean(Parcel in) {
            this.url = in.readString();
            this.srcWidth = in.readString();
            this.srcHeight = in.readString();
        }

        public static final Parcelable.Creator<MiddleImageListBean> CREATOR = new Parcelable.Creator<MiddleImageListBean>() {
            @Override
            public MiddleImageListBean createFromParcel(Parcel source) {
                return new MiddleImageListBean(source);
            }

            @Override
            public MiddleImageListBean[] newArray(int size) {
                return new MiddleImageListBean[size];
            }
        };

        /**
         * Returns the height exactly as stored, possibly null or not numeric, since no parsing
         * happens here.
         */
        public String getSrcHeight() {
            return srcHeight;
        }

        public String getSrcWidth() {
            return srcWidth;
        }

        public String getUrl() {
            return url;
        }

        public void setSrcHeight(String srcHeight) {
            this.srcHeight = srcHeight;
        }

        public void setSrcWidth(String srcWidth) {
            this.srcWidth = srcWidth;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeString(this.srcWidth);
            dest.writeString(this.srcHeight);
        }
    }

    /**
     * Returns 0 because none of the lists contain file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes each list's size followed by each element's own writeToParcel, and writes a null
        // list as a marker that createTypedArrayList reads back as null.
        dest.writeTypedList(this.smallImageList);
        dest.writeTypedList(this.middleImageList);
        dest.writeTypedList(this.largerImageList);
        dest.writeTypedList(this.originalImageList);
    }
}
