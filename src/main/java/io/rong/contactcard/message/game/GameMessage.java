/*
 * Holds a game card message and converts it between three forms: a UTF-8 JSON payload for sending,
 * an Android Parcel for passing between components, and plain fields reached through getters and
 * setters. encode writes the six fields plus the inherited user info and burn-after-read settings,
 * and the byte[] constructor reads the same keys back. Title and summary pass through getEmotion
 * only in encode, which turns [/uXXXX] codes into characters, so a decoded message holds those
 * characters and not the codes. The Parcel constructor and writeToParcel must keep exactly the
 * same field order.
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
 * The tag value names this content type, so a sender and a receiver must use the same string for
 * payloads to decode into this class.
 */
@MessageTag(value = "KKBL:GameMessage", flag = 3)
@DestructionTag
public class GameMessage extends MessageContent {
    /**
     * Any field may be null: both constructors and the setters accept null, and the JSON
     * constructor leaves a field null when its key is absent.
     */
    private String idStr;
    private String title;
    private String summary;
    private String imgUrl;
    private String tagStr;
    private String extra;

    /**
     * Reads values in the order writeToParcel writes them: six strings, then user info, then the
     * destruct flag as 1 or 0, then the destruct time. Changing one side alone moves every later
     * read onto the wrong value.
     */
    public GameMessage(Parcel parcel) {
        this.idStr = parcel.readString();
        this.title = parcel.readString();
        this.summary = parcel.readString();
        this.imgUrl = parcel.readString();
        this.tagStr = parcel.readString();
        this.extra = parcel.readString();
        this.setUserInfo((UserInfo) ParcelUtils.readFromParcel(parcel, UserInfo.class));
        this.setDestruct(ParcelUtils.readIntFromParcel(parcel) == 1);
        this.setDestructTime(ParcelUtils.readLongFromParcel(parcel));
    }

    public GameMessage(String idStr, String title, String summary, String imgUrl, String tagStr, String extra) {
        this.idStr = idStr;
        this.title = title;
        this.summary = summary;
        this.imgUrl = imgUrl;
        this.tagStr = tagStr;
        this.extra = extra;
    }

    /**
     * Decodes the payload built by encode. Each key is read only when present, so a missing key
     * leaves its field null. A JSONException, from malformed text, a "user" value that is not an
     * object, or a flag or duration that cannot be read as boolean or long, is logged and ends
     * parsing, and the fields set before it are kept.
     */
    public GameMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        Logger.d("jsonStr=" + jsonStr);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("idStr")) {
                this.setIdStr(jsonObject.optString("idStr"));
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
        // Example: "Hi[/u1F600]" becomes "Hi" followed by code point 0x1F600, which is stored as a
        // two-char surrogate pair. A null input gives null.
        if (title == null) {
            return null;
        }
        // Group 1 captures only the hex digits, and group 0 is the whole bracketed code, which is
        // the fallback used below.
        Pattern p = Pattern.compile("\\[/u([0-9A-Fa-f]+)\\]");
        Matcher matcher = p.matcher(title);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            // Hex too long for an int, or past the Unicode range, leaves the code as written.
            String replacement;
            try {
                int data = Integer.parseInt(matcher.group(1), 16);
                replacement = String.valueOf(Character.toChars(data));
            } catch (IllegalArgumentException e) {
                replacement = matcher.group();
            }
            // quoteReplacement is needed because a decoded character can be a special replacement
            // sign: "[/u24]" decodes to "$", which appendReplacement would otherwise read as the
            // start of a group reference and throw.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        // Copies the text after the last match, or the whole input when nothing matched, so a
        // title with no codes comes back unchanged.
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * Same as the six-field constructor; user info and destruct settings are not touched here and
     * must be set separately if needed.
     */
    public static GameMessage obtain(String idStr, String title, String summary, String imgUrl, String tagStr, String extra) {
        return new GameMessage(idStr, title, summary, imgUrl, tagStr, extra);
    }

    @Override
    public int describeContents() {
        // Nothing in the parcel is a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public byte[] encode() {
        // On Android's org.json, put with a null value removes the key, so null fields are left
        // out of the payload and decode back to null on the other side.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("idStr", this.getIdStr());
            jsonObject.put("title", this.getEmotion(this.getTitle()));
            jsonObject.put("summary", this.getEmotion(this.getSummary()));
            jsonObject.put("imgUrl", this.getImgUrl());
            jsonObject.put("tagStr", this.getTagStr());
            jsonObject.put("extra", this.getExtra());
            // The "user" key is written only when user info is present, and the decoder then
            // rebuilds it with parseJsonToUserInfo.
            if (this.getJSONUserInfo() != null) {
                jsonObject.putOpt("user", this.getJSONUserInfo());
            }
            // These two keys are written even when burn-after-read is off, so the receiver takes
            // the sender's false and duration in place of its own defaults.
            jsonObject.put("isBurnAfterRead", this.isDestruct());
            jsonObject.put("burnDuration", this.getDestructTime());
        } catch (Exception e) {
            // A failure is only logged, and the JSON built up to that point is still returned, so
            // a late error sends a payload without the remaining keys.
            Logger.d(e.getMessage());
        }
        Logger.d("jsonObject=" + jsonObject.toString());
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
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

    public String getSummary() {
        return this.summary;
    }

    public String getTagStr() {
        return this.tagStr;
    }

    public String getTitle() {
        return this.title;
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
        // Must mirror the Parcel constructor's order; the boolean flag goes out as the int 1 or 0,
        // which the reader compares with 1.
        parcel.writeString(this.idStr);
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
     * Android calls this to rebuild instances from a Parcel; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<GameMessage> CREATOR = new Parcelable.Creator<GameMessage>() {
        @Override
        public GameMessage createFromParcel(Parcel parcel) {
            return new GameMessage(parcel);
        }

        @Override
        public GameMessage[] newArray(int size) {
            return new GameMessage[size];
        }
    };

}
