/*
 * Holds a list of UserSimple entries and a default user id. It can be built from a JSON object
 * through Gson or passed through an Android Parcel, and UserListBean carries it.
 */
package com.common.lib.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UserSelectInfo implements Parcelable {

    public static final Parcelable.Creator<UserSelectInfo> CREATOR = new Parcelable.Creator<UserSelectInfo>() {
        @Override
        public UserSelectInfo createFromParcel(Parcel in) {
            return new UserSelectInfo(in);
        }

        @Override
        public UserSelectInfo[] newArray(int size) {
            return new UserSelectInfo[size];
        }
    };
    /**
     * Starts empty, and the Parcel constructor appends into it. Gson builds this class without
     * running this initializer because there is no no-argument constructor, so JSON lacking the
     * key leaves the list null.
     */
    private List<UserSimple> userSimples = new ArrayList<>();
    private String defaultUserId;

    /**
     * Reads the list, then the id, matching writeToParcel. Each element is rebuilt from
     * UserSimple's parcel form.
     */
    protected UserSelectInfo(Parcel in) {
        in.readList(userSimples, UserSimple.class.getClassLoader());
        defaultUserId = in.readString();
    }

    /**
     * Turns the JSON object back into text and parses it by field name. A null obj throws
     * NullPointerException.
     */
    public static UserSelectInfo create(JSONObject obj) {
        return new GsonBuilder().create().fromJson(obj.toString(), UserSelectInfo.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDefaultUserId() {
        return defaultUserId;
    }

    /**
     * Returns the live list, so changes made through it change this object.
     */
    public List<UserSimple> getUserSimples() {
        return userSimples;
    }

    public void setDefaultUserId(String defaultUserId) {
        this.defaultUserId = defaultUserId;
    }

    public void setUserSimples(List<UserSimple> userSimples) {
        this.userSimples = userSimples;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(userSimples);
        dest.writeString(defaultUserId);
    }
}
