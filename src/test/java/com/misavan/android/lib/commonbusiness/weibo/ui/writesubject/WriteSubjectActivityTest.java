/*
 * Drives the square's write-post screen against an in-process backend. One test feeds empty,
 * too-short and too-long text and checks the toast for each. It then sends valid text, which
 * finishes the screen with RESULT_OK. The other test reaches the screen from the square's write
 * button, picks a photo through the gallery's event bus and posts. It then reads the user's own
 * posts back to confirm the image tag was added to the content.
 */
package com.misavan.android.lib.commonbusiness.weibo.ui.writesubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.GridView;
import android.widget.EditText;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.net.http.HttpRequest;
import com.galvirex.imagegallery.library.entity.Photo;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.lib.weibo.bean.MyFollowTopicBean;
import com.misavan.android.lib.weibo.SquareBackend;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import app.piazza.home.PiazzaHomeFragment;
import app.subject.query.SubjectApi;

@RunWith(RobolectricTestRunner.class)
public class WriteSubjectActivityTest {

    @Rule
    public final SquareBackend backend = new SquareBackend();

    /**
     * Fills the editor and taps the title bar's right-hand action, which is what submits the post.
     */
    private static void send(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.normal_content_et)).setText(text);
        activity.findViewById(R.id.extraRightTv).performClick();
    }

    @Test
    public void refusesEmptyShortAndLongTextThenPosts() throws Exception {
        SquareBackend.wire();
        SquareBackend.signIn("13900000001");
        // A null intent opens the screen with no extras, as a fresh post.
        WriteSubjectActivity activity = SquareBackend.open(WriteSubjectActivity.class, null);
        EditText editor = activity.findViewById(R.id.normal_content_et);
        // The length limits come from the backend before anything is sent.
        SquareBackend.await(() -> editor.getFilters().length > 0);

        send(activity, "");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        send(activity, "短");
        assertEquals("内容不能少于5个字", ShadowToast.getTextOfLatestToast());
        // 201 characters is one past the 200 limit named in the toast; the send is refused and the
        // screen stays open.
        send(activity, new String(new char[201]).replace('\0', '长'));
        assertEquals("内容不能超过200个字", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Seven characters fall between the 5 and 200 limits, so this send goes to the backend.
        send(activity, "今晚一起开黑吗");
        SquareBackend.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("发表成功"));
    }

    @Test
    public void fromTheSquaresWriteButtonAPostIsSentWithAPickedPhoto() throws Exception {
        SquareBackend.wire();
        SquareBackend.signIn("13900000002");
        BaseActivity host = SquareBackend.open(BaseActivity.class, null);
        // commitNow adds the square fragment synchronously, so its write button can be found on
        // the very next line.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new PiazzaHomeFragment()).commitNow();
        host.findViewById(R.id.iv_write_subject).performClick();
        // The write screen is started for a result, so its intent is read from the for-result
        // queue and opened by hand.
        Intent write = shadowOf(host).getNextStartedActivityForResult().intent;
        WriteSubjectActivity activity = SquareBackend.open(WriteSubjectActivity.class, write);

        GridView grid = activity.findViewById(R.id.photo_gv);
        // The grid's first cell is taken from the adapter directly and holds the add-photo button;
        // the gallery it starts allows up to 9 photos.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.addPhotoIv).performClick();
        assertEquals(9, shadowOf(activity).getNextStartedActivity().getIntExtra("maxInsert", 0));
        // The gallery hands the picked photos over the event bus.
        File picture = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A small real PNG is written so the picked path points at a decodable image file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EventBus.getDefault().post(new ArrayList<>(Collections.singletonList(new Photo(1, picture.getPath()))));
        // A count of 2 after posting one photo shows the grid has taken the photo in.
        SquareBackend.await(() -> grid.getAdapter().getCount() == 2);

        send(activity, "看看我的新皮肤");
        SquareBackend.await(activity::isFinishing);
        HttpRequest mine = new HttpRequest(SubjectApi.MY_CREATE_SUBJECT_QUERY, true);
        mine.setType(MyFollowTopicBean.class);
        // The user's created posts are queried back, and the first item is read as the one just
        // sent.
        String content = ((MyFollowTopicBean) SquareBackend.send(mine)).getTopicSimpleList().get(0).getContent();
        // The image is stored as an upload_image tag with a generated img number file name
        // appended after the text.
        assertTrue(content, content.matches("看看我的新皮肤<upload_image file_name=\"img\\d+\\.jpg\"></upload_image>"));
    }
}
