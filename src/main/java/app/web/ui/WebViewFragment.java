/*
 * Hosts an X5 WebView in a support Fragment, optionally backed by a Sonic session for the URL
 * passed as the "key_url" argument, and accepts raw HTML from callers. HTML sent before the view
 * exists is parked in readyCallback and replayed in onViewCreated. A page's file-upload request
 * stores a ValueCallback, opens ImageChooserDialog, passes through PermissionHelper, and starts
 * the camera (request 125) or the gallery (126). It is then answered in onActivityResult, or with
 * null on cancel or denial. Long-pressing an image asks for storage permission and a confirmation,
 * then downloads the image with Glide on a worker thread and writes it to DCIM.
 */
package app.web.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;

import app.web.ui.chooser.ImageChooserDialog;
import app.web.ui.permission.PermissionHelper;
import app.web.ui.sonic.SonicWebViewClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.misavan.android.lib.webview.view.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

/**
 * 内置浏览器的Fragment类，用于前端页面的渲染。
 */
public class WebViewFragment extends Fragment {

    private static final String TAG = "X5WebViewFragment";


    /**
     * Assigned in onCreateView and null before that; loadHtmlCode checks it to decide between
     * loading now and deferring.
     */
    private X5WebView webView;
    /**
     * When this is null or empty, setupWebView creates no Sonic session.
     */
    private String pageUrl;
    /**
     * Non-null only when pageUrl was non-empty. The page client's interception and page-finished
     * hooks both check it, and onDestroy destroys it and clears it.
     */
    private SonicSession sonicSession;
    /**
     * Source URL of the last long-pressed image, read later by saveImageToGallery on a worker
     * thread.
     */
    private String imageUrl;
    /**
     * Target file of the latest camera capture. Request 125 reports this file rather than the
     * returned Intent, because the camera writes to the EXTRA_OUTPUT URI.
     */
    private File cameraImageFile;

    /**
     * Pending upload answers: openFileChooser sets the single-Uri form and onShowFileChooser sets
     * the array form. Every path that answers one also nulls it, and both answering paths try the
     * array form first.
     */
    private ValueCallback<Uri> uploadCallback;
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * Captured in onAttach and used for dialogs, toasts, file paths and Glide; it is null before
     * attach.
     */
    private Context context;
    /**
     * Created on the first chooser request and reused for every later one.
     */
    private ImageChooserDialog chooserDialog;
    /**
     * Bound to the looper of the thread that constructs the fragment. The save worker posts its
     * toasts and the media-scan broadcast through it, and onDestroy drops any that are still
     * queued.
     */
    private Handler handler = new Handler();
    /**
     * Static, so every instance shares it. It is reset in onViewCreated and serves as the zero
     * point for the progress and page-finished timing logs.
     */
    public static long startTime;

    // WebView就绪后执行的回调接口
    public OnReadyCallback readyCallback;
    /**
     * Only one pending action is held: a second setReadyCallback before onViewCreated replaces the
     * first, and onViewCreated runs the callback once and then clears it.
     */
    public interface OnReadyCallback {
        void onReady();
    }

    // 设置WebView就绪时要触发的回调接口
    public void setReadyCallback(OnReadyCallback callback) {
        this.readyCallback = callback;
    }

    // 加载HTML代码的BODY段落（不含头部内容）
    public void loadHtmlBody(String body) {
        // Example: body "<p>Hi</p>" becomes "<html><head></head><body><p>Hi</p></body></html>".
        // The body is inserted unescaped, and a % inside it is not treated as a format sign
        // because it is an argument.
        String html = String.format("<html><head></head><body>%s</body></html>", body);
        loadHtmlCode(html);
    }

