/*
 * Shows a full-screen popup over a dimmed activity where the user types a comment, inserts emoji
 * and attaches a photo, then hands the text to a SendListener. The constructor wires the edit
 * view, the emoji panel and the buttons. setPhotos keeps the first photo and starts compression;
 * the compressed path replaces the photo's path and fills the preview. Sending without a photo
 * calls the listener at once. With a photo it first uploads through FileUploadManager and calls
 * the listener only when the last photo reports progress. showWithHint dims the activity window to
 * 0.5 and the dismiss listener restores it to 1.0.
 */
package com.misavan.android.lib.commonbusiness.weibo.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.library.BaseApplication;
import com.android.library.View.Activity.BaseActivity;
import com.android.library.dialog.DialogUtils;
import com.android.library.tools.ImageLoader.base.ImageLoader;
import com.android.library.tools.ImageLoader.base.ImageRequest;
import com.android.library.util.KeyboardUtils;
import com.android.library.util.Logger;
import com.galvirex.imagegallery.library.entity.Photo;
import com.misavan.android.lib.commonbusiness.CommonBusinessLayoutIds;
import app.drawable.StringResources;
import com.misavan.android.lib.commonbusiness.DrawableResourceIds;
import com.misavan.android.lib.commonbusiness.ViewIds;
import com.misavan.android.lib.commonbusiness.callback.EmptyResultListener;
import com.misavan.android.lib.commonbusiness.callback.FileUploadManager;
import com.misavan.android.lib.commonbusiness.social.interaction.action.InteractionActionType;
import com.misavan.android.lib.commonbusiness.weibo.emoji.EmojBean;
import com.misavan.android.lib.commonbusiness.weibo.emoji.EmojiListener;
import com.misavan.android.lib.commonbusiness.weibo.emoji.EmojiPanelHelper;
import com.misavan.android.lib.commonbusiness.weibo.writesubject.WriteSubjectEditTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import top.zibin.luban.OnCompressListener;
import top.zibin.luban.Luban;

/**
 * 弹出内容编辑窗口
 */
