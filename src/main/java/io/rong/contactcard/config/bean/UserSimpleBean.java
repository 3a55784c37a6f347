/*
 * Written and read field by field in one fixed order. The bean has no setters, so the parcel
 * creator fills its private fields directly.
 */
package io.rong.contactcard.config.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A friend as the contacts list shows it; Parcelable, so the list travels to the search screen.
 */
public class UserSimpleBean implements Parcelable {
    private String userId;
    private String loginName;
    private String userLogoUrl;

    public String getUserId() {
        return userId;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getUserLogoUrl() {
        return userLogoUrl;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order userId, loginName, userLogoUrl must match createFromParcel exactly, or fields
        // land in the wrong places; writeString also carries nulls.
        dest.writeString(userId);
        dest.writeString(loginName);
        dest.writeString(userLogoUrl);
    }

    /**
     * Android finds this by its exact public static name, CREATOR, when unparceling.
     */
    public static final Creator<UserSimpleBean> CREATOR = new Creator<UserSimpleBean>() {
        @Override
        public UserSimpleBean createFromParcel(Parcel in) {
            UserSimpleBean bean = new UserSimpleBean();
            bean.userId = in.readString();
            bean.loginName = in.readString();
            bean.userLogoUrl = in.readString();
            return bean;
        }

        @Override
        public UserSimpleBean[] newArray(int size) {
            return new UserSimpleBean[size];
        }
    };
}
