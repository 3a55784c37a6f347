// Stand-in for the chat SDK (IMKit 2.x): a conversation's input bar. The menu row shows the
// input menus' titles; the input row's send button sends the typed text into the conversation.
package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misavan.android.kkbuluo.R;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

public class RongExtension extends LinearLayout {
    private final TextView menuTitle;
    private final LinearLayout inputRow;
    private final EditText input;
    private Conversation.ConversationType type;
    private String targetId;

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menuTitle = new TextView(context);
        menuTitle.setId(R.id.rc_menu_title);
        menuTitle.setVisibility(GONE);
        addView(menuTitle);
        inputRow = new LinearLayout(context);
        input = new EditText(context);
        input.setId(R.id.rc_edit_text);
        inputRow.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setId(R.id.rc_send_toggle);
        send.setText(android.R.string.ok);
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (!text.isEmpty() && targetId != null) {
                    RongIM.getInstance().sendMessage(Message.obtain(targetId, type, TextMessage.obtain(text)), null, null, null);
                    input.setText("");
                }
            }
        });
        inputRow.addView(send);
        addView(inputRow);
    }

    public void setConversation(Conversation.ConversationType type, String targetId) {
        this.type = type;
        this.targetId = targetId;
    }

    /** The first menu's title shows in the menu row; showFirst shows the menu in place of the input. */
    public void setInputMenu(List<InputMenu> menus, boolean showFirst) {
        menuTitle.setText(menus.isEmpty() ? "" : menus.get(0).title);
        menuTitle.setVisibility(menus.isEmpty() ? GONE : VISIBLE);
        inputRow.setVisibility(showFirst && !menus.isEmpty() ? GONE : VISIBLE);
    }

    /** No plug-in or emoticon board opens in-process. */
    public boolean isExtensionExpanded() {
        return false;
    }
}
