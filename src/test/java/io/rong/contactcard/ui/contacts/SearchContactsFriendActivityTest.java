/*
 * Tests SearchContactsFriendActivity, which gets its friends as a parcelable list in the intent
 * and filters them as text is typed. The names helper runs the main looper until it is idle and
 * then reads the name of each visible row, writing "(empty)" for a row with no name view. The test
 * covers a case-insensitive match, no match, clearing the search, and a click on a result opening
 * the chat.
 */
package io.rong.contactcard.ui.contacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import io.rong.contactcard.R;
import io.rong.contactcard.config.bean.UserSimpleBean;

@RunWith(RobolectricTestRunner.class)
public class SearchContactsFriendActivityTest {

    static UserSimpleBean friend(String id, String name) {
        // Builds the bean from JSON using its userId, loginName and userLogoUrl field names, with
        // an empty logo.
        return new Gson().fromJson("{\"userId\":\"" + id + "\",\"loginName\":\"" + name + "\",\"userLogoUrl\":\"\"}", UserSimpleBean.class);
    }

    static String names(RecyclerView list) {
        // Idling the main looper lets pending filter and layout work finish before the rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.friendname);
            // A row with no friendname view, such as the one left when nothing matches, is written
            // as "(empty)", and the trailing space is trimmed afterwards.
            names.append(name == null ? "(empty)" : name.getText()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void typingFiltersTheFriendsByNameAndAResultOpensTheChat() {
        ArrayList<UserSimpleBean> friends = new ArrayList<>();
        friends.add(friend("11", "Ann"));
        friends.add(friend("12", "Bob"));
        SearchContactsFriendActivity screen = Robolectric.buildActivity(SearchContactsFriendActivity.class,
                new Intent().putParcelableArrayListExtra("friend_list", friends)).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        EditText search = (EditText) screen.findViewById(R.id.ac_et_search);
        assertEquals("Ann Bob", names(list));

        // "aN" matches "Ann", so the filter ignores case.
        search.setText("aN");
        assertEquals("Ann", names(list));
        // Nothing matches "zz", so the list holds one row with no name.
        search.setText("zz");
        assertEquals("(empty)", names(list));
        // Clearing the text brings back the full list.
        search.setText("");
        assertEquals("Ann Bob", names(list));

        search.setText("bo");
        // Called only to idle the looper so that child 0 is Bob's row before it is clicked.
        names(list);
        list.getChildAt(0).performClick();
        // Bob's row opens a private conversation URI with his id, 12, as targetId and his name as
        // the title.
        assertEquals("rong://com.misavan.android.kkbuluo/conversation/private?targetId=12&title=Bob",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
