package com.misavan.android.kkbuluo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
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
import org.robolectric.shadows.ShadowStatFs;

import server.Accounts;

/** The "me" tab's screens against the backend stand-in (real pictures: codes are drawn and read). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest extends SignInTestBase {

    @Test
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
}
