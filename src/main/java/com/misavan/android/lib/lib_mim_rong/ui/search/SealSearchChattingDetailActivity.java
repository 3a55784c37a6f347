/*
 * Message search inside one conversation. onCreate reads the conversation and title from the
 * parcelled SealSearchConversationResult and shows any messages passed in filterMessages. After
 * that, each edit of the search text fetches the latest messages of that conversation and keeps
 * those whose summary text contains the query. Tapping any row opens the conversation itself, not
 * the message's place in it.
 */
package com.misavan.android.lib.lib_mim_rong.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.misavan.android.kkbuluo.R;
import com.misavan.android.lib.lib_mim_rong.rong.model.SealSearchConversationResult;
import com.misavan.android.lib.lib_mim_rong.ui.BaseTitleActivity;

import app.chat.session.ChatSessionManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The messages of one conversation that contain the search text (extras: searchConversationResult,
 * filterString, and filterMessages already found); a result opens the conversation.
 */
public class SealSearchChattingDetailActivity extends BaseTitleActivity {
    private ArrayAdapter<String> adapter;
    private Conversation conversation;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seal_search_list);
        // The searchConversationResult extra is required, because the next lines read the
        // conversation and title from it.
        SealSearchConversationResult result = getIntent().getParcelableExtra("searchConversationResult");
        conversation = result.getConversation();
        title = result.getTitle();
        setTitle(title + " " + getString(R.string.seal_search_records));
        ListView list = (ListView) findViewById(R.id.seal_search_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row opens the same conversation, titled with the search result's title;
                // position is not used.
                RongIM.getInstance().startConversation(SealSearchChattingDetailActivity.this,
                        conversation.getConversationType(), conversation.getTargetId(), title);
            }
        });
        List<Message> found = getIntent().getParcelableArrayListExtra("filterMessages");
        // A missing filterMessages extra shows an empty list.
        show(found == null ? new ArrayList<Message>() : found);
        EditText input = (EditText) findViewById(R.id.seal_search_input);
        // The initial text is set before the watcher is added, so it does not start a search. The
        // messages passed in stay on screen until the user edits the text.
        input.setText(getIntent().getStringExtra("filterString"));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim().toLowerCase(Locale.ROOT));
            }
        });
    }

    private void search(final String query) {
        // Integer.MAX_VALUE asks for as many latest messages as the client returns, and the text
        // filtering then happens here.
        RongIMClient.getInstance().getLatestMessages(conversation.getConversationType(), conversation.getTargetId(), Integer.MAX_VALUE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        List<Message> found = new ArrayList<>();
                        for (Message m : messages) {
                            // The same rule as the session search applies: an empty query matches
                            // nothing, and matching is case-insensitive on the summary text.
                            if (!query.isEmpty() && text(m).toLowerCase(Locale.ROOT).contains(query)) {
                                found.add(m);
                            }
                        }
                        show(found);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        // A failed fetch clears the list instead of keeping the earlier results.
                        show(new ArrayList<Message>());
                    }
                });
    }

    private String text(Message m) {
        // String.valueOf keeps a null summary from breaking toLowerCase by turning it into the
        // text null.
        return String.valueOf(ChatSessionManager.getInstance().summary(m.getContent()));
    }

    private void show(List<Message> messages) {
        adapter.clear();
        for (Message m : messages) {
            // Each row shows the send time as month-day and 24-hour time, with the summary on a
            // second line.
            adapter.add(DateFormat.format("MM-dd HH:mm", m.getSentTime()) + "\n" + text(m));
        }
    }
}
