/*
 * Shows a plain list of friend names, filled asynchronously by the contact card plug-in's
 * provider, and returns the tapped friend as an activity result. The adapter holds only names,
 * while the friends list holds the matching UserInfo at the same index. The callback rebuilds both
 * together, and the click handler relies on that alignment to turn a row position back into a
 * user.
 */
package io.rong.contactcard.ui.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.misavan.android.lib.lib_mim_rong.ui.BaseTitleActivity;

import io.rong.contactcard.ContactCardExtensionModule;
import io.rong.contactcard.IContactCardInfoProvider;
import io.rong.contactcard.R;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a friend from the contacts the card plug-in's provider gives; the pick comes back as
 * selectId and selectName.
 */
public class ContactListActivity extends BaseTitleActivity {
    /**
     * Kept index-aligned with the adapter's names: entry i here is the user behind row i. A click
     * therefore reads id and name from this list, not from the adapter.
     */
    private final List<UserInfo> friends = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        setContentView(list);
        setTitle(getString(R.string.contact_list_title));
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is only valid while friends and the adapter have the same order and
                // length, which the callback below maintains.
                setResult(RESULT_OK, new Intent().putExtra("selectId", friends.get(position).getUserId())
                        .putExtra("selectName", friends.get(position).getName()));
                finish();
            }
        });
        ContactCardExtensionModule.getInstance().getContactCardInfoProvider().getContactAllInfoProvider(
                new IContactCardInfoProvider.IContactCardInfoCallback() {
                    @Override
                    public void getContactCardInfoCallback(List<? extends UserInfo> result) {
                        // Both collections are cleared before refilling, so a callback that
                        // arrives more than once replaces the list instead of duplicating rows. A
                        // null result leaves the list empty.
                        friends.clear();
                        adapter.clear();
                        if (result != null) {
                            for (UserInfo user : result) {
                                friends.add(user);
                                adapter.add(user.getName());
                            }
                        }
                    }
                });
    }
}
