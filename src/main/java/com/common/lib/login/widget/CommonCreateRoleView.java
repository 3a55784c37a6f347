/*
 * Builds a create-role form with a nickname, a gender and an avatar, and submits it through
 * CreateRolePresenter, optionally prefilled from a SimpleUserInfo. Picked photos arrive as a
 * List<Photo> event on the default EventBus while the view is attached, and Luban compresses them.
 * A prefill's head image is loaded by Glide and saved as a JPEG in the cache directory. Both
 * routes set compressedPath, which createRole receives. After creation the presenter logs the
 * account in, adding the WeChat unionId for a WeixinUserInfo prefill, and onLoginSuccess finishes
 * by calling the listener's onCancel.
 */
package com.common.lib.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.library.View.CustomView.view.CommonBaseView;
import com.android.library.util.Logger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import app.drawable.DrawableIds;
import app.drawable.ViewIds;
import app.account.LayoutIds;
import com.misavan.android.kkbuluo.R;
import com.common.login.core.listener.CreateRoleListener;
import app.login.CreateRolePresenter;
import app.account.sdk.core.validate.InputValidator;
import com.common.account.core.view.CreateRoleView;
import com.common.lib.login.bean.SimpleUserInfo;
import com.common.lib.login.bean.WeixinUserInfo;
import com.galvirex.imagegallery.library.entity.Photo;
import com.galvirex.imagegallery.library.fullscreen.ImageGalleryActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import top.zibin.luban.OnCompressListener;
import top.zibin.luban.Luban;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommonCreateRoleView extends CommonBaseView<CreateRolePresenter, CreateRoleListener>
        implements CreateRoleView, TextWatcher, View.OnClickListener
{
    /**
     * Set together with unionId, and only when setSimpleUserInfo receives a WeixinUserInfo.
     */
    private boolean fromWeixin;

    private EditText nickEdit;

    private ImageView maleIcon;

    private ImageView femaleIcon;

    private ImageView avatarView;

    private Button confirmButton;

    /**
     * Defaults to true and is sent to the presenter as "M" or "F".
     */
    private boolean male = true;

    /**
     * Original path of the picked photo; it feeds both Luban and the avatar preview.
     */
    private String photoPath;

    private String unionId;

    /**
     * Path given to createRole. It is null until a compressed or saved avatar exists and is reset
     * to null when compression starts, so a submit made during compression sends null.
     */
    private String compressedPath;

    public CommonCreateRoleView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CommonCreateRoleView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    private void selectFemale()
    {

        // Both icons and the flag change together so the images always match the male field;
        // selectMale mirrors this.
        maleIcon.setImageResource(DrawableIds.iv_head_male_not_selected);
        femaleIcon.setImageResource(DrawableIds.iv_head_female_selected);
        male = false;
    }

    private void selectMale()
    {

        maleIcon.setImageResource(DrawableIds.iv_head_male_selected);
        femaleIcon.setImageResource(DrawableIds.iv_head_female_not_selected);
        male = true;
    }

    @Override
    protected void initData()
    {
        // Shows the circle-cropped placeholder as the avatar until a picked photo or a prefill
        // image replaces it.
        RequestOptions options = new RequestOptions()
                .placeholder(DrawableIds.iv_head_placeholder)
                .circleCrop();
        Glide.with(getContext())
                .load(DrawableIds.iv_head_placeholder)
                .apply(options)
                .into(avatarView);
    }

    public void saveDrawableToFile(Drawable drawable, String filepath, Bitmap.CompressFormat formate)
    {
        // A null drawable writes nothing. Otherwise any existing file is replaced, and the
        // drawable, cast to BitmapDrawable, is compressed at quality 100. An IOException is only
        // printed, so the caller gets no sign of failure.
        if (drawable == null) return;
        try
        {
            File file = new File(filepath);
            if (file.exists()) file.delete();
            if (!file.exists())
            {
                file.createNewFile();
            }
            FileOutputStream outStream = new FileOutputStream(file);
            BitmapDrawable dravyable = (BitmapDrawable) drawable;
            dravyable.getBitmap().compress(formate, 100, outStream);
            outStream.close();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void initLayout(AttributeSet attrs)
    {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonLayoutId);
        // A common_layout_id attribute can replace the default layout, which then needs the ids
        // that initView looks up; the TypedArray is recycled before inflating.
        int resId = typedArray.getResourceId(R.styleable.CommonLayoutId_common_layout_id, LayoutIds.widget_view_create_role);
        typedArray.recycle();
        this.rootView = LayoutInflater.from(getContext()).inflate(resId, this);
    }

    @Override
    public void onCreateRoleRetry(String path)
    {
        // Ignores the given path and resubmits with the current nickname, gender and
        // compressedPath.
        presenter.createRole(nickEdit.getText().toString(), male ? "M" : "F", compressedPath, true);
    }

    @Override
    public void afterTextChanged(Editable s)
    {
    }

    @Override
    protected void initListener()
    {
        avatarView.setOnClickListener(this);
        maleIcon.setOnClickListener(this);
        femaleIcon.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        nickEdit.addTextChangedListener(this);
    }

    @Override
    public void onCreateRoleSuccess(String accountJson)
    {
        // The listener hears about the new role before the login with the returned account JSON
        // starts.
        showToast("创建成功");
        if (callback != null)
        {
            ((CreateRoleListener) callback).onRoleCreated();
        }
        // Login carries unionId and "WEIXIN" only when the form was prefilled from WeChat.
        // Otherwise it is a plain account login.
        if (fromWeixin)
        {
            presenter.selectUserAuthLogin(accountJson, true, unionId, "WEIXIN");
        } else
        {
            presenter.selectUserAuthLogin(accountJson, true, null, null);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    protected void initPresenter()
    {
        presenter = new CreateRolePresenter(this);
    }

    @Override
    public void onLoginSuccess()
    {
        // Reached once the login after creation succeeds; the listener is told through onCancel,
        // and only when one is set.
        if (callback != null)
        {
            ((CreateRoleListener) callback).onCancel();
        }
    }

    String getFilePath()
    {
        // Names the file by the current millisecond inside the cache directory; at 1700000000000
        // ms it gives <cacheDir>/img1700000000000.jpg.
        String fileName = "img" + System.currentTimeMillis() + ".jpg";
        String dirName = getContext().getCacheDir() + "/";
        return dirName + fileName;
    }

    @Override
    protected void initView()
    {
        avatarView = rootView.findViewById(ViewIds.iv_register_upload_portrait);
        nickEdit = rootView.findViewById(ViewIds.et_nick_name);
        maleIcon = rootView.findViewById(ViewIds.iv_male);
        femaleIcon = rootView.findViewById(ViewIds.iv_female);
        confirmButton = rootView.findViewById(ViewIds.btn_confirm);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Registration here and unregistration in onDetachedFromWindow limit photo events to the
        // time the view is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v)
    {
        int i = v.getId();
        if (i == ViewIds.iv_register_upload_portrait)
        {
            ImageGalleryActivity.launch((Activity) getContext(), 1);
        } else if (i == ViewIds.iv_male)
        {
            // Switches only when the other gender is current, so repeated taps on the same icon do
            // nothing.
            if (!this.male)
            {
                selectMale();
            }
        } else if (i == ViewIds.iv_female)
        {
            if (this.male)
            {
                selectFemale();
            }
        } else if (i == ViewIds.btn_confirm)
        {
            String nick = this.nickEdit.getText().toString();
            // Only the nickname is validated; compressedPath is passed along even when it is still
            // null.
            if (!InputValidator.checkNickName(getContext(), nick)) return;
            presenter.createRole(nick, male ? "M" : "F", compressedPath, true);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onPhotoPicker(List<Photo> photos)
    {
        // An empty list is ignored, and only the first photo is used.
        if (photos.size() > 0)
        {
            photoPath = photos.get(0).getPath();

            Luban.Builder builder = Luban.with(getContext());
            builder.load(photoPath);
            // onStart clears compressedPath and onSuccess with a File sets it, so the path only
            // ever points at a finished compressed file; on error only a toast is shown.
            builder.setTargetDir(null);
            builder.setCompressListener(new OnCompressListener() {
                @Override
                public void onSuccess(File file) {
                    // Logs the compressed size in KB using integer division, so 153600 bytes logs
                    // as 150.
                    Logger.log("", "onSuccess: " + file.length() / 1024);
                    compressedPath = file.getAbsolutePath();
                }
                @Override
                public void onSuccess(List<String> paths) {
                }
                @Override
                public void onStart() {
                    compressedPath = null;
                }
                @Override
                public void onError(Throwable error) {
                    showToast("图片压缩失败");
                }
            });
            builder.launch();

            RequestOptions options = new RequestOptions()
                    .placeholder(DrawableIds.iv_head_placeholder)
                    .circleCrop();

            // The preview loads the original picked file rather than the compressed one, so it
            // does not depend on compression succeeding.
            Glide.with(getContext())
                    .load(photoPath)
                    .apply(options)
                    .into(avatarView);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Confirm is enabled exactly when the nickname is non-empty; the text isn't trimmed, so
        // spaces alone still enable it.
        confirmButton.setEnabled(!TextUtils.isEmpty(nickEdit.getText().toString()));
    }

    public void setSimpleUserInfo(SimpleUserInfo simpleUserInfo)
    {
        if (simpleUserInfo != null)
        {
            // Only WeixinUserInfo supplies a unionId; other info only prefills the form.
            if (simpleUserInfo instanceof WeixinUserInfo)
            {
                this.unionId = ((WeixinUserInfo) simpleUserInfo).getUnionId();
                this.fromWeixin = true;
            }
            // After the nickname is set, gender follows: only "F" selects female, and any other
            // value, including null, selects male.
            this.nickEdit.setText(simpleUserInfo.getNickName());
            if (TextUtils.equals("F", simpleUserInfo.getSex()))
            {
                selectFemale();
            } else
            {
                selectMale();
            }

            RequestOptions options = new RequestOptions()
                    .placeholder(DrawableIds.iv_head_placeholder)
                    .circleCrop();
            Glide.with(getContext())
                    .load(simpleUserInfo.getHeadImgUrl())
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // When the head image is ready it is saved as a JPEG under a fresh
                            // cache path, which becomes compressedPath, so a prefilled avatar is
                            // submitted without any gallery pick. Returning false from both
                            // callbacks still lets Glide place the result into avatarView.
                            compressedPath = getFilePath();
                            saveDrawableToFile(resource, compressedPath, Bitmap.CompressFormat.JPEG);
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model,
                                                    Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(avatarView);
        }
    }
}