public class CommentPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Custom edit view that enforces the length limits and produces the upload-ready text returned
     * by getCommentContent.
     */
    private WriteSubjectEditTextView contentEdit;
    private TextView sendButton;
    private ImageView picButton;
    private RelativeLayout emojiButton;
    private ImageView contentImage;
    private RelativeLayout contentImageLayout;
    private ImageView contentCloseButton;
    /**
     * Used for window dimming, dialogs and launching the gallery; the upload callbacks cast it to
     * BaseActivity.
     */
    private Activity activity;
    private CheckBox transmitCheck;

    private FrameLayout emojiContainer;
    private EmojiPanelHelper emojiHelper;
    /**
     * Remembered by showWithHint so that dismiss can clear any animation running on it.
     */
    private View anchorView;

    /**
     * Holds at most one photo, because setPhotos keeps only the first entry; an empty list means a
     * text-only comment.
     */
    private List<Photo> selectedPhotos = new ArrayList<>();
    /**
     * Default limit of 100 characters, checked again in onClick against the raw text length.
     */
    private int maxLength = 100;
    private SendListener listener;

    /**
     * Receives the clicked view and the content; the picture button also calls it, with the
     * literal text "相册", before opening the gallery.
     */
    public interface SendListener {
        void onSend(View sendButton,String contentStr);
    }

    @SuppressLint("WrongConstant")
    public CommentPopupWindow(final Activity activity,final SendListener listener) {
        this.listener = listener;
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(CommonBusinessLayoutIds.popupwindow_comment, null);
        this.setContentView(view);
        // MATCH_PARENT on both axes makes the popup cover the screen, so taps outside the input
        // panel land on content_view and dismiss it.
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        update();
        // Undoes the 0.5 dimming from showWithHint on every dismissal, including back-press and
        // outside touches.
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1.0f);
            }
        });
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Each call replaces the soft-input mode, so the later value stays in effect: the keyboard
        // is shown and the window resizes above it.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        contentEdit = (WriteSubjectEditTextView) view.findViewById(ViewIds.et_pop_comment_content);
        contentEdit.setMaxLength(maxLength);
        contentEdit.setMaxEntryLength(maxLength);
        sendButton = (TextView) view.findViewById(ViewIds.tv_pop_comment_send);
        sendButton.setOnClickListener(this);
        // Starts disabled; afterTextChanged, setPhotos and the close button toggle it as text or a
        // photo appears or goes away.
        sendButton.setEnabled(false);
        transmitCheck = (CheckBox) view.findViewById(ViewIds.cb_pop_comment_transmit);
        picButton = (ImageView) view.findViewById(ViewIds.iv_pop_comment_pic);
        RelativeLayout picLayout = (RelativeLayout) view.findViewById(ViewIds.rl_pop_comment_pic);
        picButton.setOnClickListener(this);
        emojiButton = (RelativeLayout) view.findViewById(ViewIds.rl_pop_comment_emoji);
        contentImage = (ImageView) view.findViewById(ViewIds.iv_pop_comment_content_image);
        contentCloseButton = (ImageView) view.findViewById(ViewIds.iv_pop_comment_content_close);
        contentCloseButton.setOnClickListener(this);
        contentImageLayout = view.findViewById(ViewIds.rl_pop_comment_content_image);
        emojiContainer = view.findViewById(ViewIds.emoj_layout);

        contentImageLayout.setOnClickListener(this);
        ViewGroup content_view = view.findViewById(ViewIds.content_view);
        // content_view acts as the backdrop, and a click on it dismisses the popup in onClick.
        content_view.setOnClickListener(this);

        emojiHelper = new EmojiPanelHelper(activity);
        emojiHelper.attach(view);
        emojiHelper.init(emojiContainer, emojiButton, content_view,contentEdit);
        emojiHelper.setEmojiListener(new EmojiListener() {
            @Override
            public void onDelete() {
                // Sends a DEL key-down so the edit view deletes one character or emoji exactly as
                // a keyboard backspace would.
                contentEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

            }

            @Override
            public void onEmojiSelected(EmojBean emojiBean) {
                contentEdit.insertEmoji(emojiBean);
            }
        });

        contentEdit.setPhotos(selectedPhotos);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enables sending when there is any text or a photo, so a photo-only comment is
                // allowed.
                sendButton.setEnabled(editable.length() > 0 || (selectedPhotos.size() > 0));
            }
        });
        // Posted so the keyboard is requested after the edit view has been attached and laid out,
        // not during construction.
        contentEdit.post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(activity, contentEdit);
            }
        });
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity or its own context.
     */
    private void setWindowAlpha(Context context, float alpha) {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }

    private void loadPhoto(ImageView iv, Photo photo) {
        Logger.info("setUpImage", "photo = " + photo.getPath());
        if (!TextUtils.isEmpty(photo.getPath())) {
            ImageRequest request = ImageLoader.getInstance().load("file://" + photo.getPath());
            request.placeholder(DrawableResourceIds.rc_image_error);
            request.into(iv);
        }
        getContentView().requestLayout();
    }


    /**
     * Uploads selectedPhotos, then sends the comment and dismisses once the last index reports;
     * the anchor is the send button passed on to onSend.
     */
    private void uploadPhotos(final View anchor) {
        FileUploadManager.upload(selectedPhotos, null, InteractionActionType.IMAGE_TEMP_UPLOAD, new EmptyResultListener() {
            @Override
            public void onResult(JSONObject returnData, int code, final int curPosition, final FileUploadManager fileUploadManager) {
                Logger.debug("图片上传失败------  curPosition=$curPosition");
                // Offers a retry, which restarts the same upload manager and shows a progress
                // dialog, or a cancel, which hides the progress dialog and stops the upload.
                DialogUtils.showConfirmDialog(activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fileUploadManager.start();
                        ((BaseActivity) activity).showProgressDialog(null);
                    }
                },  new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivity) activity).hideProgressDialog();
                        fileUploadManager.cancel();
                    }
                }, activity.getString(StringResources.upload_pic_fialed_retry));
            }

            @Override
            public void onPageChanged(int page, int curPosition) {
                Logger.debug("图片上传成功------  curPosition=$curPosition");
                // Completion is detected by index: with one photo the size is 1, so curPosition 0
                // triggers the send.
                if (curPosition == selectedPhotos.size() - 1) {
                    ((BaseActivity) activity).hideProgressDialog();
                    if (getCommentContent() != null) {
                        listener.onSend(anchor,getCommentContent());
                        dismiss();
                    }
                }
            }
        });
    }

    /**
     * Compresses only the first selected photo; setPhotos guarantees exactly one is present when
     * this runs.
     */
    private void compressPhotos() {
        Luban.Builder builder = Luban.with(getContentView().getContext());
        builder.load(selectedPhotos.get(0).getPath());
        builder.setTargetDir(null);
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
            }

            @Override
            public void onSuccess(List<String> files) {
                // Maps the compressed outputs back onto selectedPhotos by index, so the upload
                // later reads the compressed files.
                for (int i = 0; i < files.size(); i++) {
                    selectedPhotos.get(i).setPath(files.get(i));
                }
                // The preview is filled only after compression, so it shows the compressed file.
                loadPhoto(contentImage, selectedPhotos.get(0));
            }

            @Override
            public void onError(Throwable e) {
                showToast("图片压缩失败");
            }
        });
        builder.launch();
    }

    /**
     * 获取评论内容
     */
    public String getCommentContent() {
        return contentEdit.getWrapUploadContent();
    }

    /**
     * 设置内容最大长度
     */
    public void setMaxLength(int max) {
        // A non-positive max falls back to 100 for the send check; for example, setMaxLength(0)
        // leaves maxLength at 100.
        maxLength = max > 0 ? max : 100;
        if (contentEdit != null) {
            contentEdit.setMaxLength(max);
            contentEdit.setMaxEntryLength(max);
        }
    }

    public void show(View anchorView) {
        // An empty hint makes showWithHint use the default hint string.
        showWithHint(anchorView, "");
    }

    /**
     * 弹出输入框
     */
    public void showWithHint(View anchorView, String hint) {
        this.anchorView = anchorView;
        if (!TextUtils.isEmpty(hint)) {
            contentEdit.setHint(hint);
        } else {
            contentEdit.setHint(activity.getResources().getString(StringResources.i_will_talk));
        }
        // Works as a toggle: calling it while the popup is showing dismisses it instead of showing
        // it again.
        if (!isShowing()) {
            setWindowAlpha(getContentView().getContext(), 0.5f);
            showAtLocation(anchorView, Gravity.TOP, 0, 0);
        } else {
            dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /***
     * 添加图片
     */
    public void setPhotos(List<Photo> photos) {
        if (photos != null && photos.size() > 0) {
            contentImageLayout.setVisibility(View.VISIBLE);
            // Replaces any earlier photo with the first of the new list, so at most one photo is
            // attached.
            selectedPhotos.clear();
            selectedPhotos.add(photos.get(0));
            sendButton.setEnabled(true);
            compressPhotos();
        } else {
            contentImageLayout.setVisibility(View.GONE);
        }
    }

    public void hideTransmit() {
        transmitCheck.setVisibility(View.GONE);
    }

    public boolean isTransmitChecked() {
        return transmitCheck.isChecked();
    }

    @Override
    public void dismiss() {
        if (anchorView != null) {
            anchorView.clearAnimation();
        }
        if (emojiHelper != null) {
            emojiHelper.release();
        }

        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.tv_pop_comment_send) {
            if (listener != null) {
                // Text made only of whitespace counts as empty unless a photo is attached.
                if(TextUtils.isEmpty(contentEdit.getText().toString().trim()) && selectedPhotos.size() == 0){
                    showToast("请输入评论");
                }else if(contentEdit.getText().length() > maxLength){
                    showToast("最多输入"+maxLength+"个字");
                } else {
                    if (selectedPhotos.size() == 0) {
                        listener.onSend(v,getCommentContent());
                        dismiss();
                    } else {
                        uploadPhotos(v);
                    }
                }
            }
        } else if (id == ViewIds.iv_pop_comment_pic) {
            listener.onSend(v,"相册");
            ImageGalleryActivityImpl.launch(activity,1);
        } else if (id == ViewIds.content_view) {
            dismiss();
        } else if (id == ViewIds.iv_pop_comment_content_close) {
            // Removing the photo also disables send, even if text is present, until the next text
            // change re-enables it.
            selectedPhotos.clear();
            contentImageLayout.setVisibility(View.GONE);
            sendButton.setEnabled(false);
        }
    }
}
