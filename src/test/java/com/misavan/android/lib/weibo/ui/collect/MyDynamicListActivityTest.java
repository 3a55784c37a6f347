/*
 * Checks the four "my" lists of MyDynamicListActivity against the local backend. One user posts. A
 * second user posts, then comments on, likes and collects the first user's post. Each list, chosen
 * by the SubjectApi name put on the intent, must then show the expected text in its first row. The
 * rule starts and stops the backend and closes every list screen the test opened.
 */
package com.misavan.android.lib.weibo.ui.collect;

import android.content.Intent;
import android.widget.TextView;

import com.android.library.net.http.HttpRequest;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.lib.commonbusiness.endpoint.CommentApi;
import com.misavan.android.lib.commonbusiness.social.interaction.action.InteractionActionType;
import com.misavan.android.lib.weibo.SquareBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.subject.query.SubjectApi;

@RunWith(RobolectricTestRunner.class)
public class MyDynamicListActivityTest {

    @Rule
    public final SquareBackend backend = new SquareBackend();

    /** Opens the list as the "me" tab does and waits for its first row to read text. */
    private static void assertFirstRow(SubjectApi list, String text) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyDynamicListActivity.class);
        MyDynamicListActivity.companion.setEnumName(intent, list.name());
        MyDynamicListActivity.companion.setTitle(intent, "我的");
        MyDynamicListActivity activity = SquareBackend.open(MyDynamicListActivity.class, intent);
        SquareBackend.await(() -> activity.findViewById(R.id.item_summary_tv) != null
                && text.equals(((TextView) activity.findViewById(R.id.item_summary_tv)).getText().toString()));
    }

    @Test
    public void myPostsCommentsLikesAndCollectionsListWhatIDid() throws Exception {
        // wire runs before any sign-in or request because it installs the app's response handling
        // and the request interceptor. The second signIn switches the session, so the comment,
        // like and collect are made by the second user on the first user's post.
        SquareBackend.wire();
        SquareBackend.signIn("13900000041");
        String theirs = SquareBackend.post("谁来一起打排位");
        SquareBackend.signIn("13900000042");
        SquareBackend.post("我刚上了钻石");
        HttpRequest comment = new HttpRequest(CommentApi.COMMENT_CREATE, true);
        comment.addField("objectType", "SUBJECT");
        comment.addField("objectId", theirs);
        comment.addField("content", "带我一个");
        SquareBackend.send(comment);
        HttpRequest like = new HttpRequest(InteractionActionType.LIKE, true);
        like.addField("objectId", theirs);
        like.addField("likeObjectType", "SUBJECT");
        SquareBackend.send(like);
        HttpRequest collect = new HttpRequest(InteractionActionType.CREATE_COLLECT, true);
        collect.addField("objectId", theirs);
        collect.addField("objectType", "SUBJECT");
        SquareBackend.send(collect);

        // The own-posts list shows the second user's post. The comment list shows the comment
        // text. The like and collect lists both show the first user's post that was liked and
        // collected.
        assertFirstRow(SubjectApi.MY_CREATE_SUBJECT_QUERY, "我刚上了钻石");
        assertFirstRow(SubjectApi.MY_COMMENT_SUBJECT_QUERY, "带我一个");
        assertFirstRow(SubjectApi.MY_LIKE_SUBJECT_QUERY, "谁来一起打排位");
        assertFirstRow(SubjectApi.MY_COLLECT_SUBJECT_QUERY, "谁来一起打排位");
    }
}
