/*
 * Carries a shared game room card: ID, title, description, icon URL and the sharer's user ID, plus
 * the user info kept by the MessageContent base class. encode and the byte[] constructor move
 * these through a UTF-8 JSON body, with the user info under a nested "user" object. writeToParcel
 * and the Parcel constructor use one fixed order with the user info last. Text fields are sent as
 * stored, with no conversion.
 */
package io.rong.contactcard.message.esport;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.library.util.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.DestructionTag;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏房间 分享
 */
@DestructionTag
@MessageTag(value = "KK:RURCGameLinkedMsg", flag = 3)
public class GameRoomMessage extends MessageContent {
    /**
     * 游戏ID 房间ID
     */
    private String gameId;
    /**
     * 游戏名
     */
    private String gameTitle;
    /**
     * 游戏其他描述
     */
    private String gameContent;
    /**
     * 游戏头像
     */
    private String gameIcon;
    /**
     * 分享者的用户id
     */
    private String shareUserId;

    /**
     * Rebuilds messages from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<GameRoomMessage> CREATOR = new Parcelable.Creator<GameRoomMessage>() {
        @Override
        public GameRoomMessage createFromParcel(Parcel in) {
            return new GameRoomMessage(in);
        }

        @Override
        public GameRoomMessage[] newArray(int size) {
            return new GameRoomMessage[size];
        }
    };

    public GameRoomMessage() {
    }

    /**
     * Reads the five strings in writeToParcel's order, then the user info that ParcelUtils wrote
     * last; both sides must change together.
     */
    public GameRoomMessage(Parcel in) {
        this.gameId = in.readString();
        this.gameTitle = in.readString();
        this.gameContent = in.readString();
        this.gameIcon = in.readString();
        this.shareUserId = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public GameRoomMessage(String gameId, String gameTitle, String gameContent, String gameIcon, String shareUserId) {
        this.gameId = gameId;
        this.gameTitle = gameTitle;
        this.gameContent = gameContent;
        this.gameIcon = gameIcon;
        this.shareUserId = shareUserId;
    }

    /**
     * Keys absent from the JSON leave their fields null. Malformed JSON, or a "user" value that is
     * not an object, raises JSONException, which is logged. Because "user" is handled last, the
     * five strings are already set when it fails.
     */
    public GameRoomMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("gameId")) {
                setGameId(jsonObj.optString("gameId"));
            }
            if (jsonObj.has("gameTitle")) {
                setGameTitle(jsonObj.optString("gameTitle"));
            }
            if (jsonObj.has("gameContent")) {
                setGameContent(jsonObj.optString("gameContent"));
            }
            if (jsonObj.has("gameIcon")) {
                setGameIcon(jsonObj.optString("gameIcon"));
            }
            if (jsonObj.has("shareUserId")) {
                setShareUserId(jsonObj.optString("shareUserId"));
            }

            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            Logger.d("JSONException " + e.getMessage());
        }
    }

    /**
     * Same as the five-argument constructor; user info stays unset until setUserInfo is called.
     */
    public static GameRoomMessage obtain(String gameId, String gameTitle, String gameContent, String gameIcon, String shareUserId) {
        return new GameRoomMessage(gameId, gameTitle, gameContent, gameIcon, shareUserId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null string fields are left out of the body, since put with null drops the key. Any
     * exception is logged, and the bytes of the keys added so far are still returned.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("gameId", getGameId());
            jsonObj.put("gameTitle", getGameTitle());
            jsonObj.put("gameContent", getGameContent());
            jsonObj.put("gameIcon", getGameIcon());
            jsonObj.put("shareUserId", getShareUserId());

            // "user" is written only when the base class has user info, so otherwise the receiver
            // leaves its user info unset.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getGameContent() {
        return gameContent;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public String getShareUserId() {
        return shareUserId;
    }

    public void setGameContent(String gameContent) {
        this.gameContent = gameContent;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }


    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gameId);
        dest.writeString(this.gameTitle);
        dest.writeString(this.gameContent);
        dest.writeString(this.gameIcon);
        dest.writeString(this.shareUserId);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }
}
