/*
 * Static helpers that open a picker screen and then pass the picker's result on as a shared chat
 * message. The caller first opens the picker with startSelect, which uses SELECT_CODE. The
 * caller's onActivityResult then hands requestCode, resultCode and the result Intent to one of the
 * share methods. Those methods do nothing unless the code is SELECT_CODE and the result is
 * RESULT_OK. They copy the picked target and conversation type, plus the message under its own
 * key, into an Intent that opens ContactDetailActivity. shareGame is different: it sends a game
 * room message at once as a private conversation, without checking any request code.
 */
package io.rong.contactcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import io.rong.contactcard.message.app.AppMessage;
import io.rong.contactcard.message.contact.ContactMessage;
import io.rong.contactcard.message.esport.GameRoomMessage;
import io.rong.contactcard.message.game.GameMessage;
import io.rong.contactcard.message.game.GamePartMessage;
import io.rong.contactcard.message.share.ShareMessage;
import io.rong.contactcard.ui.share.ContactDetailActivity;
import io.rong.contactcard.ui.share.ContactListActivity;
import io.rong.contactcard.ui.share.ShareMainActivity;
import io.rong.contactcard.ui.share.ShareToGroupActivity;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ChatShareUtils {
    /**
     * Only results carrying this request code get past the guard in the share methods.
     */
    private static final int SELECT_CODE = 0x37;
    /**
     * Public so callers can recognise results from the friend and group pickers; none of the share
     * methods here accept this code.
     */
    public static final int SELECT_NEW_CODE = 0x38;

    /**
     * Wraps the app details in an AppMessage with a fixed label and an empty final argument, and
     * tags it as msgType 2.
     */
    public static void shareApp(Activity activity, int requestCode, int resultCode, Intent data, String appName, String appIntroduction, String imageUrl,
                                String appUid, String appUrl, boolean isOpenBrowser) {
        // The result Intent is read only inside this guard, so a cancelled pick (where data can be
        // null) returns without touching it.
        if (requestCode == SELECT_CODE && resultCode == Activity.RESULT_OK) {
            AppMessage appMessage = new AppMessage(appName, appIntroduction, imageUrl, appUid, "推荐应用", appUrl, "");
            Intent intent = new Intent(activity, ContactDetailActivity.class);
            intent.putExtra("appMessage", appMessage);
            intent.putExtra("msgType", 2);
            intent.putExtra("conversationType", getConversationType(data));
            // If the picker did not set these extras, getStringExtra gives null and that null is
            // passed on unchanged.
            intent.putExtra("targetId", data.getStringExtra("selectId"));
            intent.putExtra("targetName", data.getStringExtra("selectName"));
            activity.startActivity(intent);
        }
    }

    //转发个人名片
    public static void sharePERSONAL(Context context, int requestCode, int resultCode, Intent data, String uid, String name, String image) {
        // Card type 1 picks the personal-card title in shareCard; guild and group use 2 and 3.
        shareCard(context, requestCode, resultCode, data, uid, name, image, 1);
    }

    //转发公会名片
    public static void shareGUILD(Context context, int requestCode, int resultCode, Intent data, String uid, String name, String image) {
        shareCard(context, requestCode, resultCode, data, uid, name, image, 2);
    }

    //转发群成名片
    public static void shareGROUP(Context context, int requestCode, int resultCode, Intent data, String uid, String name, String image) {
        shareCard(context, requestCode, resultCode, data, uid, name, image, 3);
    }

    /**
     * The int type is used twice: it picks the title text and it is stored in the ContactMessage.
     * For example, shareGUILD passes 2, so the title is "公会号名片". Type 0, or any value not listed,
     * leaves the title empty.
     */
    private static void shareCard(Context context, int requestCode, int resultCode, Intent data, String uid, String name, String image, int type) {
        if (requestCode == SELECT_CODE && resultCode == Activity.RESULT_OK) {
            String title = "";
            switch (type) {
                case 0:
                    title = "";
                    break;
                case 1:
                    title = "个人名片";
                    break;
                case 2:
                    title = "公会号名片";
                    break;
                case 3:
                    title = "部落群名片";
                    break;
            }
            ContactMessage message = ContactMessage.obtain(uid, name, image, type, title, "");
            Intent intent = new Intent(context, ContactDetailActivity.class);
            intent.putExtra("contactMessage", message);
            intent.putExtra("conversationType", getConversationType(data));
            // Unlike the other share methods, this passes on the picker's "contact" Parcelable and
            // sets no msgType extra. The cast makes the call use the Parcelable overload of
            // putExtra.
            intent.putExtra("contact", (Parcelable) data.getParcelableExtra("contact"));
            intent.putExtra("targetId", data.getStringExtra("selectId"));
            intent.putExtra("targetName", data.getStringExtra("selectName"));
            context.startActivity(intent);
        }
    }

    //分享游戏的房间
    public static void shareGame(Intent data, String ruid, String name, String image) {
        // No request-code or result check happens here; data must be non-null because "selectId"
        // is read from it directly.
        GameRoomMessage message = new GameRoomMessage(ruid,
                "开黑房邀请", "快进开黑房和我一起战斗吧！",
                name, image);

        // The conversation type is fixed to PRIVATE, even if the picker returned another
        // conversationType. All callback methods are empty, so nothing here reacts to the send
        // result.
        RongIM.getInstance().sendMessage(Message.obtain(data.getStringExtra("selectId"),
                Conversation.ConversationType.PRIVATE, message),
                "[开黑房邀请]", null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                    }
                });
    }

    /**
     * A dynamic post is forwarded under the key "shareMessage" as msgType 1.
     */
    public static void shareDynamic(Context context, int requestCode, int resultCode, Intent data, ShareMessage message) {
        if (requestCode == SELECT_CODE && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(context, ContactDetailActivity.class);
            intent.putExtra("shareMessage", message);
            intent.putExtra("msgType", 1);
            intent.putExtra("conversationType", getConversationType(data));
            intent.putExtra("targetId", data.getStringExtra("selectId"));
            intent.putExtra("targetName", data.getStringExtra("selectName"));
            context.startActivity(intent);
        }
    }

    /**
     * A game card is forwarded under the key "gameMessage" as msgType 3.
     */
    public static void shareGameCard(Context context, int requestCode, int resultCode, Intent data, GameMessage message) {
        if (requestCode == SELECT_CODE && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(context, ContactDetailActivity.class);
            intent.putExtra("gameMessage", message);
            intent.putExtra("msgType", 3);
            intent.putExtra("conversationType", getConversationType(data));
            intent.putExtra("targetId", data.getStringExtra("selectId"));
            intent.putExtra("targetName", data.getStringExtra("selectName"));
            context.startActivity(intent);
        }
    }

    /**
     * A game part is forwarded under the key "gamePartMessage" as msgType 4.
     */
    public static void shareGamePart(Context context, int requestCode, int resultCode, Intent data, GamePartMessage message) {
        if (requestCode == SELECT_CODE && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(context, ContactDetailActivity.class);
            intent.putExtra("gamePartMessage", message);
            intent.putExtra("msgType", 4);
            intent.putExtra("conversationType", getConversationType(data));
            intent.putExtra("targetId", data.getStringExtra("selectId"));
            intent.putExtra("targetName", data.getStringExtra("selectName"));
            context.startActivity(intent);
        }
    }

    /**
     * Falls back to PRIVATE when the picker stored no conversationType. A stored Serializable of
     * any other type makes the cast throw.
     */
    private static Conversation.ConversationType getConversationType(Intent data) {
        Conversation.ConversationType type;
        if ((type = (Conversation.ConversationType) data.getSerializableExtra("conversationType")) == null)
            type = Conversation.ConversationType.PRIVATE;
        return type;
    }

    /**
     * This must be used before the share methods, because only results with SELECT_CODE pass their
     * guard.
     */
    public static void startSelect(Activity activity) {
        Intent intent = new Intent(activity, ShareMainActivity.class);
        activity.startActivityForResult(intent, SELECT_CODE);
    }


    public static void startSelectFriends(Activity fragment) {
        Intent intent = new Intent(fragment, ContactListActivity.class);
        fragment.startActivityForResult(intent, SELECT_NEW_CODE);
    }

    public static void startSelectFriends(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), ContactListActivity.class);
        fragment.startActivityForResult(intent, SELECT_NEW_CODE);
    }

    /**
     * Uses the same code as the friend pickers, so the request code alone cannot tell a group
     * result from a friend result.
     */
    public static void startSelectGroups(Activity activity) {
        Intent intent = new Intent(activity, ShareToGroupActivity.class);
        activity.startActivityForResult(intent, SELECT_NEW_CODE);
    }

}
