/*
 * Holds a sex, a nick name and a head image URL, and can be passed through an Android Parcel.
 * WeixinUserInfo extends it and appends its own fields after these three. The Parcel constructor
 * and writeToParcel must keep the same field order.
 */
package com.common.lib.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleUserInfo implements Parcelable {

    /**
     * Parcel unpacking looks up this static field on the concrete class, which is why
     * WeixinUserInfo declares its own.
     */
    public static final Parcelable.Creator<SimpleUserInfo> CREATOR = new Parcelable.Creator<SimpleUserInfo>() {
        @Override
        public SimpleUserInfo createFromParcel(Parcel in) {
            return new SimpleUserInfo(in);
        }

        @Override
        public SimpleUserInfo[] newArray(int size) {
            return new SimpleUserInfo[size];
        }
    };
    private String sex;
    private String nickName;
    private String headImgUrl;

    public SimpleUserInfo() {
    }

    /**
     * Reads in the order writeToParcel writes: sex, nickName, headImgUrl. Changing one side
     * without the other shifts every later value.
     */
    protected SimpleUserInfo(Parcel in) {
        sex = in.readString();
        nickName = in.readString();
        headImgUrl = in.readString();
    }

    /**
     * Copies the three references. A null argument leaves all three fields null and does not
     * throw.
     */
    public SimpleUserInfo(SimpleUserInfo userInfo) {
        if (userInfo != null) {
            sex = userInfo.sex;
            nickName = userInfo.nickName;
            headImgUrl = userInfo.headImgUrl;
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sex);
        dest.writeString(nickName);
        dest.writeString(headImgUrl);
    }
}