    // 加载HTML代码(含HEAD部分)
    public void loadHtmlCode(final String html) {
        Log.d("tag", "loadHtmlCode, mWebView = " + webView);
        // Because webView is set in onCreateView, HTML loads immediately from then on. Before
        // that, only the most recent deferred call survives, since setReadyCallback overwrites the
        // field.
        if (webView != null) {
            loadHtmlIntoWebView(html);
        } else {
            // 延时加载
            setReadyCallback(new OnReadyCallback() {
                @Override
                public void onReady() {
                    loadHtmlIntoWebView(html);
                }
            });
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The codes match startActivityForResult: 125 comes from takePhoto and 126 from
        // pickImageFromGallery. Any other code returns early and leaves the chooser open.
        switch (requestCode) {
            case 125:
                // When both callbacks are set, only the array form is answered. The single form is
                // answered only when it is the sole pending callback.
                if (filePathCallback == null) {
                    if (uploadCallback != null) {
                        Uri uri = null;
                        // A cancelled capture or a missing file answers with null, so the page
                        // stops waiting.
                        if (resultCode == Activity.RESULT_OK && cameraImageFile != null) {
                            uri = Uri.fromFile(cameraImageFile);
                        }
                        uploadCallback.onReceiveValue(uri);
                        uploadCallback = null;
                    }
                } else {
                    Uri[] results = null;
                    if (resultCode == Activity.RESULT_OK && cameraImageFile != null) {
                        results = new Uri[]{Uri.fromFile(cameraImageFile)};
                    }
                    filePathCallback.onReceiveValue(results);
                    filePathCallback = null;
                }
                break;
            case 126:
                if (filePathCallback == null) {
                    if (uploadCallback != null) {
                        Uri uri = null;
                        if (data != null && resultCode == Activity.RESULT_OK) {
                            uri = data.getData();
                        }
                        uploadCallback.onReceiveValue(uri);
                        uploadCallback = null;
                    }
                } else {
                    Uri[] results = null;
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        // Multiple selections arrive as ClipData; for example, two picked images
                        // give a two-element array. A non-null data string, as from a single pick,
                        // then replaces that array with one parsed URI.
                        String dataString = data.getDataString();
                        ClipData clipData = data.getClipData();
                        if (clipData != null) {
                            results = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                results[i] = item.getUri();
                            }
                        }

                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                    filePathCallback.onReceiveValue(results);
                    filePathCallback = null;
                }
                break;
            default:
                return;
        }

        // Reached only for codes 125 and 126, after the pending callback has been answered.
        dismissChooser();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing bundle or key leaves pageUrl null, so no Sonic session is created.
            pageUrl = arguments.getString("key_url");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View viewRoot = inflater.inflate(LayoutIds.fragment_x5_web_view, container, false);
        webView = viewRoot.findViewById(ViewIds.x5_web_view);
        return viewRoot;
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // A null token removes every queued runnable, so toasts or a media scan posted by a
            // still-running save do not run after destruction.
            handler.removeCallbacksAndMessages(null);
        }

        if (sonicSession != null) {
            sonicSession.destroy();
            sonicSession = null;
        }

        PermissionHelper.cancel(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.handleResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Timing starts here, so the logged times cover web view setup and page loading, not
        // fragment creation.
        WebViewFragment.startTime = System.currentTimeMillis();
        // The clients are installed before the deferred HTML load below runs, so that load already
        // goes through PageWebViewClient and the chrome client.
        setupWebView();
        setupListeners();
        if (this.readyCallback != null) {
            this.readyCallback.onReady();
            this.readyCallback = null;
        }
    }

    private void setupWebView() {
        // Installed even without a Sonic session; its hooks then fall back to the web view's
        // normal loading.
        webView.setWebViewClient(new PageWebViewClient());
        if (!TextUtils.isEmpty(pageUrl)) {
            SonicSessionConfig.Builder sessionConfigBuilder = new SonicSessionConfig.Builder();
            // The session client is bound to the session first, then to the view, and only then
            // told it is ready. This fragment issues no loadUrl call for pageUrl itself.
            sonicSession = SonicEngine.getInstance().createSession(pageUrl,
                    sessionConfigBuilder.build());
            SonicWebViewClient sonicSessionClient = new SonicWebViewClient();
            sonicSession.bindClient(sonicSessionClient);
            Log.d(TAG, "sonicSessionClient != null");
            sonicSessionClient.bindWebView(webView);
            sonicSessionClient.notifyReady();
        }
    }

