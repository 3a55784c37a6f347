/*
 * Carries an app promotion card as a chat message of type "KKBL:AppMsg", held as seven string
 * fields. The message travels in two forms. encode writes the fields to a UTF-8 JSON object, and
 * the byte[] constructor reads them back by the same keys. writeToParcel and the Parcel
 * constructor move it between Android components field by field in one fixed order. On encode,
 * name and tagStr first pass through getEmotion, which expands "[/u<hex>]" codes into emoji
 * characters; decoding has no reverse step, so a decoded message holds the expanded text.
 */
package io.rong.contactcard.message.app;

import android.os.Parcel;

import com.android.library.util.Logger;

import io.rong.imlib.DestructionTag;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用推广消息
 */
@MessageTag(value = "KKBL:AppMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
@DestructionTag
public class AppMessage extends MessageContent {

    // 应用id
    private String idStr;
    // 应用名字
    private String name;
    // 应用图标
    private String imgUrl;
    // 应用描述
    private String summary;
    // 应用标签
    private String tagStr;
    // 应用地址
    private String appUrl;
    // 应用额外的信息
    private String extra;

    /**
     * Stores the values as given, nulls included; obtain is a shorthand for this constructor.
     */
    public AppMessage(String idStr, String name, String imgUrl, String summary, String tagStr, String appUrl, String extra) {
        this.idStr = idStr;
        this.name = name;
        this.imgUrl = imgUrl;
        this.appUrl = appUrl;
        this.summary = summary;
        this.tagStr = tagStr;
        this.extra = extra;
    }

    /**
     * Any key missing from the JSON leaves its field null. If the bytes are not a JSON object, the
     * JSONObject constructor throws before any setter runs, so the exception is logged and every
     * field stays null.
     */
    public AppMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("idStr")) setIdStr(jsonObject.optString("idStr"));
            if (jsonObject.has("name"))setName(jsonObject.optString("name"));
            if (jsonObject.has("summary"))setSummary(jsonObject.optString("summary"));
            if (jsonObject.has("imgUrl")) setImgUrl(jsonObject.optString("imgUrl"));
            if(jsonObject.has("tagStr"))setTagStr(jsonObject.optString("tagStr"));
            if(jsonObject.has("appUrl"))setAppUrl(jsonObject.optString("appUrl"));
            if (jsonObject.has("extra")) setExtra(jsonObject.optString("extra"));
        } catch (JSONException e) {
            Logger.d("JSONException " + e.getMessage());
        }
    }

    /**
     * 把编码格式转换为emoji表情
     *
     * @param value 含 "[/u1f49a]" 形式编码的文本
     */
    private String getEmotion(String value) {
        // Turns each "[/u<hex>]" code into that code point. For example "[/u1f49a]" becomes
        // U+1F49A, written as a surrogate pair. A null value gives null, and hex above 0x10FFFF
        // leaves the code as written.
        if (value == null) {
            return null;
        }
        // The pattern is compiled on each call and needs at least one hex digit, so "[/u]" is left
        // as it is.
        Pattern emotionPattern = Pattern.compile("\\[/u([0-9A-Fa-f]+)\\]");
        Matcher matcher = emotionPattern.matcher(value);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String group = matcher.group(1);
            String replacement;
            try {
                // For "[/u1f49a]", group 1 is "1f49a", which parses to 128154, and
                // Character.toChars gives the two chars of its surrogate pair; a code below
                // 0x10000 gives one char. Hex too large for an int makes parseInt throw
                // NumberFormatException, which is an IllegalArgumentException and lands in the
                // catch too.
                replacement = String.valueOf(Character.toChars(Integer.parseInt(group, 16)));
            } catch (IllegalArgumentException e) {
                replacement = matcher.group();
            }
            // The replacement is literal emoji text or the code itself, with no '$' or '\', so
            // appendReplacement needs no quoting.
            matcher.appendReplacement(sb, replacement);
        }
        // Copies the text after the last code, or the whole value if no code matched.
        matcher.appendTail(sb);
        return sb.toString();
    }

    public static AppMessage obtain(String idStr, String name, String imgUrl, String summary, String tagStr, String appUrl, String extra) {
        return new AppMessage(idStr, name, imgUrl, summary, tagStr, appUrl, extra);
    }

    /**
     * 0 marks that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only name and tagStr have their emoji codes expanded; the other fields go out as stored. A
     * null name or tagStr comes back from getEmotion as null, and put then leaves that key out.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("idStr", getIdStr());
            jsonObject.put("name", getEmotion(getName()));
            jsonObject.put("imgUrl", getImgUrl());
            jsonObject.put("summary", getSummary());
            jsonObject.put("tagStr", getEmotion(getTagStr()));
            jsonObject.put("appUrl", getAppUrl());
            jsonObject.put("extra", getExtra());
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
        // UTF-8 here matches the charset the byte[] constructor decodes with.
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getExtra() {
        return extra;
    }

    public String getIdStr() {
        return idStr;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public String getTagStr() {
        return tagStr;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTagStr(String tagStr) {
        this.tagStr = tagStr;
    }


    /**
     * Writes the fields in the order the Parcel constructor reads them, and changing one order
     * without the other shifts every later field. writeString accepts null, so unset fields come
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(idStr);
        parcel.writeString(name);
        parcel.writeString(imgUrl);
        parcel.writeString(summary);
        parcel.writeString(tagStr);
        parcel.writeString(appUrl);
        parcel.writeString(extra);
    }

    /**
     * Reads in the order writeToParcel writes: idStr, name, imgUrl, summary, tagStr, appUrl,
     * extra.
     */
    public AppMessage(Parcel in) {
        idStr = in.readString();
        name = in.readString();
        imgUrl = in.readString();
        summary = in.readString();
        tagStr = in.readString();
        appUrl = in.readString();
        extra = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild parcelled objects;
     * createFromParcel hands off to the Parcel constructor.
     */
    public static final Creator<AppMessage> CREATOR = new Creator<AppMessage>() {
        @Override
        public AppMessage createFromParcel(Parcel source) {
            return new AppMessage(source);
        }

        @Override
        public AppMessage[] newArray(int size) {
            return new AppMessage[size];
        }
    };
}
