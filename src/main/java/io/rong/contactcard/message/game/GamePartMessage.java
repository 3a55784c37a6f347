/*
 * Holds a game server card message and converts it between three forms: a UTF-8 JSON payload for
 * sending, an Android Parcel for passing between components, and plain fields reached through
 * getters and setters. Besides the card fields it carries a part id, part name and category, which
 * the item provider uses to pick its title layout. encode writes all nine fields plus the
 * inherited user info and burn-after-read settings, and the byte[] constructor reads the same keys
 * back. Title and summary are run through getEmotion only when encoding, and the Parcel
 * constructor and writeToParcel must keep the same field order.
 */
package io.rong.contactcard.message.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.library.util.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.DestructionTag;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value names this content type, so sender and receiver must use the same string for
 * payloads to decode into this class.
 */
@MessageTag(value = "KKBL:GamePartMsg", flag = 3)
@DestructionTag
public class GamePartMessage extends MessageContent {
    /**
     * Any field may be null: constructors and setters accept null, and the JSON constructor leaves
     * a field null when its key is missing.
     */
    private String idStr;
    private String partIdStr;
    private String partName;
    private String category;
    private String title;
    private String summary;
    private String imgUrl;
    private String tagStr;
    private String extra;

    /**
     * Reads in the order writeToParcel writes: nine strings, user info, the destruct flag as 1 or
     * 0, then the destruct time. Adding a field means inserting it at the same position on both
     * sides, or every later read gets the wrong value.
     */
    public GamePartMessage(Parcel parcel) {
        this.idStr = parcel.readString();
        this.partIdStr = parcel.readString();
        this.partName = parcel.readString();
        this.category = parcel.readString();

        this.title = parcel.readString();
        this.summary = parcel.readString();
        this.imgUrl = parcel.readString();
        this.tagStr = parcel.readString();

        this.extra = parcel.readString();
        this.setUserInfo((UserInfo) ParcelUtils.readFromParcel(parcel, UserInfo.class));
        this.setDestruct(ParcelUtils.readIntFromParcel(parcel) == 1);
        this.setDestructTime(ParcelUtils.readLongFromParcel(parcel));
    }

    public GamePartMessage(String idStr, String partIdStr, String partName, String category, String title, String summary, String imgUrl, String tagStr, String extra) {
        this.idStr = idStr;
        this.partIdStr = partIdStr;
        this.partName = partName;
        this.category = category;
        this.title = title;
        this.summary = summary;
        this.imgUrl = imgUrl;
        this.tagStr = tagStr;
        this.extra = extra;
    }

