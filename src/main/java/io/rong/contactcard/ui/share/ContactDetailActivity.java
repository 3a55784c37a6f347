/*
 * Reads the target chat and one message content from the launching intent, then renders that
 * content with the message provider registered for its class, so the preview looks like the chat
 * row. The field values set in onCreate are shared by the preview, the title lookup and the send
 * path, so they must be read before anything else uses them. Cancel only finishes. Send posts the
 * same content to the same target, with the provider's summary as push text, and finishes only
 * once delivery succeeds.
 */
package io.rong.contactcard.ui.share;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misavan.android.lib.lib_mim_rong.ui.BaseTitleActivity;

import io.rong.contactcard.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * Confirms a card before it goes into a chat: shows the chat's name and the card as its row will
 * show it, and sends it. Extras (ChatShareUtils): conversationType, targetId, optional targetName,
 * and the card: contactMessage, or msgType 1 shareMessage, 2 appMessage, 3 gameMessage,
 * 4 gamePartMessage.
 */
public class ContactDetailActivity extends BaseTitleActivity {
    /**
     * The msgType extra is used directly as an index into this array. For example, msgType 3 reads
     * the "gameMessage" extra, and a missing msgType falls back to index 0. A value outside 0 to 4
     * throws ArrayIndexOutOfBoundsException in onCreate.
     */
    private static final String[] CARD_EXTRAS = {"contactMessage", "shareMessage", "appMessage", "gameMessage", "gamePartMessage"};

    private Conversation.ConversationType type;
    private String targetId;
    private MessageContent card;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_detail);
        setTitle(getString(R.string.contact_detail_title));
        // type and targetId are stored before the preview is bound, because the preview's Message
        // and targetName() both read them.
        type = (Conversation.ConversationType) getIntent().getSerializableExtra("conversationType");
        targetId = getIntent().getStringExtra("targetId");
        // The card's runtime class picks the provider a few lines below. If the chosen extra is
        // absent, card is null and card.getClass() throws.
        card = (MessageContent) getIntent().getParcelableExtra(getIntent().hasExtra("msgType")
                ? CARD_EXTRAS[getIntent().getIntExtra("msgType", 0)] : CARD_EXTRAS[0]);
        ((TextView) findViewById(R.id.contact_detail_target)).setText(targetName());

        ViewGroup container = (ViewGroup) findViewById(R.id.contact_detail_card);
        IContainerItemProvider.MessageProvider provider = RongContext.getInstance().getMessageTemplate(card.getClass());
        View row = provider.newView(this, container);
        // The UIMessage is built only so bindView has a message to draw from; nothing is sent
        // here. Position 0 is passed because this is the only row.
        provider.bindView(row, 0, card, new UIMessage(Message.obtain(targetId, type, card)));
        container.addView(row);

        findViewById(R.id.contact_detail_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.contact_detail_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The summary is taken at click time from the same provider that drew the preview,
                // and becomes the push content for the sent message.
                send(provider.getContentSummary(ContactDetailActivity.this, card).toString());
            }
        });
    }

    /**
     * Looks in the group cache for GROUP chats and in the user cache for every other type. On a
     * miss it falls back to the targetName extra, then to the raw id. For example, a private chat
     * with uncached user "u9" and no targetName shows "u9".
     */
    private String targetName() {
        if (type == Conversation.ConversationType.GROUP) {
            Group group = RongContext.getInstance().getGroupInfoFromCache(targetId);
            if (group != null) {
                return group.getName();
            }
        } else {
            UserInfo user = RongContext.getInstance().getUserInfoFromCache(targetId);
            if (user != null) {
                return user.getName();
            }
        }
        String name = getIntent().getStringExtra("targetName");
        return name != null ? name : targetId;
    }

    private void send(String pushContent) {
        // The push data argument is null. Only onSuccess closes the screen; onError shows a toast
        // and leaves the screen open, so Send can be pressed again.
        RongIM.getInstance().sendMessage(Message.obtain(targetId, type, card), pushContent, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                showToast(getString(R.string.contact_detail_sent));
                finish();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                showToast(getString(R.string.contact_detail_failed));
            }
        });
    }
}
