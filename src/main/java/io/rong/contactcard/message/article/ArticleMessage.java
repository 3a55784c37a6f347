/*
 * Carries an article or post card as a chat message of type "KKBL:DynamicCardMsg". It holds a type
 * flag and six string fields, plus sender info and burn-after-read settings inherited from
 * MessageContent. encode builds a UTF-8 JSON object, and the byte[] constructor reads it back by
 * the same keys. writeToParcel and the Parcel constructor copy the same data field by field in one
 * fixed order. On encode, title and summary pass through getEmotion to turn "[/u<hex>]" codes into
 * emoji, and the title is only sent when type is 2.
 */
package io.rong.contactcard.message.article;

import android.os.Parcel;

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
 * 文章消息
 */
@MessageTag(value = "KKBL:DynamicCardMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
@DestructionTag
public class ArticleMessage extends MessageContent {

    /**
     * type	Integer	类型 1-短动态 2-长动态 默认长动态
     * idStr	String	id
     * title    String	标题
     * summary	String	描述
     * imgUrl	String	图像
     * tagStr	String	标签
     * extra	String	额外的信息
     */
    private int type = 2;//默认长动态
    private String idStr;
    private String title;
    private String summary;
    private String imgUrl;
    private String tagStr;
    private String extra;

    /**
     * Leaves type at its default 2, equal to ContactType.DYNAMIC_LONG, so obtain builds a long
     * post unless setType is called afterwards.
     */
    public ArticleMessage(String idStr, String title, String summary, String imgUrl, String tagStr, String extra) {
        this.idStr = idStr;
        this.title = title;
        this.summary = summary;
        this.imgUrl = imgUrl;
        this.tagStr = tagStr;
        this.extra = extra;
    }

    public ArticleMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        Logger.d("jsonStr=" + jsonStr);
        try {
            // Missing keys keep the field defaults: null strings and type 2. Malformed JSON throws
            // here, so nothing is set. The user, isBurnAfterRead and burnDuration reads use
            // getters that throw on a wrong value type, so such an error is logged and any keys
            // read after it are skipped.
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("idStr")) setIdStr(jsonObject.optString("idStr"));
            if (jsonObject.has("title")) setTitle(jsonObject.optString("title"));
            if (jsonObject.has("summary")) setSummary(jsonObject.optString("summary"));
            if (jsonObject.has("imgUrl")) setImgUrl(jsonObject.optString("imgUrl"));
            if (jsonObject.has("type")) setType(jsonObject.optInt("type"));
            if (jsonObject.has("tagStr")) setTagStr(jsonObject.optString("tagStr"));
            if (jsonObject.has("extra")) setExtra(jsonObject.optString("extra"));
            if (jsonObject.has("user")) {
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

    /**
     * 把编码格式转换为emoji表情
     *
     * @param value 含 "[/u1f49a]" 形式编码的文本
     */
    private String getEmotion(String value) {
        if (value == null) {
            return null;
        }
        Pattern emotionPattern = Pattern.compile("\\[/u([0-9A-Fa-f]+)\\]");
        Matcher matcher = emotionPattern.matcher(value);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String group = matcher.group(1);
            String replacement;
            try {
                // For "Hi [/u1f49a]", group 1 is "1f49a", parsed as 128154, and Character.toChars
                // gives its surrogate pair, so the result is "Hi " followed by that emoji.
                replacement = String.valueOf(Character.toChars(Integer.parseInt(group, 16)));
            } catch (IllegalArgumentException e) {
                // Hex too long for an int, or past the Unicode range, leaves the code as written.
                replacement = matcher.group();
            }
            matcher.appendReplacement(sb, replacement);
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    public static ArticleMessage obtain(String idStr, String title, String summary, String imgUrl, String tagStr, String extra) {
        return new ArticleMessage(idStr, title, summary, imgUrl, tagStr, extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("idStr", getIdStr());
            // Only a long post (type 2) carries a title in JSON. For type 1 the key is left out,
            // and a decoder then keeps its title null.
            if(type==2){
                jsonObject.put("title", getEmotion(getTitle()));
            }
            // A null summary or title comes back from getEmotion as null, and put then leaves that
            // key out.
            jsonObject.put("summary", getEmotion(getSummary()));
            jsonObject.put("imgUrl", getImgUrl());
            jsonObject.put("type", getType());
            jsonObject.put("tagStr", getTagStr());
            jsonObject.put("extra", getExtra());
            // When there is no user info the key is left out, and the decoder's has("user") check
            // then skips setUserInfo.
            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("user", getJSONUserInfo());
            }
            // The burn flag and duration go under the keys that the byte[] constructor reads back.
            jsonObject.put("isBurnAfterRead", isDestruct());
            jsonObject.put("burnDuration", getDestructTime());
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
        Logger.d("jsonObject=" + jsonObject.toString());
        // UTF-8 matches the decoding charset in the byte[] constructor.
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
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

    public String getSummary() {
        return summary;
    }

    public String getTagStr() {
        return tagStr;
    }

    public String getTitle() {
        return title;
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

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTagStr(String tagStr) {
        this.tagStr = tagStr;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The order here must match the Parcel constructor exactly. It writes six strings with the
     * type int between imgUrl and tagStr, then the user info, the burn flag as 1 or 0, and the
     * burn duration. A mismatch shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(idStr);
        parcel.writeString(title);
        parcel.writeString(summary);
        parcel.writeString(imgUrl);
        parcel.writeInt(type);
        parcel.writeString(tagStr);
        parcel.writeString(extra);
        ParcelUtils.writeToParcel(parcel, getUserInfo());
        ParcelUtils.writeToParcel(parcel, isDestruct() ? 1 : 0); //是否阅后即焚信息
        ParcelUtils.writeToParcel(parcel, getDestructTime());     //阅后即焚消息的销毁时间
    }

    public ArticleMessage(Parcel in) {
        idStr = in.readString();
        title = in.readString();
        summary = in.readString();
        imgUrl = in.readString();
        type = in.readInt();
        tagStr = in.readString();
        extra = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        // The flag was written as an int, so only 1 reads back as true.
        setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
        setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    /**
     * Android finds this field by the name CREATOR when rebuilding a parcelled ArticleMessage.
     */
    public static final Creator<ArticleMessage> CREATOR = new Creator<ArticleMessage>() {
        @Override
        public ArticleMessage createFromParcel(Parcel source) {
            return new ArticleMessage(source);
        }

        @Override
        public ArticleMessage[] newArray(int size) {
            return new ArticleMessage[size];
        }
    };
}
