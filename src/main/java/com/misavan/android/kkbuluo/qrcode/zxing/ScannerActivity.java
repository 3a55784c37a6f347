/*
 * Scans QR codes from the camera through the zxing capture base class, and also from a photo
 * picked in the gallery. Camera results arrive in handleDecode. For photos, the "相册" button opens
 * the gallery, and the chosen list comes back as an EventBus event. Its first photo goes to
 * CropPhotoActivity, and the cropped bytes return in onActivityResult. They are decoded on a
 * worker thread, which reports back through handler with message 100 (text) or 101 (failure). Both
 * paths end in handleScanResult, which routes by the parser's result code. EventBus registration
 * in init is paired with unregistration in onDestroy.
 */
package com.misavan.android.kkbuluo.qrcode.zxing;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import app.login.account.core.user.UserSession;
import com.android.library.dialog.DialogUtils;
import com.misavan.android.kkbuluo.chat.ui.userIndex.ActivityTitleBar;
import com.android.library.ui.titlebar.TitleBarCallback;
import com.android.library.ui.titlebar.TitleBarBuilder;
import com.android.library.util.Logger;
import com.galvirex.imagegallery.library.entity.Photo;
import com.google.zxing.Result;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.client.android.DecodeUtils;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.qrcode.QRCodeActivity;
import com.misavan.android.kkbuluo.qrcode.QrCodeCheckResult;
import com.misavan.android.kkbuluo.qrcode.QrCodeUrlParser;
import com.misavan.android.lib.commonbusiness.social.ChatNavigator;
import com.misavan.android.lib.commonbusiness.weibo.ui.ImageGalleryActivityImpl;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScannerActivity extends CaptureActivity {

    public TitleBarCallback titleBar;
    ProgressDialog progressDialog;

    private Dialog dialog;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scanner);
        titleBar = new ActivityTitleBar(this);
        TitleBarBuilder titleConfig = new TitleBarBuilder("扫一扫");
        titleConfig.setShowBack(true);
        titleConfig.setShowTitle(true);
        titleConfig.bind(titleBar);

        TextView right = findViewById(R.id.extraRightTv);
        right.setVisibility(View.VISIBLE);
        right.setText("相册");
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected photos are not returned through onActivityResult. They arrive as a
                // List<Photo> event in onEvent.
                ImageGalleryActivityImpl.launch(ScannerActivity.this, 1);
            }
        });

        findViewById(R.id.my_qr_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QRCodeActivity.Companion.start(ScannerActivity.this, UserSession.getInstance().getUserId(), "USER");
            }
        });

        // Without this registration onEvent never receives the gallery selection.
        EventBus.getDefault().register(this);

        progressDialog = new ProgressDialog(this);
    }

    @Override
    protected void handleDecode(Result rawResult, Bitmap barcode) {
        handleScanResult(rawResult.getText(), false);
    }

    /**
     * 显示加载动画
     */
    public void showProgress(String message) {
        // Show is skipped while already visible, and an empty message keeps whatever text was set
        // before.
        if (progressDialog != null && !progressDialog.isShowing()) {
            if (!TextUtils.isEmpty(message)) {
                progressDialog.setMessage(message);
            }
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            if(data != null){
                byte[] bitmap = data.getByteArrayExtra("bitmap");
                // The bytes are the cropped bitmap encoded by CropPhotoActivity. If they cannot be
                // decoded, image is null and decodeQrCode reports failure (101).
                Bitmap image = BitmapFactory.decodeByteArray(bitmap, 0, bitmap.length);
                decodeQrCode(image);
            }
        }
    }

    private void decodeQrCode(final Bitmap image) {
        showProgress("正在解析图片");
        // Decoding runs off the main thread. Its outcome reaches the UI only through handler,
        // which was created during construction and so posts to the activity's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (image != null) {
                    Result result = DecodeUtils.decode(image);
                    Message message;
                    try {
                        if (result != null) {
                            // The zxing Result's string form is its decoded text, and it is passed
                            // on as the scanned URL.
                            String content = result.toString();
                            message = handler.obtainMessage(100, content);
                        } else {
                            message = handler.obtainMessage(101);
                        }
                        message.sendToTarget();
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.obtainMessage(101).sendToTarget();
                    }
                    // The bitmap is released right after decoding because nothing uses it
                    // afterwards.
                    image.recycle();
                }else{
                    handler.obtainMessage(101).sendToTarget();
                }
            }
        }).start();
    }

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // 100 carries decoded text and takes the same route as a camera scan. 101 closes the
            // progress dialog and shows "无法解析该图片".
            switch (msg.what){
                case 100:
                    handleScanResult((String)msg.obj, true);
                    break;
                case 101:
                    dismissProgress();
                    dialog = DialogUtils.showOneButtonDialog(ScannerActivity.this, null, "确定",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            }, "无法解析该图片", Gravity.CENTER);
                    break;
            }
            return false;
        }
    });

    /**
     * Routes on QrCodeUrlParser's check code. With 200, it opens a chat with the parsed object id
     * and type label. With 201, it opens the web page route with the raw URL. Any other code shows
     * a one-button dialog with the parser's message and returns early. That keeps the scanner
     * open, while only the 200 and 201 paths reach finish().
     */
    private void handleScanResult(String url, boolean fromPhoto) {
        dismissProgress();
        Logger.log("kkk",url);
        QrCodeUrlParser parser = new QrCodeUrlParser(url);
        QrCodeCheckResult result = parser.checkUrl();
        if (result.getCode() == 200) {
            ChatNavigator.routeToChatPage(this, parser.getObjectId(), parser.getTypeLabel());
        } else if (result.getCode() == 201) {
            Postcard postcard = ARouter.getInstance()
                    .build("/app/webActivity");
            postcard.withString("web_url", url);
            postcard.navigation();
        } else {
            if (result.getCode() == 100) {
                dialog = DialogUtils.showOneButtonDialog(this, null, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }, result.getMessage(), Gravity.CENTER);
            } else {
                dialog = DialogUtils.showOneButtonDialog(this, null, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }, result.getMessage(), Gravity.CENTER);
            }
            dialog.show();
            return;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued 100/101 messages, so a decode that finishes before destruction does not
        // open dialogs on this finished activity.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Priority 100 delivers the photo list here before lower-priority subscribers.
     * cancelEventDelivery then stops it from reaching them, which works only because the default
     * posting thread mode is used.
     */
    @Subscribe(priority = 100)
    public void onEvent(List<Photo> paths) {
        // An empty list returns before cancelling, so other subscribers still receive it.
        // Otherwise only the first photo is cropped.
        if (paths.isEmpty()) {
            return;
        }
        EventBus.getDefault().cancelEventDelivery(paths);
        if (paths.size() > 0) {
            CropPhotoActivity.launcher.launch(this, paths.get(0).getPath());
        }
    }
}