    /**
     * Decodes the payload built by encode. Each key is read only when present, so absent keys
     * leave fields null. A JSONException, from malformed text, a "user" value that is not an
     * object, or a flag or duration that cannot be read as boolean or long, is logged and stops
     * parsing, and the fields already set are kept.
     */
    public GamePartMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        Logger.d("jsonStr=" + jsonStr);

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("idStr")) {
                this.setIdStr(jsonObject.optString("idStr"));
            }

            if (jsonObject.has("partIdStr")) {
                this.setPartIdStr(jsonObject.optString("partIdStr"));
            }

            if (jsonObject.has("partName")) {
                this.setPartName(jsonObject.optString("partName"));
            }

            if (jsonObject.has("category")) {
                this.setCategory(jsonObject.optString("category"));
            }
            if (jsonObject.has("title")) {
                this.setTitle(jsonObject.optString("title"));
            }

            if (jsonObject.has("summary")) {
                this.setSummary(jsonObject.optString("summary"));
            }

            if (jsonObject.has("imgUrl")) {
                this.setImgUrl(jsonObject.optString("imgUrl"));
            }

            if (jsonObject.has("tagStr")) {
                this.setTagStr(jsonObject.optString("tagStr"));
            }

            if (jsonObject.has("extra")) {
                this.setExtra(jsonObject.optString("extra"));
            }

            if (jsonObject.has("user")) {
                this.setUserInfo(this.parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }

            if (jsonObject.has("isBurnAfterRead")) {
                this.setDestruct(jsonObject.getBoolean("isBurnAfterRead"));
            }

            if (jsonObject.has("burnDuration")) {
                this.setDestructTime(jsonObject.getLong("burnDuration"));
            }
        } catch (JSONException e) {
            Logger.d(e.getMessage());
        }
    }

    // Replaces [/uXXXX] emoji codes with the matching characters
    private String getEmotion(String title) {
        // Example: "GG[/u1F44D]" becomes "GG" followed by code point 0x1F44D as a surrogate pair.
        // A null input gives null, and hex outside the int or Unicode range leaves the code as
        // written.
        if (title == null) {
            return null;
        }
        // Group 1 captures the hex digits alone; group 0, the whole bracketed code, is what stays
        // in the text when decoding fails.
        Pattern p = Pattern.compile("\\[/u([0-9A-Fa-f]+)\\]");
        Matcher matcher = p.matcher(title);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String replacement;
            try {
                // Example: for "[/u1F44D]" group 1 is "1F44D", parsed as 128077, which toChars
                // returns as two chars.
                int data = Integer.parseInt(matcher.group(1), 16);
                replacement = String.valueOf(Character.toChars(data));
            } catch (IllegalArgumentException e) {
                replacement = matcher.group();
            }
            matcher.appendReplacement(sb, replacement);
        }
        // Adds the text after the last match, or the whole input when there was no match, so text
        // without codes is returned as it was.
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * Same as the nine-field constructor; user info and destruct settings are not set here.
     */
    public static GamePartMessage obtain(String idStr, String partIdStr, String partName, String category, String title, String summary, String imgUrl, String tagStr, String extra) {
        return new GamePartMessage(idStr, partIdStr, partName, category, title, summary, imgUrl, tagStr, extra);
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no special content flags are reported.
        return 0;
    }

    @Override
    public byte[] encode() {
        // Android's org.json removes a key when put is given null, so null fields are omitted and
        // decode back to null, matching the has checks in the byte[] constructor.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("idStr", this.getIdStr());
            jsonObject.put("partIdStr", this.getPartIdStr());
            jsonObject.put("partName", this.getPartName());
            jsonObject.put("category", this.getCategory());
            // Only title and summary are converted; partName, category and tagStr are sent exactly
            // as stored.
            jsonObject.put("title", this.getEmotion(this.getTitle()));

            jsonObject.put("summary", this.getEmotion(this.getSummary()));
            jsonObject.put("imgUrl", this.getImgUrl());
            jsonObject.put("tagStr", this.getTagStr());
            jsonObject.put("extra", this.getExtra());
            // The "user" key is written only when user info exists; the decoder rebuilds it with
            // parseJsonToUserInfo.
            if (this.getJSONUserInfo() != null) {
                jsonObject.putOpt("user", this.getJSONUserInfo());
            }

            // Written even when burn-after-read is off, so the receiver takes the sender's false
            // and duration in place of its defaults.
            jsonObject.put("isBurnAfterRead", this.isDestruct());
            jsonObject.put("burnDuration", this.getDestructTime());
        } catch (Exception e) {
            // The failure is only logged, and whatever JSON was built before it is still returned,
            // so the payload may lack the later keys.
            Logger.d(e.getMessage());
        }
        Logger.d("jsonObject=" + jsonObject.toString());
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getCategory() {
        return this.category;
    }

    public String getExtra() {
        return this.extra;
    }

    public String getIdStr() {
        return this.idStr;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getPartIdStr() {
        return this.partIdStr;
    }

    public String getPartName() {
        return this.partName;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getTagStr() {
        return this.tagStr;
    }

    public String getTitle() {
        return this.title;
    }


    public void setCategory(String category) {
        this.category = category;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPartIdStr(String partIdStr) {
        this.partIdStr = partIdStr;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTagStr(String tagStr) {
        this.tagStr = tagStr;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Must match the Parcel constructor field for field; the flag is written as 1 or 0 and
        // read back by comparing with 1.
        parcel.writeString(this.idStr);
        parcel.writeString(this.partIdStr);
        parcel.writeString(this.partName);
        parcel.writeString(this.category);
        parcel.writeString(this.title);
        parcel.writeString(this.summary);
        parcel.writeString(this.imgUrl);
        parcel.writeString(this.tagStr);
        parcel.writeString(this.extra);
        ParcelUtils.writeToParcel(parcel, this.getUserInfo());
        ParcelUtils.writeToParcel(parcel, this.isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(parcel, this.getDestructTime());
    }

    /**
     * Android uses this to recreate instances from a Parcel; createFromParcel hands off to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<GamePartMessage> CREATOR = new Parcelable.Creator<GamePartMessage>() {
        @Override
        public GamePartMessage createFromParcel(Parcel parcel) {
            return new GamePartMessage(parcel);
        }

        @Override
        public GamePartMessage[] newArray(int size) {
            return new GamePartMessage[size];
        }
    };

}
