/*
 * Describes one user entry with userId, userName, forbidden, thirdChannelAndLogoUrlMap,
 * userLogoUrl and isChecked. It is stored in UserSelectInfo's list and can be passed through an
 * Android Parcel. Only userId, userName, forbidden and userLogoUrl are written to a parcel, so a
 * parcelled copy has a null map and isChecked false.
 */
package com.common.lib.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

/**
 * Silences warnings for the raw Map used by the map field and its accessors.
 */
@SuppressWarnings("rawtypes")
public class UserSimple implements Parcelable {

    public static final Parcelable.Creator<UserSimple> CREATOR = new Parcelable.Creator<UserSimple>() {
        @Override
        public UserSimple createFromParcel(Parcel in) {
            return new UserSimple(in);
        }

        @Override
        public UserSimple[] newArray(int size) {
            return new UserSimple[size];
        }
    };
    private String userId;
    private String userName;
    private boolean forbidden;
    private Map thirdChannelAndLogoUrlMap;
    private String userLogoUrl;
    private boolean isChecked;

    /**
     * The only constructor, so new instances come from CREATOR or from reflection-based parsing
     * such as Gson in UserSelectInfo.create. It reads in write order, and forbidden comes from one
     * byte where any nonzero value means true.
     */
    protected UserSimple(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        forbidden = in.readByte() != 0;
        userLogoUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Map getThirdChannelAndLogoUrlMap() {
        return thirdChannelAndLogoUrlMap;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLogoUrl() {
        return userLogoUrl;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isForbidden() {
        return forbidden;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setForbidden(boolean forbidden) {
        this.forbidden = forbidden;
    }

    public void setThirdChannelAndLogoUrlMap(Map thirdChannelAndLogoUrlMap) {
        this.thirdChannelAndLogoUrlMap = thirdChannelAndLogoUrlMap;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLogoUrl(String userLogoUrl) {
        this.userLogoUrl = userLogoUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        // Parcel here has no boolean write, so the flag travels as byte 1 or 0.
        dest.writeByte((byte) (forbidden ? 1 : 0));
        dest.writeString(userLogoUrl);
    }
}
