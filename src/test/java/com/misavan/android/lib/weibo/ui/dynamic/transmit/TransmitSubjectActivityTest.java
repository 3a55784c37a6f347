/*
 * Checks a forward with a comment from end to end. One user posts, a second user fetches that
 * post's detail, and the second user then forwards it from TransmitSubjectActivity with some text.
 * The post's forward list is then queried to confirm the forward was stored. Each signIn switches
 * the acting user, so every request made after the second signIn is sent as the forwarding user.
 */
package com.misavan.android.lib.weibo.ui.dynamic.transmit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.android.library.net.http.HttpRequest;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.lib.weibo.SquareBackend;
import com.misavan.android.lib.weibo.bean.TransmitListBean;
import com.misavan.android.lib.weibo.bean.TransmitSubjectBean;
import com.misavan.android.lib.weibo.bean.detail.DynamicDetailBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.subject.query.SubjectApi;

@RunWith(RobolectricTestRunner.class)
public class TransmitSubjectActivityTest {

    @Rule
    public final SquareBackend backend = new SquareBackend();

    @Test
    public void aForwardWithACommentAppearsUnderThePost() throws Exception {
        SquareBackend.wire();
        SquareBackend.signIn("13900000011");
        String subjectId = SquareBackend.post("周末有人组队吗");
        // Switches the acting user, so the detail query and the forward below both come from this
        // second account.
        SquareBackend.signIn("13900000012");
        HttpRequest detail = new HttpRequest(SubjectApi.SUBJECT_DETAIL_BY_LOGIN, true);
        // setType makes send parse the reply into a DynamicDetailBean instead of a raw JSON
        // object.
        detail.setType(DynamicDetailBean.class);
        detail.addField("subjectId", subjectId);
        DynamicDetailBean post = (DynamicDetailBean) SquareBackend.send(detail);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransmitSubjectActivity.class)
                .putExtra("subject", new TransmitSubjectBean(post.getSubjectSimple(), null));
        TransmitSubjectActivity activity = SquareBackend.open(TransmitSubjectActivity.class, intent);
        EditText editor = activity.findViewById(R.id.normal_content_et);
        // The editor only gets its input filters once the screen has finished setting up, so text
        // is typed only after that.
        SquareBackend.await(() -> editor.getFilters().length > 0);
        editor.setText("算我一个");
        activity.findViewById(R.id.extraRightTv).performClick();
        // The screen finishes itself after a successful forward, and the toast checked next is the
        // one it leaves behind.
        SquareBackend.await(activity::isFinishing);
        assertEquals("转发动态成功~", ShadowToast.getTextOfLatestToast());

        HttpRequest forwards = new HttpRequest(SubjectApi.TRANSMIT_QUERY, true);
        forwards.setType(TransmitListBean.class);
        forwards.addField("sourceId", subjectId);
        TransmitListBean list = (TransmitListBean) SquareBackend.send(forwards);
        assertEquals(1, list.getTransmitList().size());
        // startsWith is used rather than equals, so stored content may carry more after the typed
        // text.
        assertTrue(list.getTransmitList().get(0).getContent().startsWith("算我一个"));
    }
}
