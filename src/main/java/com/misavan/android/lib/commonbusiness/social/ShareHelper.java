/*
 * Builds and sends link shares to a WeChat chat, the WeChat timeline or QQ. A ShareBuilder
 * collects the title, description, target URL, an image path or resource id and a QQ listener, and
 * share(type) then picks the channel. For WeChat, an http image is first downloaded by Glide on a
 * worker thread. The result is posted to a main-looper Handler that decodes a 150x150 thumbnail
 * and calls the WeChat API. The static shareScene field carries chat (0) or timeline (1) from the
 * chosen helper into shareToWeChat, so each set-then-send pair relies on running uninterrupted on
 * the main thread.
 */
package com.misavan.android.lib.commonbusiness.social;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.util.Logger;
import com.android.library.toast.ToastUtils;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class ShareHelper {
    /**
     * Set just before each shareToWeChat call by the session and timeline helpers, and read there
     * as req.scene.
     */
    private static int shareScene = 0;

    public static ShareHelper.ShareBuilder newBuilder(Activity activity) {
        return new ShareHelper.ShareBuilder(activity);
    }

    private static String appendTimestamp(String value) {
        // Appends the current time in milliseconds so each request gets a distinct transaction
        // string. A null prefix leaves just the millis.
        return value == null ? String.valueOf(System.currentTimeMillis()) : value + System.currentTimeMillis();
    }

    private static void shareToTimeline(Context context, String title, String description, String targetUrl, Bitmap bitmap) {
        shareScene = 1;
        shareToWeChat(context, title, description, targetUrl, bitmap);
    }

    /**
     * PNG is lossless and ignores the quality argument. With recycle true, the passed bitmap is
     * recycled and the caller must not use it afterwards.
     */
    private static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (recycle) {
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();

        // Closing a ByteArrayOutputStream has no effect, so the byte array is already complete
        // before close.
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private static void shareToQQ(Activity activity, String title, String description, String targetUrl, String imagePath, IUiListener listener) {
        Logger.debug(imagePath);
        // A Tencent instance is created from the application context on every share. The listener
        // passed to shareToQQ receives the QQ SDK's result callbacks.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", description);
        params.putString("targetUrl", targetUrl);
        params.putString("imageUrl", imagePath);

        mTencent.shareToQQ(activity, params, listener);
    }

    private static void shareToWeChat(Context context, String title, String description, String targetUrl, Bitmap bitmap) {
        // The API object is created with signature checking off on every call. sendReq hands the
        // request to the WeChat app, and no result comes back to this method.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        WXWebpageObject webpage = new WXWebpageObject(targetUrl);
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The thumbnail comes from the 150x150 bitmap built by the caller, when there is one, and
        // that bitmap is recycled here.
        if (bitmap != null) {
            msg.thumbData = bitmapToBytes(bitmap, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = appendTimestamp("kkbuluo");
        req.message = msg;
        req.scene = shareScene;
        wxApi.sendReq(req);
    }

    // type: 0 WeChat session, 1 WeChat timeline, 2 QQ
    private static void share(final ShareHelper.ShareBuilder builder, final int type) {
        // QQ shares are sent at once. An empty path, or one not starting with http, throws
        // NullPointerException before any dialog or thread starts.
        if (2 == type) {
            if (TextUtils.isEmpty(builder.imagePath) || !builder.imagePath.startsWith("http")) {
                throw new NullPointerException("QQ分享必须设置imagePath");
            }

            shareToQQ(builder.activity, builder.title, builder.description, builder.targetUrl, builder.imagePath, builder.listener);
        } else {
            if (type == 0 || type == 1) {
                /*com.tencent.mm - 微信*/
                if (!AppInstallChecker.isAppInstalled(builder.activity, "com.tencent.mm")) {
                    ToastUtils.show("您未安装微信");
                }
            }

            if (builder.activity instanceof BaseActivity) {
                ((BaseActivity) builder.activity).showProgressDialog("");
            }
            // Runs on the main thread whichever thread posts to it, so the dialog and bitmap work
            // happen there. It first hides the progress dialog shown above.
            final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (builder.activity instanceof BaseActivity) {
                        ((BaseActivity) builder.activity).hideProgressDialog();
                    }

                    String imagePath;
                    // msg.obj holds the downloaded cache-file path when the download succeeded.
                    // Otherwise the builder's own path, possibly the URL itself, is used.
                    // decodeFile cannot read a URL, which leaves a null bitmap and no thumbnail.
                    if (msg.obj != null) {
                        imagePath = (String) msg.obj;
                    } else {
                        imagePath = builder.imagePath;
                    }

                    switch (msg.what) {
                        case 0:
                            // Any non-null imagePath takes the file route, even a local path not
                            // starting with http. Only a null path falls back to imageResId.
                            if (builder.imagePath != null) {
                                ShareHelper.shareSessionFile(builder.activity, builder.title, builder.description, builder.targetUrl, imagePath);
                            } else {
                                ShareHelper.shareSessionResource(builder.activity, builder.title, builder.description, builder.targetUrl, builder.imageResId);
                            }
                            break;
                        case 1:
                            if (builder.imagePath != null) {
                                ShareHelper.shareTimelineFile(builder.activity, builder.title, builder.description, builder.targetUrl, imagePath);
                            } else {
                                ShareHelper.shareTimelineResource(builder.activity, builder.title, builder.description, builder.targetUrl, builder.imageResId);
                            }
                            break;
                        case 2:
                            ShareHelper.shareToQQ(builder.activity, builder.title, builder.description, builder.targetUrl, imagePath, builder.listener);
                            break;
                    }

                    // Returning false lets Handler go on to its own handleMessage, which does
                    // nothing for a plain Handler.
                    return false;
                }
            });

            if (builder.imagePath != null && builder.imagePath.startsWith("http")) {/*网络图片*/
                Logger.debug(builder.imagePath);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // downloadOnly fetches the image into Glide's cache at the requested
                        // 150x150. future.get blocks this worker thread until the file is ready or
                        // the load fails.
                        Future<File> future = Glide.with(builder.activity)
                                .load(builder.imagePath)
                                .downloadOnly(150, 150);
                        try {
                            File cacheFile = future.get();
                            String path = cacheFile.getAbsolutePath();
                            Logger.debug(path);
                            Message msg = handler.obtainMessage();
                            msg.what = type;
                            msg.obj = path;
                            handler.sendMessage(msg);
                            // Returning skips the fallback message. After an interrupt or a failed
                            // download, the fallback posts a message with no obj, so the handler
                            // uses builder.imagePath.
                            return;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }

                        Message msg = handler.obtainMessage();
                        msg.what = type;
                        handler.sendMessage(msg);
                    }
                }).start();
            } else {
                // Local paths and resource images need no download. They are still handled
                // asynchronously, after this call has returned.
                Message msg = handler.obtainMessage();
                msg.what = type;
                handler.sendMessage(msg);
            }
        }
    }

    private static void shareSessionResource(Context context, String title, String description, String targetUrl, int imageResId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imageResId);
        // createScaledBitmap does not keep the aspect ratio; the thumbnail is always 150x150.
        bitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        // Must be reset here, because a previous timeline share leaves shareScene at 1.
        shareScene = 0;
        shareToWeChat(context, title, description, targetUrl, bitmap);
    }

    private static void shareSessionFile(Context context, String title, String description, String targetUrl, String imagePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap != null) {
            // decodeFile returns null for a missing or unreadable file; the null is passed on, and
            // no thumbnail is attached.
            bitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        }
        shareScene = 0;
        shareToWeChat(context, title, description, targetUrl, bitmap);
    }

    private static void shareTimelineResource(Context context, String title, String description, String targetUrl, int imageResId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imageResId);
        bitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        shareToTimeline(context, title, description, targetUrl, bitmap);
    }

    private static void shareTimelineFile(Context context, String title, String description, String targetUrl, String imagePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap != null) {
            bitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        }
        shareToTimeline(context, title, description, targetUrl, bitmap);
    }


    /**
     * The fields are package-private so ShareHelper.share can read them directly. imagePath
     * defaults to null and imageResId to 0.
     */
    public static class ShareBuilder {
        Activity activity;
        String title;
        String description;
        String imagePath;
        int imageResId;
        String targetUrl;
        IUiListener listener;

        ShareBuilder(Activity activity) {
            this.activity = activity;
        }

        public ShareHelper.ShareBuilder setImageResId(int imageResId) {
            this.imageResId = imageResId;
            return this;
        }

        public ShareHelper.ShareBuilder setListener(IUiListener listener) {
            this.listener = listener;
            return this;
        }

        public ShareHelper.ShareBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public ShareHelper.ShareBuilder setImagePath(String imagePath) {
            this.imagePath = imagePath;
            return this;
        }

        /**
         * The builder is not copied, so changing it after share starts can change what the delayed
         * handler sends.
         */
        public void share(int type) {
            ShareHelper.share(this, type);
        }

        public ShareHelper.ShareBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ShareHelper.ShareBuilder setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
            return this;
        }
    }
}
