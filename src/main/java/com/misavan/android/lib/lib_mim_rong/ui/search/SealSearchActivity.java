/*
 * Live search over the chat sessions. Each text change stores a lower-cased query and asks
 * ChatSessionManager to load the sessions again, with this activity as the listener. onSessions
 * then rebuilds the list from the sessions whose name or latest message contains the query.
 * results and the adapter rows keep the same order, so a tapped position opens the matching
 * session.
 */
package com.misavan.android.lib.lib_mim_rong.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.misavan.android.kkbuluo.R;
import com.misavan.android.lib.lib_mim_rong.ui.BaseTitleActivity;

import app.chat.session.ChatSessionManager;
import app.chat.session.conversation.ConversationOpener;
import app.session.callback.SessionsListener;
import app.session.info.SessionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Searches the chat tab's sessions by name and latest message; a result opens its conversation.
 */
public class SealSearchActivity extends BaseTitleActivity implements SessionsListener {
    /**
     * Parallel to the adapter: index i here is the session behind row i.
     */
    private final List<SessionInfo> results = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String query = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seal_search_list);
        setTitle(getString(R.string.seal_search));
        ListView list = (ListView) findViewById(R.id.seal_search_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ConversationOpener.open(SealSearchActivity.this, results.get(position));
            }
        });
        ((EditText) findViewById(R.id.seal_search_input)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed and lower-cased with Locale.ROOT so matching does not depend on the
                // device language; for example, " Hello " becomes hello.
                query = s.toString().trim().toLowerCase(Locale.ROOT);
                ChatSessionManager.getInstance().loadSessions(SealSearchActivity.this);
            }
        });
    }

    @Override
    public void onSessions(List<SessionInfo> sessions) {
        // Both lists are cleared before they are refilled, so they stay aligned for onItemClick.
        results.clear();
        adapter.clear();
        for (SessionInfo s : sessions) {
            // String.valueOf turns a null text into the string null, so the contains check never
            // receives null; the name is handled the same way.
            String text = String.valueOf(s.getLastMessage().getText());
            // An empty query matches nothing, so clearing the input empties the list.
            if (!query.isEmpty() && (String.valueOf(s.getName()).toLowerCase(Locale.ROOT).contains(query)
                    || text.toLowerCase(Locale.ROOT).contains(query))) {
                results.add(s);
                adapter.add(s.getName() + "\n" + text);
            }
        }
    }
}
