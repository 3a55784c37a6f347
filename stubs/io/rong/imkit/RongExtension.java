// Stand-in for the chat SDK (IMKit 2.x): a conversation's input bar. The menu row shows each input
// menu's title (view rc_menu_title); a menu with sub-menus opens their list, and each entry calls the
// conversation's onMenuClick(menu, sub-menu or -1); the input row's send button sends the typed text.
package io.rong.imkit;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misavan.android.kkbuluo.R;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

public class RongExtension extends LinearLayout {
    private final LinearLayout menuRow;
    private final TextView menuTitle;
    private final LinearLayout inputRow;
    private final EditText input;
    private Conversation.ConversationType type;
    private String targetId;
    private ConversationFragment fragment;

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menuRow = new LinearLayout(context);
        menuRow.setVisibility(GONE);
        menuTitle = new TextView(context);
        menuTitle.setId(R.id.rc_menu_title);
        menuRow.addView(menuTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(menuRow);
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

    public void setConversation(ConversationFragment fragment, Conversation.ConversationType type, String targetId) {
        this.fragment = fragment;
        this.type = type;
        this.targetId = targetId;
    }

    /** Each menu's title shows in the menu row; showFirst shows the menu in place of the input. */
    public void setInputMenu(List<InputMenu> menus, boolean showFirst) {
        menuRow.removeViews(1, menuRow.getChildCount() - 1);
        for (int i = 0; i < menus.size(); i++) {
            final int menu = i;
            final InputMenu item = menus.get(i);
            TextView title = i == 0 ? menuTitle : new TextView(getContext());
            if (i > 0) {
                title.setId(R.id.rc_menu_title);
                menuRow.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            title.setText(item.title);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.subMenuList == null || item.subMenuList.isEmpty()) {
                        fragment.onMenuClick(menu, -1);
                    } else {
                        new AlertDialog.Builder(getContext()).setItems(item.subMenuList.toArray(new String[0]),
                                (dialog, sub) -> fragment.onMenuClick(menu, sub)).show();
                    }
                }
            });
        }
        menuRow.setVisibility(menus.isEmpty() ? GONE : VISIBLE);
        inputRow.setVisibility(showFirst && !menus.isEmpty() ? GONE : VISIBLE);
    }

    /** No plug-in or emoticon board opens in-process. */
    public boolean isExtensionExpanded() {
        return false;
    }
}
