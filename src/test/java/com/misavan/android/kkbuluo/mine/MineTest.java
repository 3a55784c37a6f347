/*
 * Exercises the "me" tab and the screens it leads to for a user signed in through the base class,
 * with the `server` objects holding roles, feedback and pictures. It covers the QR card (drawn,
 * saved and scanned back from the album), the scanner's handling of expired, unreadable and valid
 * codes, each row of the tab, profile editing, the WeChat login callback, feedback, invite
 * sharing, account settings and the app list. The static helpers are shared by these tests.
 * scanFromAlbum walks scanner, gallery and cropper and returns to the scanner, keeping the
 * scanner's controller in a static field that closeTheScanner destroys after each test or each
 * loop round. meTab hosts the fragment, and screen turns a started intent into the short "Class
 * extra" label the assertions compare.
 */
package com.misavan.android.kkbuluo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.library.dialog.BottomSheetDialogBase;
import com.android.lib_livedatabus.LiveDataBus;
import com.bumptech.glide.Glide;
import com.android.library.tools.domain.base.DomainConfig;
import com.custom.lib.login.SignInTestBase;
import com.custom.lib.login.view.activity.RealNameCertificationActivity;
import com.custom.lib.login.view.activity.VerifyPhoneSendActivity;
import com.galvirex.imagegallery.library.entity.Photo;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.mine.invitefriend.InviteFriendPresenter;
import com.misavan.android.kkbuluo.qrcode.QRCodeActivity;
import com.misavan.android.lib.kk_common_sdk.activity.UserFeedbackActivity;
import com.misavan.android.kkbuluo.qrcode.zxing.CropPhotoActivity;
import com.misavan.android.kkbuluo.qrcode.zxing.ScannerActivity;
import com.misavan.android.kkbuluo.webapp.WebAppActivity;
import com.misavan.android.kkbuluo.wxapi.WXEntryActivity;
import com.misavan.android.lib.commonbusiness.h5.CommonTitleWebViewActivityTest;
import com.misavan.android.lib.commonbusiness.network.errorhandling.SignConfig;
import com.misavan.android.lib.commonbusiness.wechat.WeChatConstants;
import com.misavan.android.lib.weibo.ui.collect.MyDynamicListActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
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
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.Accounts;
import server.Mine;

