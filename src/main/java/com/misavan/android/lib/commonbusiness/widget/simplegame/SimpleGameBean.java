/*
 * Holds the data for one game, or for one part of a game, that SimpleGameLayout.bind shows, and
 * carries it between Android components as a Parcelable. The shorter public constructors all chain
 * into the ten-argument one and leave the later fields null. A null partId is what makes bind show
 * the whole-game form. writeToParcel and the Parcel constructor must keep the same field order,
 * and CREATOR rebuilds beans through that constructor. equals and hashCode cover all ten fields
 * and handle nulls, so two beans match only when every field matches.
 */
package com.misavan.android.lib.commonbusiness.widget.simplegame;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * SimpleGameLayout 展示类型
 *
 * 1.游戏展示:
 *          1. 游戏名称, 游戏头像, 游戏tags, 标签名称, 在玩人数
 * 2. 子游戏展示:
 *          1. 游戏头像, 游戏名称. 子游戏名称. 子游戏在玩人数
 *
 * --或者只有游戏名字, 游戏ID 的显示--
 */
public final class SimpleGameBean implements Parcelable {
    /**
     * Any field may be null and getters return it unchanged. time has no getter but still takes
     * part in parceling, equals and hashCode.
     */
    private String gameId;
    private String imgUrl;
    private String name;
    private List<String> tags;
    private String onlineNumber;
    private String introduct;
    private String partId;
    private String partName;
    private String time;
    private String partVersion;

    public SimpleGameBean(String gameId, String imgUrl, String name, List<String> tags, String onlineNumber) {
        // Leaves introduct and all four part fields null, so bind treats the bean as a whole game.
        this(gameId, imgUrl, name, tags, onlineNumber, null);
    }

    public SimpleGameBean(String gameId, String imgUrl, String name, List<String> tags, String onlineNumber, String introduct) {
        // Only the four part fields stay null here.
        this(gameId, imgUrl, name, tags, onlineNumber, introduct, null, null, null, null);
    }

    public SimpleGameBean(String gameId, String imgUrl, String name, List<String> tags, String onlineNumber, String introduct, String partId, String partName, String time, String partVersion) {
        this.gameId = gameId;
        this.imgUrl = imgUrl;
        this.name = name;
        // The list is stored as given, not copied, so later changes to it show through getTags and
        // also change equals and hashCode.
        this.tags = tags;
        this.onlineNumber = onlineNumber;
        this.introduct = introduct;
        this.partId = partId;
        this.partName = partName;
        this.time = time;
        this.partVersion = partVersion;
    }

    public SimpleGameBean(Parcel in) {
        // Java evaluates arguments left to right, so the reads happen in exactly the order
        // writeToParcel wrote the fields. A null tags list written by writeStringList comes back
        // as null from createStringArrayList.
        this(in.readString(), in.readString(), in.readString(), in.createStringArrayList(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    public final String getGameId() {
        return gameId;
    }

    public final String getImgUrl() {
        return imgUrl;
    }

    public final String getIntroduct() {
        return introduct;
    }

    public final String getName() {
        return name;
    }

    public final String getOnlineNumber() {
        return onlineNumber;
    }

    public final String getPartId() {
        return partId;
    }

    public final String getPartName() {
        return partName;
    }

    public final String getPartVersion() {
        return partVersion;
    }

    public final List<String> getTags() {
        return tags;
    }

    @Override
    public int describeContents() {
        // Zero, because the bean holds only strings and a string list and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(gameId);
        parcel.writeString(imgUrl);
        parcel.writeString(name);
        // Moving or adding a write here needs the same change to the Parcel constructor's argument
        // order, or every later field is read into the wrong slot.
        parcel.writeStringList(tags);
        parcel.writeString(onlineNumber);
        parcel.writeString(introduct);
        parcel.writeString(partId);
        parcel.writeString(partName);
        parcel.writeString(time);
        parcel.writeString(partVersion);
    }

    @Override
    public String toString() {
        return "SimpleGameBean(gameId=" + gameId + ", imgUrl=" + imgUrl + ", name=" + name + ", tags=" + tags + ", onlineNumber=" + onlineNumber + ", introduct=" + introduct + ", partId=" + partId + ", partName=" + partName + ", time=" + time + ", partVersion=" + partVersion + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SimpleGameBean)) return false;

        SimpleGameBean that = (SimpleGameBean) o;

        if (gameId != null ? !gameId.equals(that.gameId) : that.gameId != null) return false;
        if (imgUrl != null ? !imgUrl.equals(that.imgUrl) : that.imgUrl != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        // List.equals compares elements in order, so the ArrayList restored from a Parcel equals
        // any List with the same strings.
        if (tags != null ? !tags.equals(that.tags) : that.tags != null) return false;
        if (onlineNumber != null ? !onlineNumber.equals(that.onlineNumber) : that.onlineNumber != null)
            return false;
        if (introduct != null ? !introduct.equals(that.introduct) : that.introduct != null)
            return false;
        if (partId != null ? !partId.equals(that.partId) : that.partId != null) return false;
        if (partName != null ? !partName.equals(that.partName) : that.partName != null)
            return false;
        if (time != null ? !time.equals(that.time) : that.time != null) return false;
        return partVersion != null ? partVersion.equals(that.partVersion) : that.partVersion == null;
    }

    @Override
    public int hashCode() {
        // Folds each field with multiplier 31 and counts null as 0; a bean whose fields are all
        // null hashes to 0, since every step gives 31 * 0 + 0.
        int result = gameId != null ? gameId.hashCode() : 0;
        result = 31 * result + (imgUrl != null ? imgUrl.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (tags != null ? tags.hashCode() : 0);
        result = 31 * result + (onlineNumber != null ? onlineNumber.hashCode() : 0);
        result = 31 * result + (introduct != null ? introduct.hashCode() : 0);
        result = 31 * result + (partId != null ? partId.hashCode() : 0);
        result = 31 * result + (partName != null ? partName.hashCode() : 0);
        result = 31 * result + (time != null ? time.hashCode() : 0);
        result = 31 * result + (partVersion != null ? partVersion.hashCode() : 0);
        return result;
    }

    /**
     * Android finds this through the static CREATOR field when it reads a SimpleGameBean back from
     * a Parcel.
     */
    public static final class SimpleGameBeanCreator implements Parcelable.Creator<SimpleGameBean> {
        private SimpleGameBeanCreator() {
        }

        @Override
        public SimpleGameBean createFromParcel(Parcel parcel) {
            return new SimpleGameBean(parcel);
        }

        @Override
        public SimpleGameBean[] newArray(int i) {
            // Returns an array of i null slots.
            return new SimpleGameBean[i];
        }
    }

    public static final SimpleGameBeanCreator CREATOR = new SimpleGameBeanCreator();
}
