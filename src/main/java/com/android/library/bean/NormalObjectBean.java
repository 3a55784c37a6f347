/*
 * A name-and-display-text pair that can travel in a Bundle or Intent through Parcelable.
 */
package com.android.library.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A server enum value: its name and the text to show for it.
 */
public class NormalObjectBean implements Parcelable {
    private String name;
    private String message;

    public NormalObjectBean(String name, String message) {
        this.name = name;
        this.message = message;
    }

    /**
     * Reads the fields in the order writeToParcel writes them; changing one order without the
     * other would swap name and message.
     */
    protected NormalObjectBean(Parcel in) {
        name = in.readString();
        message = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * The platform looks up this static field to rebuild instances and arrays of them from a
     * Parcel.
     */
    public static final Creator<NormalObjectBean> CREATOR = new Creator<NormalObjectBean>() {
        @Override
        public NormalObjectBean createFromParcel(Parcel in) {
            return new NormalObjectBean(in);
        }

        @Override
        public NormalObjectBean[] newArray(int size) {
            return new NormalObjectBean[size];
        }
    };
}