/** The "me" tab's screens against the backend stand-in. */
public class MineTest extends SignInTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // codes are drawn and read
    public void myQrCardSavedAndScannedFromTheAlbumOpensMyPage() throws Exception {
        Accounts.User user = signedIn("13800001101", "secret1");
        // The role's name is registered so the card title and, later, the tab's name can be
        // checked against it.
        server.signIn.addRole(user, "阿青", "F", false);
        // Write permission, mounted storage and registered free space (100 blocks, 50 free, 50
        // available) are all set before the card opens, so the save to external storage can go
        // through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 50, 50);
        QRCodeActivity card = open(QRCodeActivity.class, new Intent().putExtra("id", user.userId).putExtra("type", "USER"));
        ImageView code = card.findViewById(R.id.iv_qr_code);
        // The code is drawn asynchronously, so the test waits for a bitmap; readPureCode then
        // decodes it, and the text must end with the USER path carrying this user's id.
        await(() -> code.getDrawable() instanceof BitmapDrawable);
        assertTrue(readPureCode(((BitmapDrawable) code.getDrawable()).getBitmap()).endsWith("/qr?objectType=USER&objectId=" + user.userId));
        assertEquals("阿青", ((TextView) card.findViewById(R.id.tv_qr_code_title_name)).getText().toString());
        click(card, R.id.tv_qr_code_save);
        awaitToast("保存成功");

        // The save lands in Download/ plus the package name under external storage; the first
        // listed file is taken, so the folder is expected to hold just this one.
        File saved = new File(Environment.getExternalStorageDirectory(), "Download/" + card.getPackageName()).listFiles()[0];
        ScannerActivity scanner = scanFromAlbum(saved);
        // A valid user code finishes the scanner and starts the user's home page with the user id
        // as its extra.
        await(scanner::isFinishing);
        assertEquals("HomePageUserActivity " + user.userId, screen(started()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anExpiredGroupCodeOrANonLinkShowsItsDialogAndTheScannerStays() throws Exception {
        // Two rounds: a group code whose expire time is already past, and text that is no link at
        // all. Each must raise the bottom-sheet dialog with its own message while the scanner
        // stays open.
        for (String[] scan : new String[][]{{"http://127.0.0.1/qr?objectType=GROUP&objectId=g1&expireTime=20200101000000", "二维码过期"},
                {"KK2026", "识别失败"}}) {
            ScannerActivity scanner = scanFromAlbum(codePicture(scan[0]));
            await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialogBase
                    && scan[1].equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageTv)).getText().toString()));
            assertFalse(scanner.isFinishing());
            // Closing here gives the next round a fresh scanner; the @After call later finds the
            // field already null and only tears Glide down again.
            closeTheScanner();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannedCodesOpenTheGroupOrGuildPageOrTheWebPage() throws Exception {
        // Each code maps to the label screen() builds: the group or guild page with its id, or the
        // web screen named by the last path segment of its web_url.
        for (String[] scan : new String[][]{{"http://kk.example/qr?objectType=GROUP&objectId=g1&expireTime=20991231235959", "HomePageGroupActivity g1"},
                {"http://kk.example/qr?objectType=GUILD&objectId=301", "HomePageGuildActivity 301"}, {"http://kk.example/h5/news", "WebAppActivity news"}}) {
            scanFromAlbum(codePicture(scan[0]));
            assertEquals(scan[1], screen(started()));
            closeTheScanner();
        }
    }

    /** A picture of the text's code, as the stand-in server draws it. */
    static File codePicture(String text) throws Exception {
        // createTempFile gives each call a unique name in the external cache, so the rounds of a
        // loop never overwrite each other's picture.
        File file = File.createTempFile("code", ".png", RuntimeEnvironment.getApplication().getExternalCacheDir());
        // Mine.png returns Base64 text, which is decoded here into the PNG bytes written to the
        // file.
        Files.write(file.toPath(), Base64.getDecoder().decode(Mine.png(text)));
        return file;
    }

    /**
     * Static because scanFromAlbum is static; it keeps the controller so the scanner can be taken
     * through its destroy step.
     */
    private static ActivityController<ScannerActivity> scannerScreen;

    /** The scanner leaves EventBus when it is destroyed, as the user leaving it would. */
    @After
    public void closeTheScanner() {
        Glide.tearDown(); // its pool belongs to this test's application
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
        // The right title action opens the gallery, which the next line checks by class name.
        click(scanner, R.id.extraRightTv);
        assertEquals(ImageGalleryActivityImpl.class.getName(), shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());
        // The scanner, listening on the default EventBus, receives this one-item list of photos
        // and starts the cropper, whose intent is taken next.
        EventBus.getDefault().post(new ArrayList<>(Collections.singletonList(new Photo(1, picture.getPath()))));
        Intent crop = shadowOf(scanner).getNextStartedActivity();
        // Emptying the whole map makes the next FileProvider lookup rebuild its roots from this
        // test's application paths.
        Field roots = FileProvider.class.getDeclaredField("sCache"); // it keeps the folders of the first test that used it
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        CropPhotoActivity cropper = open(CropPhotoActivity.class, crop);
        ImageView shown = cropper.findViewById(R.id.cropImageView);
        // The cropper shows a placeholder first. Constant states are compared because each
        // getDrawable call returns a new object; a different state means the picked picture has
        // loaded.
        Drawable.ConstantState placeholder = cropper.getDrawable(R.drawable.full_preview_image_empty).getConstantState();
        await(() -> shown.getDrawable().getConstantState() != placeholder);
        click(cropper, R.id.finishTv);
        // The cropper's result code and intent are handed to the scanner as the result of the crop
        // intent, since the two controllers are not linked to each other.
        shadowOf(scanner).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        return scanner;
    }

    /** The "me" tab on a screen of its own, as MainActivity's fourth page holds it. */
    static MineFragment meTab() {
        SignConfig.init(RuntimeEnvironment.getApplication()); // as App starts it
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        MineFragment tab = new MineFragment();
        // commitNow attaches the fragment synchronously, so getView is ready as soon as the tab is
        // returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    /** The screen an intent opens, with the page, list, card type or user it is opened on. */
    static String screen(Intent next) {
        // The suffix is chosen in order: the last path segment of web_url, else the "type" extra,
        // else "userId", else the enum name that MyDynamicListActivity's companion reads from the
        // intent.
        String on = next.hasExtra("web_url") ? Uri.parse(next.getStringExtra("web_url")).getLastPathSegment()
                : next.hasExtra("type") ? next.getStringExtra("type") : next.hasExtra("userId") ? next.getStringExtra("userId")
                : MyDynamicListActivity.companion.getEnumName(next);
        // The regex drops everything up to the last dot or dollar sign, leaving the simple class
        // name. For example, a HomePageUserActivity intent with userId 7 gives
        // "HomePageUserActivity 7", while an empty suffix gives the bare name, as with
        // "ScannerActivity".
        return next.getComponent().getClassName().replaceAll(".*[.$]", "") + (on.isEmpty() ? "" : " " + on);
    }

    @Test
    public void theMeTabShowsMyHeaderAndWalletAndEachRowOpensItsScreen() throws Exception {
        Accounts.User user = signedIn("13800001107", "secret1");
        server.signIn.addRole(user, "阿青", "F", false);
        // Camera permission is granted before any click, so the scan row can open ScannerActivity,
        // which is the scanner's entry in the expected list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        startRoutes();
        View tab = meTab().getView();
        // The header loads asynchronously; the name showing means the tab has its profile data
        // before the rows are clicked.
        await(() -> "阿青".equals(((TextView) tab.findViewById(R.id.mine_name)).getText().toString()));
        // The wallet web view must have loaded the to-pay page as DomainConfig maps it. Calling
        // the page's openNewPage bridge with the bill page starts the titled web screen on "bill",
        // the first label in the list.
        ShadowWebView wallet = CommonTitleWebViewActivityTest.page(tab.findViewById(R.id.wallet_web_view));
        assertTrue(wallet.getLastLoadedUrl().startsWith(DomainConfig.url("https://m.app.example/h5/to-pay")));
        CommonTitleWebViewActivityTest.call(wallet, "openNewPage", DomainConfig.url("https://m.app.example/h5/bill"));
        List<String> opened = new ArrayList<>(Collections.singletonList(screen(started())));
        // Rows are clicked in this order and each started screen is appended, so the expected list
        // below must follow the same order, after the bill entry.
        for (int row : new int[]{R.id.mine_header, R.id.start_user_profile, R.id.iv_customer_service, R.id.mine_voucher,
                R.id.mine_feedback, R.id.mine_setting, R.id.ll_my_send, R.id.ll_my_forward, R.id.ll_my_comment, R.id.ll_my_like,
                R.id.ll_my_collection, R.id.iv_scan, R.id.mine_qr_code, R.id.mine_game_accounts, R.id.mine_contact}) {
            tab.findViewById(row).performClick();
            opened.add(screen(started()));
        }
        assertEquals(Arrays.asList("CommonTitleWebViewActivity bill", "HomePageUserActivity " + user.userId, "MyAccountActivity",
                "CommonTitleWebViewActivity service", "CommonTitleWebViewActivity voucher", "UserFeedbackActivity",
                "AccountSettingActivity", "MyDynamicListActivity MY_CREATE_SUBJECT_QUERY", "MyDynamicListActivity MY_TRANSMIT_SUBJECT_QUERY",
                "MyDynamicListActivity MY_COMMENT_SUBJECT_QUERY", "MyDynamicListActivity MY_LIKE_SUBJECT_QUERY",
                "MyDynamicListActivity MY_COLLECT_SUBJECT_QUERY", "ScannerActivity", "QRCodeActivity USER", "GameAccountListActivity",
                "ContactsActivity"), opened);
        // Invite shows a dialog rather than starting a screen, so it is checked apart from the
        // rows.
        tab.findViewById(R.id.mine_invite).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start draws: the picture is decoded for real
    public void aProfileSavedWithANewNameAndPictureShowsOnTheTab() throws Exception {
        Accounts.User user = signedIn("13800001102", "secret1");
        server.signIn.addRole(user, "老名字", "M", false);
        MineFragment tab = meTab();
        TextView shown = tab.getView().findViewById(R.id.mine_name);
        ImageView header = tab.getView().findViewById(R.id.mine_header);
        await(() -> "老名字".equals(shown.getText().toString()));
        tab.getView().findViewById(R.id.start_user_profile).performClick();
        Intent form = started();
        MyAccountActivity page = open(MyAccountActivity.class, form);
        EditText name = page.findViewById(R.id.et_name);
        await(() -> "老名字".equals(name.getText().toString()));
        // An empty name is rejected with a toast before anything is sent.
        name.setText("");
        click(page, R.id.extraRightTv);
        assertEquals("请输入角色名", ShadowToast.getTextOfLatestToast());
        name.setText("新名字");
        // The photo is handed over as the camera's path; the wait on the compression log tag makes
        // sure the picture is ready before saving.
        page.onPhotoTaken(picture().getPath());
        await(() -> !ShadowLog.getLogsForTag("压缩文件大小").isEmpty());
        click(page, R.id.extraRightTv);
        awaitToast("修改成功");
        assertTrue(page.isFinishing());
        // The tab's header stays empty until the tab learns of the edit; delivering RESULT_OK for
        // the form's intent makes it reload both name and picture.
        assertNull(header.getDrawable());
        shadowOf(tab.getActivity()).receiveResult(form, Activity.RESULT_OK, null);
        await(() -> "新名字".equals(shown.getText().toString()) && header.getDrawable() != null);
    }

    /** The code reaches the bus the login screen listens on (what that screen does with it is SignInEdgesTest's). */
    @Test
    public void weChatsAnswerHandsItsAuthCodeToTheLoginScreen() {
        // The response carries auth code w9. It is written into the bundle along with the token
        // key the SDK checks, and addressed to this package, so sending it starts this app's
        // WXEntryActivity.
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "w9";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        answer.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args); // as WeChat calls the app back
        // The entry screen finishes at once, and the code must then turn up on LiveDataBus under
        // the WeChat login key.
        assertTrue(open(WXEntryActivity.class, started()).isFinishing());
        await(() -> "w9".equals(LiveDataBus.get().with(WeChatConstants.wxLoginCode, String.class).getValue()));
    }

    @Test
    public void aboutShowsTheVersionAndFeedbackIsSent() {
        Accounts.User user = signedIn("13800001103", "secret1");
        assertEquals("V1.0", ((TextView) open(AboutUsActivity.class, new Intent()).findViewById(R.id.tv_version)).getText().toString());
        UserFeedbackActivity feedback = open(UserFeedbackActivity.class, new Intent());
        type(feedback, R.id.et_feedback, "希望加个夜间模式");
        click(feedback, R.id.extraRightTv);
        awaitToast("感谢您的反馈");
        // Each feedback entry is stored as an array of the user id and the text, here the first
        // and only entry.
        assertEquals("[" + user.userId + ", 希望加个夜间模式]", Arrays.toString(server.mine.feedback.get(0)));
    }

    @Test
    public void invitingByWeChatFetchesMyLinkAndSharesIt() {
        signedIn("13800001104", "secret1");
        AboutUsActivity host = open(AboutUsActivity.class, new Intent());
        InviteFriendPresenter invite = new InviteFriendPresenter(host);
        // First round: with no WeChat package installed, confirming the dialog only shows the
        // not-installed toast.
        invite.showWeChatDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        awaitToast("您未安装微信");

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package with WeChat's package name lets the second confirmation go on to
        // fetch the link and share it, which the test sees only through the log message.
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
        // The phone number fills in asynchronously; waiting for it means the account data has
        // arrived before the certification and phone labels are checked.
        await(() -> "13800001105".equals(phone.getText().toString()));
        assertEquals("未认证", ((TextView) settings.findViewById(R.id.tv_identity_success)).getText().toString());
        assertEquals("更换绑定手机号", ((TextView) settings.findViewById(R.id.phone_tv)).getText().toString());
        click(settings, R.id.identity_tv);
        assertEquals(RealNameCertificationActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        click(settings, R.id.phone_tv);
        assertEquals(VerifyPhoneSendActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myApplicationsAreListedAndOneOpensItsWebApp() {
        signedIn("13800001106", "secret1");
        startRoutes();
        AppListActivity apps = open(AppListActivity.class, new Intent());
        // The list fills asynchronously, so the test waits until a row's name view exists.
        await(() -> apps.findViewById(R.id.groupNameTv) != null);
        View row = apps.findViewById(R.id.groupNameTv);
        assertEquals("签到助手", ((TextView) row).getText().toString());
        // Parents are climbed until the view's parent is the RecyclerView, so the click lands on
        // the item view itself.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent app = started();
        // The web app screen is started with app1 as its app_id extra.
        assertEquals(WebAppActivity.class.getName() + " app1", app.getComponent().getClassName() + " " + app.getStringExtra("app_id"));
    }

    /** The text of a picture that holds the code alone, as the stand-in server makes it. */
    static String readPureCode(Bitmap code) throws Exception {
        int width = code.getWidth(), height = code.getHeight();
        int[] pixels = new int[width * height];
        // The ARGB pixels are copied row by row, with the stride equal to the width, for
        // RGBLuminanceSource.
        code.getPixels(pixels, 0, width, 0, 0, width, height);
        // The PURE_BARCODE hint tells the reader the image holds only the code with no other
        // content around it; an unreadable image makes decode throw instead of returning text.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    /** A picture as the camera would leave it. */
    public static File picture() throws Exception {
        // A fixed name in the cache dir, so every call overwrites the same file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 64 by 64 bitmap saved as PNG; the quality of 100 has no effect on PNG, which
            // is lossless.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
