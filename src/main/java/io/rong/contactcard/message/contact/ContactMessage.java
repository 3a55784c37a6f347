/*
 * Carries a card message with an ID, name, image URL, integer type, tag and extra string, and
 * converts it both ways between a UTF-8 JSON body and an Android Parcel. encode and the byte[]
 * constructor use the same six JSON keys. writeToParcel and the Parcel constructor share one fixed
 * field order that must stay in step. encode passes the name and tag through getEmotion, which
 * turns [/u<hex>] tokens into real characters, and decoding does not reverse this, so a decoded
 * message holds the converted text.
 */
package io.rong.contactcard.message.contact;

import android.os.Parcel;
import android.os.Parcelable;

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
 * 联系人
 */
@DestructionTag
@MessageTag(value = "KKBL:ContactCardMsg", flag = 3)
public class ContactMessage extends MessageContent {

    /**
     * 消息的类型
     */
    private int type;
    /**
     * 名片的UserID和聊天室的id
     */
    private String idStr;
    /**
     * 名片用户的昵称,聊天室的名称
     */
    private String name;
    /**
     * 名片用户的头像,聊天室的头像
     */
    private String imgUrl;
    /**
     * 消息UI 消息标签
     */
    private String tagStr;
    /**
     * 扩展参数
     */
    private String extra;

    /**
     * Android uses this to rebuild messages from a Parcel; it delegates to the Parcel constructor,
     * so the read order lives in one place.
     */
    public static final Parcelable.Creator<ContactMessage> CREATOR = new Parcelable.Creator<ContactMessage>() {
        @Override
        public ContactMessage createFromParcel(Parcel in) {
            return new ContactMessage(in);
        }

        @Override
        public ContactMessage[] newArray(int size) {
            return new ContactMessage[size];
        }
    };

    public ContactMessage() {
    }

    /**
     * Reads in the order writeToParcel writes: idStr, name, imgUrl, type, tagStr, extra.
     * Reordering either side alone shifts values into the wrong fields or misreads the int.
     */
    public ContactMessage(Parcel in) {
        this.idStr = in.readString();
        this.name = in.readString();
        this.imgUrl = in.readString();
        this.type = in.readInt();
        this.tagStr = in.readString();
        this.extra = in.readString();
    }

    public ContactMessage(String message, String name, String headUrl, int type, String tagStr, String extra) {
        // The first parameter is stored as the ID, not as message text.
        this.idStr = message;
        this.name = name;
        this.imgUrl = headUrl;
        this.type = type;
        this.tagStr = tagStr;
        this.extra = extra;
    }


    /**
     * Only keys present in the JSON are applied, so a missing key leaves its field null, or 0 for
     * type. Malformed JSON fails in the JSONObject constructor and is logged rather than thrown,
     * leaving every field at its default.
     */
    public ContactMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("idStr")) {
                setIdStr(jsonObj.optString("idStr"));
            }
            if (jsonObj.has("name")) {
                setName(jsonObj.optString("name"));
            }
            if (jsonObj.has("imgUrl")) {
                setImgUrl(jsonObj.optString("imgUrl"));
            }
            if (jsonObj.has("type")) {
                setType(jsonObj.optInt("type"));
            }
            if (jsonObj.has("tagStr")) {
                setTagStr(jsonObj.optString("tagStr"));
            }
            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }
        } catch (JSONException e) {
            Logger.d("JSONException " + e.getMessage());

        }
    }

    /*处理APP上传的带有[/u****]作为表情的数据,使其在融云中也能较好的显示*/
    private String getEmotion(String input) {
        if (input == null) {
            return null;
        }
        // Each [/u<hex>] token becomes the code point with that hex value. For example, "a[/u41]b"
        // gives "aAb", and 1F600 becomes a surrogate pair. Text without tokens is returned
        // unchanged, and so is a token whose hex is too long for an int or past the Unicode range.
        Pattern pattern = Pattern.compile("\\[/u([0-9A-Fa-f]+)\\]");
        Matcher matcher = pattern.matcher(input);
        // appendReplacement needs a StringBuffer; each call copies the text before the match and
        // then the replacement.
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String replacement;
            try {
                // Integer.parseInt throws NumberFormatException on overflow and Character.toChars
                // throws IllegalArgumentException above 0x10FFFF; NumberFormatException is a
                // subclass, so this one catch keeps the original token in both cases.
                replacement = String.valueOf(Character.toChars(Integer.parseInt(matcher.group(1), 16)));
            } catch (IllegalArgumentException e) {
                replacement = matcher.group();
            }
            matcher.appendReplacement(sb, replacement);
        }
        // Without appendTail the text after the last token would be dropped, e.g. "a[/u41]bc"
        // would give "aA".
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * Same as the six-argument constructor; the first argument becomes idStr.
     */
    public static ContactMessage obtain(String message, String name, String headUrl, int type, String tagStr, String extra) {
        return new ContactMessage(message, name, headUrl, type, tagStr, extra);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        // JSONObject.put with a null value leaves the key out, so null fields are absent from the
        // body and decode back to null. Only name and tagStr are converted by getEmotion. If a put
        // fails, the bytes are still returned with whatever keys were added before it.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("idStr", getIdStr());
            jsonObj.put("name", getEmotion(getName()));
            jsonObj.put("imgUrl", getImgUrl());
            jsonObj.put("type", getType());
            jsonObj.put("tagStr", getEmotion(getTagStr()));
            jsonObj.put("extra", getExtra());
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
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

    public String getTagStr() {
        return tagStr;
    }

    public int getType() {
        return type;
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

    public void setTagStr(String tagStr) {
        this.tagStr = tagStr;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.idStr);
        dest.writeString(this.name);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.type);
        dest.writeString(this.tagStr);
        dest.writeString(this.extra);
    }
}
