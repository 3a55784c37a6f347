package com.misavan.android.lib.commonbusiness.weibo.ui.writesubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.misavan.android.kkbuluo.R;
import com.misavan.android.lib.weibo.SquareBackend;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WriteSubjectActivityTest {

    @ClassRule
    public static final SquareBackend BACKEND = new SquareBackend();

    private static void send(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.normal_content_et)).setText(text);
        activity.findViewById(R.id.extraRightTv).performClick();
    }

    @Test
    public void refusesEmptyShortAndLongTextThenPosts() throws Exception {
        SquareBackend.wire();
        SquareBackend.signIn("13900000001");
        WriteSubjectActivity activity = Robolectric.buildActivity(WriteSubjectActivity.class).setup().get();
        EditText editor = activity.findViewById(R.id.normal_content_et);
        // The length limits come from the backend before anything is sent.
        SquareBackend.await(() -> editor.getFilters().length > 0);

        send(activity, "");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        send(activity, "短");
        assertEquals("内容不能少于5个字", ShadowToast.getTextOfLatestToast());
        send(activity, new String(new char[201]).replace('\0', '长'));
        assertEquals("内容不能超过200个字", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        send(activity, "今晚一起开黑吗");
        SquareBackend.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("发表成功"));
    }
}
