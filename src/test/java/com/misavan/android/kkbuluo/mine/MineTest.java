package com.misavan.android.kkbuluo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.lib.login.SignInTestBase;
import com.google.zxing.Result;
import com.google.zxing.client.android.DecodeUtils;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.qrcode.QRCodeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.Accounts;

/** The "me" tab's screens against the backend stand-in. */
public class MineTest extends SignInTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // codes are drawn and read
    public void myQrCardShowsTheCodeOfMyPageAndSavesIt() {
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

    /** A picture as the camera would leave it. */
    static File picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