    private void setupListeners() {
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // getHitTestResult describes what lies under the last touch, so the long press is
                // classified from it rather than from the View argument.
                WebView.HitTestResult result = webView.getHitTestResult();
                if (null == result) {
                    return false;
                }

                int type = result.getType();
                // 图片或带链接的图片
                if (type == 5 || type == 8) {
                    // For these hit types getExtra holds the image source URL. A URL that URLUtil
                    // rejects, such as a relative path, is only logged, but the press is still
                    // consumed.
                    imageUrl = result.getExtra();
                    Log.d(TAG, "mImageUrl = " + imageUrl);
                    if (URLUtil.isValidUrl(imageUrl)) {
                        requestStoragePermissionForSave();
                    } else {
                        Log.e(TAG, "图片url不合法");
                    }
                    return true;
                }

                // Other hit types return false, so the web view's default long-press handling
                // still runs.
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // Example: if progress reaches 100 at 2350 ms after startTime, the log reads
                // "2.35秒". Locale.CANADA makes the decimal separator a dot.
                WebViewFragment.this.webView.setWebViewProgress(i);
                Log.d(TAG, "progress = " + i);
                if (i == 100) {
                    long currentTime = System.currentTimeMillis();
                    long timeCost = currentTime - startTime;
                    Log.d(TAG, "progressTime = "
                            + String.format(Locale.CANADA, "%.2f秒", timeCost / 1000.0f));
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
                                             FileChooserParams fileChooserParams) {
                // Returning true tells the web view that this callback will be answered later. It
                // must receive a value, null included, before the page can open another chooser.
                filePathCallback = valueCallback;
                showFileChooser();
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
                super.openFileChooser(valueCallback, s, s1);
                // Legacy single-file entry point. It opens the same chooser and is answered by the
                // single-Uri branches.
                uploadCallback = valueCallback;
                showFileChooser();
            }
        });
    }

    /**
     * 选择照片
     */
    private void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The result arrives as request code 126, with the picked URI in the Intent data.
        startActivityForResult(intent, 126);
    }

    /**
     * Sends every resource request, through all three interception overloads, to the Sonic session
     * when one exists, and reports page completion to it.
     */
    public class PageWebViewClient extends com.tencent.smtt.sdk.WebViewClient {

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (sonicSession != null) {
                // Passes the finished URL to the session client so the session knows loading
                // ended.
                sonicSession.getSessionClient().pageFinish(s);
            }
            long currentTime = System.currentTimeMillis();
            long timeCost = currentTime - startTime;
            Log.d(TAG, "pageFinishedTime = "
                    + String.format(Locale.CANADA, "%.2f秒", timeCost / 1000.0f));
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Every SSL error cancels the load; no certificate error is ever proceeded past here.
            sslErrorHandler.cancel();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            // Both request-object overloads reduce to the string overload, so the interception
            // logic lives in one place.
            return shouldInterceptRequest(webView, webResourceRequest.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest, Bundle bundle) {
            return shouldInterceptRequest(webView, webResourceRequest.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // Returning false lets the web view load every navigation itself.
            return false;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
            if (sonicSession != null) {
                // The session client returns an Object that is cast to the X5 response type. A
                // null result makes the web view fetch the resource normally.
                return (WebResourceResponse) sonicSession.getSessionClient().requestResource(s);
            }

            return null;
        }
    }

    private void showSaveImageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("将图片保存到手机?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Saving waits on Glide's blocking get, so it runs on a new thread rather than the
                // thread that delivers the click.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        saveImageToGallery();
                    }
                }).start();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.create().show();
    }

    private void showSaveFailedToast() {
        // Called from the save worker thread, so the toast is posted to the handler's looper
        // instead of being shown directly.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showFileChooser() {
        // The dialog and its listener are built once, and later requests reuse them.
        if (chooserDialog == null) {
            chooserDialog = ImageChooserDialog.newInstance();
            chooserDialog.setChooserListener(new ImageChooserDialog.ChooserListener() {
                @Override
                public void onTakePhoto() {
                    requestCameraPermission();
                }

                @Override
                public void onPickFromGallery() {
                    requestStoragePermissionForUpload();
                }

                @Override
                public void onCanceled() {
                    // Cancelling the dialog answers the waiting page with null.
                    answerPendingCallbackWithNull();
                }
            });
        }
        // Shown through the child fragment manager, so the dialog is tied to this fragment; every
        // showing uses the same empty tag.
        chooserDialog.show(getChildFragmentManager(), "");
    }

    private void dismissChooser() {
        // isShowing prevents dismissing a dialog that is already closed.
        if (chooserDialog != null && chooserDialog.isShowing()) {
            chooserDialog.dismiss();
        }
    }

    private void answerPendingCallbackWithNull() {
        // The array form is checked first, so each call answers and clears at most one callback.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        } else if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
        }
    }

    private void takePhoto() {
        // This is the app-specific external pictures directory, so only camera permission is
        // requested for a capture.
        File imageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
        // The name comes from the current milliseconds, e.g. 12345.jpg. The field is overwritten
        // on each capture and read back when request 125 returns.
        cameraImageFile = new File(imageDir, System.currentTimeMillis() + ".jpg");
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", cameraImageFile);
            takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraImageFile);
        }
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(takePhotoIntent, 125);

    }

    /**
     * Blocks until Glide has loaded and decoded the image, so callers run off the main thread. Any
     * exception, such as a failed download or an interruption, returns null.
     */
    private Bitmap loadBitmap(Context context, String url) {
        try {
            RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
            FutureTarget<Bitmap> futureTarget = builder.load(url).submit();
            return futureTarget.get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void saveBitmap(Bitmap bitmap, String targetFileName) {
        // The file goes to the top level of the public DCIM directory; storage permission is
        // requested before the confirmation dialog.
        final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), targetFileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // Posted through the handler because the write ran on the worker thread. The
            // media-scanner broadcast makes the new file visible to gallery apps.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    Toast.makeText(context, "图片已保存至" + file.getParent(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            showSaveFailedToast();
            e.printStackTrace();
        } finally {
            try {
                // Ensures the stream is closed when compress or flush throws; any exception from
                // closing is ignored.
                out.close();
            } catch (Exception e) {

            }
        }
    }

    /**
     * 将HTML代码加载到WebView容器中
     *
     * @param data html内容
     */
    private void loadHtmlIntoWebView(final String data) {
        if (webView != null) {
            // A null base URL leaves the document on about:blank, so relative links and resources
            // in the HTML do not resolve against any site.
            webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        }
    }

    /**
     * Runs on the worker thread started from the save dialog. A null or empty imageUrl returns
     * without any message.
     */
    public void saveImageToGallery() {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        try {
            Bitmap bitmap = loadBitmap(context, imageUrl);
            if (bitmap != null) {
                // The current milliseconds are used as the file name, so saves do not overwrite
                // each other unless two start in the same millisecond.
                saveBitmap(bitmap, System.currentTimeMillis() + ".jpg");
            } else {
                showSaveFailedToast();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showSaveFailedToast();
        }
    }

    /**
     * The save flow runs permission, then confirmation dialog, then background download and write.
     * A denial only shows a toast, because no upload callback is involved.
     */
    private void requestStoragePermissionForSave() {
        PermissionHelper.request(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        showSaveImageDialog();
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(context, "打开文件读写权限才能保存成功哦", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Reached from the chooser's take-photo choice. On grant the camera starts, and its result
     * returns as request 125.
     */
    private void requestCameraPermission() {
        PermissionHelper.request(this,
                new String[]{Manifest.permission.CAMERA},
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        takePhoto();
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(context, "打开相机权限才能拍照哦", Toast.LENGTH_SHORT).show();
                        // On denial the chooser closes, and any pending file callback is answered
                        // with null.
                        answerPendingCallbackWithNull();
                        dismissChooser();
                    }
                });
    }

    /**
     * Reached from the chooser's gallery choice. On grant the picker starts, and its result
     * returns as request 126.
     */
    private void requestStoragePermissionForUpload() {
        PermissionHelper.request(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        pickImageFromGallery();
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(context, "打开文件读写才能上传哦", Toast.LENGTH_SHORT).show();
                        // As with the camera denial, the pending upload gets null, so the page
                        // does not keep waiting.
                        answerPendingCallbackWithNull();
                        dismissChooser();
                    }
                });
    }
}
