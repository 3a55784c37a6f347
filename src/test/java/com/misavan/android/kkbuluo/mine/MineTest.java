package com.misavan.android.kkbuluo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.library.dialog.BottomSheetDialogBase;
import com.custom.lib.login.SignInTestBase;
import com.custom.lib.login.view.activity.RealNameCertificationActivity;
import com.custom.lib.login.view.activity.VerifyPhoneSendActivity;
import com.galvirex.imagegallery.library.entity.Photo;
import com.google.zxing.Result;
import com.google.zxing.client.android.DecodeUtils;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.mine.invitefriend.InviteFriendPresenter;
import com.misavan.android.kkbuluo.qrcode.QRCodeActivity;
import com.misavan.android.lib.kk_common_sdk.activity.UserFeedbackActivity;
import com.misavan.android.kkbuluo.qrcode.zxing.ScannerActivity;
import com.misavan.android.lib.commonbusiness.weibo.ui.ImageGalleryActivityImpl;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;

import server.Accounts;
import server.Mine;

/** The "me" tab's screens against the backend stand-in. */
public class MineTest extends SignInTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // codes are drawn and read
    public void myQrCardSavedAndScannedFromTheAlbumOpensMyPage() throws Exception {
        Accounts.User user = signedIn("13800001101", "secret1");
        server.signIn.addRole(user, "阿青", "F", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 50, 50);
        QRCodeActivity card = open(QRCodeActivity.class, new Intent().putExtra("id", user.userId).putExtra("type", "USER"));
        ImageView code = card.findViewById(R.id.iv_qr_code);
        await(() -> code.getDrawable() instanceof BitmapDrawable);
        Result read = DecodeUtils.decode(((BitmapDrawable) code.getDrawable()).getBitmap());
        assertTrue(read.getText().endsWith("/qr?objectType=USER&objectId=" + user.userId));
        assertEquals("阿青", ((TextView) card.findViewById(R.id.tv_qr_code_title_name)).getText().toString());
        click(card, R.id.tv_qr_code_save);
        awaitToast("保存成功");

        File saved = new File(Environment.getExternalStorageDirectory(), "Download/" + card.getPackageName()).listFiles()[0];
        ScannerActivity scanner = scanFromAlbum(saved);
        await(scanner::isFinishing);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anExpiredGroupCodeShowsItsDialogAndTheScannerStays() throws Exception {
        File old = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.png");
        Files.write(old.toPath(), Base64.getDecoder().decode(Mine.png("http://127.0.0.1/qr?objectType=GROUP&objectId=g1&expireTime=20200101000000")));
        ScannerActivity scanner = scanFromAlbum(old);
        await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialogBase);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.messageTv);
        assertEquals("二维码过期", message.getText().toString());
        assertFalse(scanner.isFinishing());
    }

    private static ActivityController<ScannerActivity> scannerScreen;

    /** The scanner leaves EventBus when it is destroyed, as the user leaving it would. */
    @After
    public void closeTheScanner() {
        if (scannerScreen != null) {
            scannerScreen.destroy();
            scannerScreen = null;
        }
    }

    /** Opens the scanner, picks the picture in the album and crops it as it is. */
    static ScannerActivity scanFromAlbum(File picture) throws Exception {
        startRoutes();
        scannerScreen = Robolectric.buildActivity(ScannerActivity.class, new Intent()).setup();
        ScannerActivity scanner = scannerScreen.get();
        click(scanner, R.id.extraRightTv);
        assertEquals(ImageGalleryActivityImpl.class.getName(), shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());
        EventBus.getDefault().post(new ArrayList<>(Collections.singletonList(new Photo(1, picture.getPath()))));
        Intent crop = shadowOf(scanner).getNextStartedActivity();
        assertEquals(picture.getPath(), crop.getStringExtra("path"));
        shadowOf(scanner).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("bitmap", Files.readAllBytes(picture.toPath())));
        return scanner;
    }

    @Test
    public void aProfileSavedWithANewNameAndPictureComesBackInTheForm() throws Exception {
        Accounts.User user = signedIn("13800001102", "secret1");
        server.signIn.addRole(user, "老名字", "M", false);
        MyAccountActivity page = open(MyAccountActivity.class, new Intent());
        EditText name = page.findViewById(R.id.et_name);
        await(() -> "老名字".equals(name.getText().toString()));
        name.setText("");
        click(page, R.id.extraRightTv);
        assertEquals("请输入角色名", ShadowToast.getTextOfLatestToast());
        name.setText("新名字");
        page.onPhotoTaken(picture().getPath());
        await(() -> !ShadowLog.getLogsForTag("压缩文件大小").isEmpty());
        click(page, R.id.extraRightTv);
        awaitToast("修改成功");
        assertTrue(page.isFinishing());
        EditText again = open(MyAccountActivity.class, new Intent()).findViewById(R.id.et_name);
        await(() -> "新名字".equals(again.getText().toString()));
    }

    @Test
    public void aboutShowsTheVersionAndFeedbackIsSent() {
        Accounts.User user = signedIn("13800001103", "secret1");
        assertEquals("V1.0", ((TextView) open(AboutUsActivity.class, new Intent()).findViewById(R.id.tv_version)).getText().toString());
        UserFeedbackActivity feedback = open(UserFeedbackActivity.class, new Intent());
        type(feedback, R.id.et_feedback, "希望加个夜间模式");
        click(feedback, R.id.extraRightTv);
        awaitToast("感谢您的反馈");
        assertEquals("[" + user.userId + ", 希望加个夜间模式]", Arrays.toString(server.mine.feedback.get(0)));
    }

    @Test
    public void invitingByWeChatFetchesMyLinkAndSharesIt() {
        signedIn("13800001104", "secret1");
        AboutUsActivity host = open(AboutUsActivity.class, new Intent());
        InviteFriendPresenter invite = new InviteFriendPresenter(host);
        invite.showWeChatDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        awaitToast("您未安装微信");

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(host.getPackageManager()).installPackage(weChat);
        invite.showWeChatDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        await(() -> ShadowLog.getLogs().stream().anyMatch(log -> "开始分享".equals(log.msg)));
    }

    @Test
    public void accountSettingsShowMyCertificationAndPhoneAndOpenTheirScreens() {
        signedIn("13800001105", "secret1");
        AccountSettingActivity settings = open(AccountSettingActivity.class, new Intent());
        TextView phone = settings.findViewById(R.id.tv_phone_num);
        await(() -> "13800001105".equals(phone.getText().toString()));
        assertEquals("未认证", ((TextView) settings.findViewById(R.id.tv_identity_success)).getText().toString());
        assertEquals("更换绑定手机号", ((TextView) settings.findViewById(R.id.phone_tv)).getText().toString());
        click(settings, R.id.identity_tv);
        assertEquals(RealNameCertificationActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        click(settings, R.id.phone_tv);
        assertEquals(VerifyPhoneSendActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myApplicationsAreListed() {
        signedIn("13800001106", "secret1");
        AppListActivity apps = open(AppListActivity.class, new Intent());
        await(() -> apps.findViewById(R.id.groupNameTv) != null);
        assertEquals("签到助手", ((TextView) apps.findViewById(R.id.groupNameTv)).getText().toString());
    }

    /** A picture as the camera would leave it. */
    static File picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
