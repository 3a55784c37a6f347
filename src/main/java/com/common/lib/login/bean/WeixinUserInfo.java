/*
 * Adds unionId and openId to SimpleUserInfo and keeps its parcel support. The parcel form is the
 * three parent strings followed by these two.
 */
package com.common.lib.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WeixinUserInfo extends SimpleUserInfo{
    private String unionId;
    private String openId;

    /**
     * Declared here so that unpacking a parcel, which looks this field up on the concrete class,
     * rebuilds a WeixinUserInfo, not a SimpleUserInfo.
     */
    public static final Parcelable.Creator<WeixinUserInfo> CREATOR = new Parcelable.Creator<WeixinUserInfo>() {
        @Override
        public WeixinUserInfo createFromParcel(Parcel in) {
            return new WeixinUserInfo(in);
        }

        @Override
        public WeixinUserInfo[] newArray(int size) {
            return new WeixinUserInfo[size];
        }
    };

    /**
     * super(in) must read first, because writeToParcel writes the parent's three fields before
     * unionId and openId.
     */
    protected WeixinUserInfo(Parcel in) {
        super(in);
        unionId = in.readString();
        openId = in.readString();
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        dest.writeString(unionId);
        dest.writeString(openId);
    }
}
