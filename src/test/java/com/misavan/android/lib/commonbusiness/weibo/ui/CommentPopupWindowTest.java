/*
 * Drives the comment popup over another user's post against an in-process square backend held by a
 * JUnit rule. openPost sets up the two users and the post, then opens the reader's detail page and
 * shows the popup. One test sends a comment with forwarding checked and sees it listed under the
 * post and the forward count rise. The other shows the popup's input length following the server's
 * comment limit.
 */
package com.misavan.android.lib.commonbusiness.weibo.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misavan.android.kkbuluo.R;
import com.misavan.android.lib.weibo.SquareBackend;
import com.misavan.android.lib.weibo.ui.dynamic.DynamicDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentPopupWindowTest {

    /**
     * The rule must be a public field for JUnit to apply it around each test.
     */
    @Rule
    public final SquareBackend backend = new SquareBackend();

    /** Another user's post open in its detail, with the comment popup shown over it. */
    private static DynamicDetailActivity openPost(String author, String reader) throws Exception {
        SquareBackend.wire();
        SquareBackend.signIn(author);
        String subjectId = SquareBackend.post("今天的副本掉落真好");
        SquareBackend.signIn(reader);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class)
                .putExtra("topicId", subjectId);
        DynamicDetailActivity activity = SquareBackend.open(DynamicDetailActivity.class, intent);
        // The comment control is only used once the post's detail has loaded, so the popup refers
        // to a known post.
        SquareBackend.await(() -> activity.getDynamicDetail() != null);
        activity.findViewById(R.id.ll_dynamic_detail_bottom_comment).performClick();
        return activity;
    }

    private static View popup() {
        // The popup is attached to the application, so it is found through the application's
        // shadow rather than the activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void aCommentTypedInThePopupShowsUnderThePostAndIsForwardedToo() throws Exception {
        DynamicDetailActivity activity = openPost("13900000031", "13900000032");
        View popup = popup();
        ((EditText) popup.findViewById(R.id.et_pop_comment_content)).setText("恭喜恭喜");
        ((CheckBox) popup.findViewById(R.id.cb_pop_comment_transmit)).setChecked(true);
        popup.findViewById(R.id.tv_pop_comment_send).performClick();

        // The comment row is built only after the send's response, so its view is awaited before
        // the toast and text are read.
        SquareBackend.await(() -> activity.findViewById(R.id.tv_dynamic_detail_item_desc) != null);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("恭喜恭喜", ((TextView) activity.findViewById(R.id.tv_dynamic_detail_item_desc)).getText().toString());
        SquareBackend.await(() -> "转发 1".equals(((TextView) activity.findViewById(R.id.tv_dynamic_detail_radio1)).getText().toString()));
    }

    @Test
    public void textPastTheServersCommentLimitIsRefused() throws Exception {
        openPost("13900000033", "13900000034");
        EditText editor = popup().findViewById(R.id.et_pop_comment_content);
        // The server allows 140 characters, more than the popup's own default of 100.
        SquareBackend.await(() -> ((InputFilter.LengthFilter) editor.getFilters()[0]).getMax() == 140);
        // Typing 150 characters leaves 140 in the box, because the length filter cuts the text to
        // the server's limit.
        editor.setText(new String(new char[150]).replace('\0', '长'));
        assertEquals(140, editor.length());
    }
}
