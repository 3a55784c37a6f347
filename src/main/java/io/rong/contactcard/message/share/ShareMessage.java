/*
 * Holds a shared post or article card as a chat message and converts it between UTF-8 JSON bytes,
 * an Android Parcel and plain fields. The byte constructor reads back the keys that encode writes,
 * plus user info and burn-after-read settings kept by the base class. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, so the two must change together. Before
 * encoding, bracketed hex code tags in the title and summary are turned into emoji characters by
 * getEmotion.
 */
package io.rong.contactcard.message.share;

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
 * The tag value identifies this message type between clients, so it must stay the same on every
 * side that sends or reads it.
 */
@DestructionTag()
@MessageTag(value = "KKBL:DynamicMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ShareMessage extends MessageContent {
    private String idStr; // 唯一id
    private String title; // 标题
    private String summary;//摘要
    private String imgUrl; // 图片
    /**
     * Only 2 is checked anywhere in this code; every other value is treated as the post case,
     * including 0 when decoded JSON has no type key.
     */
    private int type; // 1动态 2文章
    private String tagStr; // 标签
    private String extra;

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getIdStr() {
        return idStr;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTagStr() {
        return tagStr;
    }

    public void setTagStr(String tagStr) {
        this.tagStr = tagStr;
    }

    public ShareMessage(
            String idStr, String title, String summary, String imgUrl, int type,
                        String tagStr, String extra) {
        this.idStr = idStr;
        this.title = title;
        this.summary = summary;
        this.imgUrl = imgUrl;
        this.type = type;
        this.tagStr = tagStr;
        this.extra = extra;
    }

    /**
     * 将传进来的文本中的表情标记（如：[/u1F636]）替换成对应的emoji表情
     */
    private String getEmotion(String text) {
        // Null passes through unchanged, so callers may pass unset fields.
        if (text == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        // Only hex digits are captured, so a tag such as [/uZZ] is not matched and stays as plain
        // text.
        Pattern compile = Pattern.compile("\\[/u([0-9A-Fa-f]+)\\]");
        Matcher matcher = compile.matcher(text);
        while (matcher.find()) {
            String em = matcher.group(1);
            // For example, "[/u1F636]" gives 0x1F636. That is above 0xFFFF, so toChars returns a
            // surrogate pair of two chars. Hex outside int range, or above 0x10FFFF, leaves the
            // code as written.
            String replacement;
            try {
                int codePoint = Integer.parseInt(em, 16); // 16进制
                replacement = String.valueOf(Character.toChars(codePoint));
            } catch (IllegalArgumentException e) {
                replacement = matcher.group();
            }
            matcher.appendReplacement(sb, replacement);
        }
        // Copies the text after the last tag; with no tags at all this yields the whole input
        // unchanged.
        matcher.appendTail(sb);
        return sb.toString();
    }

    public static ShareMessage obtain(String idStr, String title, String summary, String imgUrl, int type,
                                      String tagStr, String extra) {
        return new ShareMessage(idStr, title, summary, imgUrl, type, tagStr, extra);
    }

    /**
     * 从JSON数据中解析消息内容
     */
    public ShareMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        Logger.d("jsonStr=" + jsonStr);
        try {
            // Each key is applied only if present, so absent keys leave fields at their defaults
            // (null strings, type 0). A JSONException, for example from malformed text or a
            // non-boolean isBurnAfterRead, is only logged: fields set before the failure keep
            // their values and later keys are skipped.
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("idStr"))
                setIdStr(jsonObject.optString("idStr"));

            if (jsonObject.has("title"))
                setTitle(jsonObject.optString("title"));

            if (jsonObject.has("summary"))
                setSummary(jsonObject.optString("summary"));

            if (jsonObject.has("imgUrl"))
                setImgUrl(jsonObject.optString("imgUrl"));

            if (jsonObject.has("type"))
                setType(jsonObject.optInt("type"));

            if (jsonObject.has("tagStr"))
                setTagStr(jsonObject.optString("tagStr"));

            if (jsonObject.has("extra"))
                setExtra(jsonObject.optString("extra"));

            if (jsonObject.has("user")) {
                // getJSONObject throws if user is present but not an object, which ends parsing
                // through the catch below.
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
            if (jsonObject.has("isBurnAfterRead")) {
                setDestruct(jsonObject.getBoolean("isBurnAfterRead"));
            }
            if (jsonObject.has("burnDuration")) {
                setDestructTime(jsonObject.getLong("burnDuration"));
            }
        } catch (JSONException e) {
            Logger.d(e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("idStr", getIdStr());
            // The title is written only for articles (type 2); for any other type it is left out
            // of the JSON, so a decoded post has a null title.
            if (type == 2) {
                jsonObject.put("title", getEmotion(getTitle()));
            }
            // Emoji tags are expanded only in the encoded output; the fields themselves keep the
            // tag form.
            jsonObject.put("summary", getEmotion(getSummary()));
            jsonObject.put("imgUrl", getImgUrl());
            jsonObject.put("type", getType());
            jsonObject.put("tagStr", getTagStr());
            jsonObject.put("extra", getExtra());
            if (getJSONUserInfo() != null)
                jsonObject.putOpt("user", getJSONUserInfo());
            jsonObject.put("isBurnAfterRead", isDestruct());
            jsonObject.put("burnDuration", getDestructTime());
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }

        Logger.d("jsonObject=" + jsonObject.toString());
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads seven fields, then user info, the destruct flag as 1 or 0, and the destruct time;
     * reordering this or writeToParcel misaligns every later value.
     */
    public ShareMessage(Parcel in) {
        setIdStr(in.readString());
        setTitle(in.readString());
        setSummary(in.readString());
        setImgUrl(in.readString());
        setType(in.readInt());
        setTagStr(in.readString());
        setExtra(in.readString());
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
        setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getIdStr());
        dest.writeString(getTitle());
        dest.writeString(getSummary());
        dest.writeString(getImgUrl());
        dest.writeInt(getType());
        dest.writeString(getTagStr());
        dest.writeString(getExtra());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        // The flag goes over as an int, and the Parcel constructor maps 1 back to true and any
        // other value to false.
        ParcelUtils.writeToParcel(dest,isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(dest, getDestructTime());
    }

    /**
     * Required by Parcelable; rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<ShareMessage> CREATOR = new Parcelable.Creator<ShareMessage>() {

        @Override
        public ShareMessage createFromParcel(Parcel source) {
            return new ShareMessage(source);
        }

        @Override
        public ShareMessage[] newArray(int size) {
            return new ShareMessage[size];
        }
    };

}
