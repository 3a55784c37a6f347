/*
 * Creates a post and a comment on it through the SquareBackend rule, opens the comment detail
 * screen for that comment, then types a reply in its popup and checks that the reply shows. The
 * backend calls run in order: wire, sign in, post, then a raw comment request. After that the
 * screen is polled through SquareBackend.await. The title counter is read twice, first at "0条回复"
 * and then at "1条回复", so it shows that the reply made it into the screen's own count.
 */
package com.misavan.android.lib.weibo.ui.dynamic.comment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.library.net.http.HttpRequest;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.lib.commonbusiness.endpoint.CommentApi;
import com.misavan.android.lib.weibo.SquareBackend;
import com.misavan.android.lib.weibo.bean.TransmitSubjectBean;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommentDetailActivityTest {

    /**
     * Registered as a JUnit rule so it wraps the test, while the test body itself only calls
     * SquareBackend's static helpers.
     */
    @Rule
    public final SquareBackend backend = new SquareBackend();

    @Test
    public void aReplyTypedUnderACommentCountsAndShows() throws Exception {
        SquareBackend.wire();
        String author = SquareBackend.signIn("13900000021").userId;
        String subjectId = SquareBackend.post("新版本的地图怎么样");
        // The comment is made straight through the API rather than the UI, so the detail screen
        // opens on a comment that has no replies yet.
        HttpRequest comment = new HttpRequest(CommentApi.COMMENT_CREATE, true);
        comment.addField("objectType", "SUBJECT");
        comment.addField("objectId", subjectId);
        comment.addField("content", "比上个版本大");
        // With no setType call the response is cast to a JSONObject, and its commentId is the id
        // the screen is opened on.
        String commentId = ((JSONObject) SquareBackend.send(comment)).getString("commentId");

        // The signed-in author's userId goes in as commonObjectId, and the TransmitBean is passed
        // with both of its fields null.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity.class)
                .putExtra("commentId", commentId).putExtra("commonObjectId", author)
                .putExtra("TransmitBean", new TransmitSubjectBean(null, null));
        CommentDetailActivity activity = SquareBackend.open(CommentDetailActivity.class, intent);
        TextView title = activity.findViewById(R.id.activityTitleTv);
        // Waiting for "0条回复" confirms the detail has loaded before the bottom bar is clicked.
        SquareBackend.await(() -> "0条回复".equals(title.getText().toString()));

        activity.findViewById(R.id.rl_comment_detail_bottom).performClick();
        // The click on the bottom bar is expected to show a PopupWindow, and the shadow
        // application hands back the most recent one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et_pop_comment_content)).setText("而且更好看");
        popup.getContentView().findViewById(R.id.tv_pop_comment_send).performClick();

        SquareBackend.await(() -> "1条回复".equals(title.getText().toString()));
        // The reply row may not be laid out yet when the counter changes, and until it is,
        // findViewById returns null and the cast below would fail.
        SquareBackend.await(() -> activity.findViewById(R.id.dynamic_detail_reply_content) != null);
        assertEquals("而且更好看", ((TextView) activity.findViewById(R.id.dynamic_detail_reply_content)).getText().toString());
    }
}
