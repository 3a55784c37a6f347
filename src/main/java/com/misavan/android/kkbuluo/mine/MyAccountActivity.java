/*
 * Edits the signed-in user's profile. On start it queries the user's info and fills the name, sex,
 * birthday, city, memo and portrait views. Tapping a row opens a sex picker, date picker, city
 * picker or photo dialog, and each one writes back to a view or a field. A new photo is previewed
 * at once, then compressed, and the compressed path is kept in avatarFilePath; the title's right
 * button sends all fields, plus that file when present, in one request. Dialogs, the permission
 * helper, the city picker and the photo manager are built lazily on first use. onSuccess tells
 * replies apart by endpoint: the query fills the form, and the modify reply closes the screen.
 */
package com.misavan.android.kkbuluo.mine;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.android.area.SelectCityUtil;
import com.android.library.bean.BaseResponse;
import com.android.library.net.http.HttpRequest;
import com.android.library.net.http.api.Endpoint;
import com.android.library.net.callback.BaseRequest;
import com.android.library.util.DateUtils;
import com.android.library.util.Logger;
import com.android.library.tools.ImageLoader.base.ImageLoader;
import com.android.library.tools.ImageLoader.base.ImageRequest;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.ViewIds;
import com.misavan.android.kkbuluo.mine.bean.UserInfoQueryBean;
import com.misavan.android.lib.commonbusiness.user.UserManager;
import app.ui.dialog.BottomPhotoDialog;
import com.misavan.android.lib.kk_common_sdk.utils.photo.TakePhotoListener;
import com.misavan.android.lib.kk_common_sdk.utils.photo.TakePhotoManager;
import com.misavan.android.lib.kk_common_sdk.widget.ClearEditText;
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity;
import app.ui.util.UiExtensions;
import app.account.ProfileApiAction;
import app.account.ApiRequestFactory;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.SubscribersKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import io.rong.contactcard.config.MineUrlEnum;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.OnCompressListener;
import top.zibin.luban.Luban;

/**
 * 修改个人资料
 */
public final class MyAccountActivity extends BaseCommonActivity implements TakePhotoListener {
    /**
     * These static accessors let the nested listener and provider classes reach the activity's
     * private fields and lazy getters.
     */
    public static void showPhotoDialog(MyAccountActivity activity) {
        activity.showPhotoDialog();
    }

    public static BottomPhotoDialog getDialog(MyAccountActivity activity) {
        return activity.getDialog();
    }

    /**
     * Only PortraitCompressListener calls this, so avatarFilePath holds a compressed file and
     * never the raw photo.
     */
    public static void setAvatarFilePath(MyAccountActivity activity, String path) {
        activity.avatarFilePath = path;
    }

    public static Context getContext(MyAccountActivity activity) {
        return activity.mContext;
    }

    /**
     * Called with "M" or "F" from the sex dialog's two buttons.
     */
    public static void setSex(MyAccountActivity activity, String sex) {
        activity.sex = sex;
    }

    public static TakePhotoManager getTakePhotoManager(MyAccountActivity activity) {
        return activity.getTakePhotoManager();
    }

    public static SelectCityUtil getSelectCityUtil(MyAccountActivity activity) {
        return activity.getSelectCityUtil();
    }

    public static BottomPhotoDialog getSexDialog(MyAccountActivity activity) {
        return activity.getSexDialog();
    }

    /**
     * Gets the result of asking for camera and storage permission after the dialog's photograph
     * button is tapped. If both are granted it opens the camera and closes the dialog; otherwise
     * it shows a toast.
     */
    private static final class CameraPermissionHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
        private MyAccountActivity activity;

        public CameraPermissionHandler(MyAccountActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public Unit invoke(Boolean granted) {
            onPermissionResult(granted.booleanValue());
            return Unit.INSTANCE;
        }

        public final void onPermissionResult(boolean granted) {
            if (granted) {
                // The photo comes back later through onActivityResult, then the photo manager,
                // then onPhotoTaken.
                MyAccountActivity.getTakePhotoManager(this.activity).takePhoto();
                MyAccountActivity.getDialog(this.activity).dismiss();
                return;
            }
            UiExtensions.showToast(this.activity, (int) R.string.camera_permission_denied);
        }
    }

    /**
     * Has no members; the static block creates one instance and does not keep it.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Same as CameraPermissionHandler, but for the local-photos button. It needs only storage
     * permission and opens the gallery instead of the camera.
     */
    private static final class StoragePermissionHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
        private MyAccountActivity activity;

        public StoragePermissionHandler(MyAccountActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public Unit invoke(Boolean granted) {
            onPermissionResult(granted.booleanValue());
            return Unit.INSTANCE;
        }

        public final void onPermissionResult(boolean granted) {
            if (granted) {
                MyAccountActivity.getTakePhotoManager(this.activity).selectLocalPhoto();
                MyAccountActivity.getDialog(this.activity).dismiss();
                return;
            }
            UiExtensions.showToast(this.activity, (int) R.string.storage_permission_denied);
        }
    }

    /**
     * Descriptors for the five lazy fields, filled by the second static block. Index 0 is
     * rxPermissions, 1 the dialog, 2 the city picker, 3 the sex dialog and 4 the photo manager,
     * and each getter reads its own index.
     */
    static final KProperty[] delegatedProperties;
    /**
     * Map from view id to view for _$_findCachedViewById. It is created on the first lookup.
     */
    private HashMap findViewCache;
    /**
     * The lazy fields without a mode use Kotlin's default synchronized lazy.
     * takePhotoManagerDelegate uses NONE, which has no locking, so it should only be read from the
     * main thread.
     */
    private final Lazy rxPermissionsDelegate = LazyKt.lazy(new RxPermissionsProvider(this));
    private final Lazy dialogDelegate = LazyKt.lazy(new DialogProvider(this));
    /**
     * Path of the uncompressed photo from onPhotoTaken. It is empty until a photo arrives and is
     * the input to compression.
     */
    private String photoPath = "";
    /**
     * Path of the compressed portrait. While it is empty, submitProfile attaches no file and sends
     * userLogoModify=false.
     */
    private String avatarFilePath = "";
    private final Lazy selectCityUtilDelegate = LazyKt.lazy(new SelectCityUtilProvider(this));
    private final Lazy sexDialogDelegate = LazyKt.lazy(new SexDialogProvider(this));
    /**
     * Sex code sent as "sex". It is "M" by default, "M" or "F" from the sex dialog, or the
     * server's sex name after the info query.
     */
    private String sex = "M";
    private final Lazy takePhotoManagerDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TakePhotoManagerProvider(this));

    /**
     * Uses the two-button photo dialog as a sex picker. The photograph button is labelled 男 and
     * maps to "M"; the local-photos button is labelled 女 and maps to "F". The chosen button's own
     * label is copied to tv_sex, so the text shown always matches the code stored.
     */
    static final class SexClickListener implements View.OnClickListener {
        private MyAccountActivity activity;

        SexClickListener(MyAccountActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            MyAccountActivity.getSexDialog(this.activity).show();
            // setOnClickListener replaces the old handler, so each show leaves exactly one handler
            // on each button.
            MyAccountActivity.getSexDialog(this.activity).getPhotographButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    TextView textView = (TextView) SexClickListener.this.activity._$_findCachedViewById(ViewIds.tv_sex);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "tv_sex");
                    Button photographButton = MyAccountActivity.getSexDialog(SexClickListener.this.activity).getPhotographButton();
                    Intrinsics.checkExpressionValueIsNotNull(photographButton, "sexDialog.btnPhotograph");
                    textView.setText(photographButton.getText());
                    MyAccountActivity.setSex(SexClickListener.this.activity, "M");
                    MyAccountActivity.getSexDialog(SexClickListener.this.activity).dismiss();
                }
            });
            MyAccountActivity.getSexDialog(this.activity).getLocalPhotosButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    TextView textView = (TextView) SexClickListener.this.activity._$_findCachedViewById(ViewIds.tv_sex);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "tv_sex");
                    Button localPhotosButton = MyAccountActivity.getSexDialog(SexClickListener.this.activity).getLocalPhotosButton();
                    Intrinsics.checkExpressionValueIsNotNull(localPhotosButton, "sexDialog.btnLocalPhotos");
                    textView.setText(localPhotosButton.getText());
                    MyAccountActivity.setSex(SexClickListener.this.activity, "F");
                    MyAccountActivity.getSexDialog(SexClickListener.this.activity).dismiss();
                }
            });
        }
    }

    /**
     * Opens a year-month-day picker that runs from 1 January 1900 to now. The chosen date is
     * formatted into tv_birthday, and submitProfile sends that text as it is.
     */
    static final class BirthdayClickListener implements View.OnClickListener {
        private MyAccountActivity activity;

        BirthdayClickListener(MyAccountActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            Calendar instance = Calendar.getInstance();
            // Calendar months count from zero, so (1900, 0, 1) is 1 January 1900. The hour, minute
            // and second keep their current values.
            instance.set(1900, 0, 1);
            com.picker.date.DateTimePickerDialog.DatePickerBuilder builder = new com.picker.date.DateTimePickerDialog.DatePickerBuilder();
            builder.setMaxMillis(System.currentTimeMillis());
            Intrinsics.checkExpressionValueIsNotNull(instance, "calendar");
            builder.setMinMillis(instance.getTimeInMillis());
            builder.setType(com.picker.date.config.PickerType.YEAR_MONTH_DAY);
            builder.setCallback(new com.picker.date.listener.DatePickCallback() {
                @Override
                public final void onDatePicked(com.picker.date.DateTimePickerDialog dialog, long millis) {
                    // DateUtils.DATE_PATTERN sets the birthday text format the server receives.
                    // Changing it changes what submitProfile sends.
                    SimpleDateFormat format = new SimpleDateFormat(DateUtils.DATE_PATTERN);
                    TextView textView = (TextView) BirthdayClickListener.this.activity._$_findCachedViewById(ViewIds.tv_birthday);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "tv_birthday");
                    textView.setText(format.format(new Date(millis)));
                }
            });
            builder.build().show(this.activity.getSupportFragmentManager(), "TimePicker");
        }
    }

    static final class CityClickListener implements View.OnClickListener {
        private MyAccountActivity activity;

        CityClickListener(MyAccountActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            // The chosen city comes back through the listener set in initView, which writes it to
            // tv_city.
            MyAccountActivity.getSelectCityUtil(this.activity).show(this.activity);
        }
    }

    static final class PortraitClickListener implements View.OnClickListener {
        private MyAccountActivity activity;

        PortraitClickListener(MyAccountActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            MyAccountActivity.showPhotoDialog(this.activity);
        }
    }

    /**
     * Shows the memo length as "n/100"; for example, 37 characters shows "37/100". It only shows
     * the count and does not limit what is typed.
     */
    static final class MemoWatcher implements Consumer<CharSequence> {
        private MyAccountActivity activity;

        MemoWatcher(MyAccountActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void accept(CharSequence charSequence) {
            TextView textView = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_memo_watch);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_memo_watch");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(charSequence.length());
            stringBuilder.append("/100");
            textView.setText(stringBuilder.toString());
        }
    }

    /**
     * Receives Luban's compression results. A single-file success stores the file's absolute path.
     * An error only shows a toast and leaves any earlier avatarFilePath in place.
     */
    public static final class PortraitCompressListener implements OnCompressListener {
        private MyAccountActivity activity;

        PortraitCompressListener(MyAccountActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onError(Throwable th) {
            Intrinsics.checkParameterIsNotNull(th, "e");
            UiExtensions.toast(this.activity, "图片压缩失败");
        }

        @Override
        public void onSuccess(List<String> list) {
            Intrinsics.checkParameterIsNotNull(list, "list");
            // The list form only logs each file's size in bytes and changes no state.
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Logger.d("压缩文件大小", "" + new File((String) list.get(i)).length());
            }
        }

        @Override
        public void onSuccess(File file) {
            Intrinsics.checkParameterIsNotNull(file, "file");
            MyAccountActivity.setAvatarFilePath(this.activity, file.getAbsolutePath());
        }
    }

    /**
     * Builds the portrait dialog from the activity's context the first time getDialog is called.
     */
    public static final class DialogProvider extends Lambda<BottomPhotoDialog> implements Function0<BottomPhotoDialog> {
        private MyAccountActivity activity;

        public DialogProvider(MyAccountActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public BottomPhotoDialog invoke() {
            return new BottomPhotoDialog(MyAccountActivity.getContext(this.activity));
        }
    }

    static final class SelectCityUtilProvider extends Lambda<SelectCityUtil> implements Function0<SelectCityUtil> {
        private MyAccountActivity activity;

        public SelectCityUtilProvider(MyAccountActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public SelectCityUtil invoke() {
            // The city picker is created but not set up here; initView calls init and registers
            // the listener before any click can show it.
            return new SelectCityUtil(this.activity);
        }
    }

    public static final class RxPermissionsProvider extends Lambda<RxPermissions> implements Function0<RxPermissions> {
        private MyAccountActivity activity;

        RxPermissionsProvider(MyAccountActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public RxPermissions invoke() {
            return new RxPermissions(this.activity);
        }
    }

    /**
     * Uses the same dialog class as the portrait picker, but with 男 and 女 as button labels.
     * SexClickListener maps these buttons to "M" and "F".
     */
    public static final class SexDialogProvider extends Lambda<BottomPhotoDialog> implements Function0<BottomPhotoDialog> {
        private MyAccountActivity activity;

        public SexDialogProvider(MyAccountActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public BottomPhotoDialog invoke() {
            return new BottomPhotoDialog(MyAccountActivity.getContext(this.activity), "男", "女");
        }
    }

    private static final class TakePhotoManagerProvider extends Lambda<TakePhotoManager> implements Function0<TakePhotoManager> {
        private MyAccountActivity activity;

        public TakePhotoManagerProvider(MyAccountActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public TakePhotoManager invoke() {
            // The activity is passed twice: once as the host and once as the TakePhotoListener, so
            // photo results reach onPhotoTaken.
            return new TakePhotoManager(this.activity, this.activity);
        }
    }

    static {
        new Companion(null);
    }

    /**
     * Each lazy getter builds its object on the first call and returns that same object after.
     */
    private final BottomPhotoDialog getDialog() {
        Lazy lazy = this.dialogDelegate;
        KProperty kProperty = delegatedProperties[1];
        return (BottomPhotoDialog) lazy.getValue();
    }

    private final TakePhotoManager getTakePhotoManager() {
        Lazy lazy = this.takePhotoManagerDelegate;
        KProperty kProperty = delegatedProperties[4];
        return (TakePhotoManager) lazy.getValue();
    }

    private final RxPermissions getRxPermissions() {
        Lazy lazy = this.rxPermissionsDelegate;
        KProperty kProperty = delegatedProperties[0];
        return (RxPermissions) lazy.getValue();
    }

    private final SelectCityUtil getSelectCityUtil() {
        Lazy lazy = this.selectCityUtilDelegate;
        KProperty kProperty = delegatedProperties[2];
        return (SelectCityUtil) lazy.getValue();
    }

    private final BottomPhotoDialog getSexDialog() {
        Lazy lazy = this.sexDialogDelegate;
        KProperty kProperty = delegatedProperties[3];
        return (BottomPhotoDialog) lazy.getValue();
    }

    /**
     * Asks for the current user's info. onSuccess picks out the reply by MY_USER_INFO_QUERY and
     * fills the form from it.
     */
    private final void requestUserInfo() {
        HttpRequest httpRequest = new HttpRequest(MineUrlEnum.MY_USER_INFO_QUERY, true);
        httpRequest.setType(UserInfoQueryBean.class);
        httpRequest.addParam("userId", UserManager.getUserId());
        mHttpHelper.send(httpRequest);
    }

    /**
     * Closes the dialog if it is already showing, then shows it again. Each call ties the dialog's
     * two buttons to permission requests, and the subscriptions go into addDispose.
     */
    private final void showPhotoDialog() {
        if (getDialog().isShowing()) {
            getDialog().dismiss();
        }
        getDialog().show();
        // RxPermissions.ensure asks for the listed permissions on each click. It emits true only
        // if every one is granted, and CameraPermissionHandler acts on that value.
        Observable<Boolean> clicks = RxView.clicks(getDialog().getPhotographButton()).compose(getRxPermissions().ensure("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"));
        Intrinsics.checkExpressionValueIsNotNull(clicks, "RxView.clicks(dialog.btn….WRITE_EXTERNAL_STORAGE))");
        // onError and onComplete are rxkotlin's defaults
        addDispose(SubscribersKt.subscribeBy(clicks, e -> { throw new OnErrorNotImplementedException(e); }, () -> Unit.INSTANCE, new CameraPermissionHandler(this)));
        // The local-photos button asks only for storage permission.
        clicks = RxView.clicks(getDialog().getLocalPhotosButton()).compose(getRxPermissions().ensure(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}));
        Intrinsics.checkExpressionValueIsNotNull(clicks, "RxView.clicks(dialog.btn….WRITE_EXTERNAL_STORAGE))");
        addDispose(SubscribersKt.subscribeBy(clicks, e -> { throw new OnErrorNotImplementedException(e); }, () -> Unit.INSTANCE, new StoragePermissionHandler(this)));
    }

    /**
     * Luban compresses photoPath in the background. avatarFilePath changes only when
     * PortraitCompressListener receives the result, so it can still hold the old value right after
     * this returns.
     */
    private final void compressAndUploadPortrait() {
        Luban.Builder builder = Luban.with(this);
        builder.load(this.photoPath);
        builder.setTargetDir(null);
        builder.setCompressListener(new PortraitCompressListener(this));
        builder.launch();
    }

    /**
     * Checks only the name: if it is empty, a toast is shown and nothing is sent. Birthday, city
     * and memo are sent exactly as their views show them, even when empty.
     */
    private final void submitProfile() {
        ClearEditText clearEditText = (ClearEditText) _$_findCachedViewById(ViewIds.et_name);
        Intrinsics.checkExpressionValueIsNotNull(clearEditText, "et_name");
        String userName = clearEditText.getText().toString();
        int length = userName.length();
        if (length == 0) {
            showToast("请输入角色名");
            return;
        }
        HttpRequest httpRequest = new HttpRequest(ProfileApiAction.USER_BASIC_INFO_MODIFY, true, 2);
        httpRequest.setType(BaseResponse.class);
        httpRequest.addParam("sex", this.sex);
        String avatarPath = this.avatarFilePath;
        // With the default empty path, no file is attached and userLogoModify is false. After a
        // compressed photo, the file goes under the key "file" and the flag is true.
        if (avatarPath != null) {
            if (avatarPath.length() > 0) {
                httpRequest.addFile("file", this.avatarFilePath, new File(this.avatarFilePath));
            }
            httpRequest.addParam("userLogoModify", avatarPath.length() > 0);
        }
        httpRequest.addParam("userName", userName);
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.tv_birthday);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_birthday");
        httpRequest.addParam("birthday", textView.getText().toString());
        TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.tv_city);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "tv_city");
        httpRequest.addParam("location", textView2.getText().toString());
        EditText editText = (EditText) _$_findCachedViewById(ViewIds.et_my_memo);
        Intrinsics.checkExpressionValueIsNotNull(editText, "et_my_memo");
        httpRequest.addParam("memo", editText.getText().toString());
        // The request goes out through a new ApiRequestFactory, with the activity passed as both
        // arguments. onSuccess handles its reply under USER_BASIC_INFO_MODIFY.
        new ApiRequestFactory(this, this).send(httpRequest);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Empties the cache but keeps the map, so later lookups fill it again.
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }
    }

    /**
     * Each id is looked up once and the view is kept. If findViewById returns null, the null is
     * stored too; it reads back as a miss, so that id is looked up again on every call.
     */
    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        View view = (View) this.findViewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this.findViewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_myaccount;
    }

    @Override
    public void onPhotoTaken(String path) {
        // A null or empty path is ignored. Otherwise the raw file is previewed in the portrait
        // view right away, then compressed for upload.
        if (!(path == null || path.length() == 0)) {
            this.photoPath = path;
            ImageLoader.getInstance().loadPortrait(this.photoPath).into((ImageView) _$_findCachedViewById(ViewIds.iv_my_portrait));
            compressAndUploadPortrait();
        }
    }

    @Override
    protected void initView() {
        // The activity listens to the title's right button, and onClick submits only for it.
        setTitleWithRight((int) R.string.de_actionbar_myacc, (int) R.string.confirm_txt, this);
        ((ConstraintLayout) _$_findCachedViewById(ViewIds.rl_sex)).setOnClickListener(new SexClickListener(this));
        ((ConstraintLayout) _$_findCachedViewById(ViewIds.rl_birthday)).setOnClickListener(new BirthdayClickListener(this));
        getSelectCityUtil().init();
        getSelectCityUtil().setOnCitySelectedListener(new SelectCityUtil.OnCitySelectedListener() {
            @Override
            public final void onCitySelected(String city) {
                TextView textView = (TextView) MyAccountActivity.this._$_findCachedViewById(ViewIds.tv_city);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tv_city");
                textView.setText(city);
            }
        });
        ((ConstraintLayout) _$_findCachedViewById(ViewIds.rl_city)).setOnClickListener(new CityClickListener(this));
        Disposable memoDisposable = RxTextView.textChanges((EditText) _$_findCachedViewById(ViewIds.et_my_memo)).subscribe(new MemoWatcher(this));
        Intrinsics.checkExpressionValueIsNotNull(memoDisposable, "RxTextView.textChanges(e…h}/100\"\n                }");
        addDispose(memoDisposable);
        ((ImageView) _$_findCachedViewById(ViewIds.iv_my_portrait)).setOnClickListener(new PortraitClickListener(this));
        requestUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every result, whatever its request code, to the photo manager along with this
        // activity.
        getTakePhotoManager().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "v");
        // Only the title's right text view submits the form; other views sending clicks here do
        // nothing.
        if (view.getId() == R.id.extraRightTv) {
            submitProfile();
        }
    }

    @Override
    public void onSuccess(BaseRequest request, Object result) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(result, "result");
        // Replies are told apart by which endpoint object the request used.
        Endpoint endpoint = request.getEndpoint();
        if (endpoint == MineUrlEnum.MY_USER_INFO_QUERY) {
            // If the query returns some other type, it is ignored and the form stays as it was.
            if (result instanceof UserInfoQueryBean) {
                ImageRequest imageRequest = ImageLoader.getInstance().loadPortrait(((UserInfoQueryBean) result).getUserLogoUrl());
                imageRequest.into((ImageView) _$_findCachedViewById(ViewIds.iv_my_portrait));

                ClearEditText clearEditText = (ClearEditText) _$_findCachedViewById(ViewIds.et_name);
                clearEditText.setText(((UserInfoQueryBean) result).getUserInfoClient().getLoginName());
                UserInfoQueryBean.UserInfoClientBean.SexBean sexBean = ((UserInfoQueryBean) result).getUserInfoClient().getSex();
                Intrinsics.checkExpressionValueIsNotNull(sexBean, "result.userInfoClient.sex");
                String name = sexBean.getName();
                Intrinsics.checkExpressionValueIsNotNull(name, "result.userInfoClient.sex.name");
                // The server's sex name is stored in sex. A submit that never touches the sex row
                // sends this value back.
                this.sex = name;
                TextView textView = (TextView) _$_findCachedViewById(ViewIds.tv_sex);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tv_sex");
                UserInfoQueryBean.UserInfoClientBean.SexBean sexBean2 = ((UserInfoQueryBean) result).getUserInfoClient().getSex();
                Intrinsics.checkExpressionValueIsNotNull(sexBean2, "result.userInfoClient.sex");
                // tv_sex shows the sex's message text, not the code kept in sex.
                textView.setText(sexBean2.getMessage());
                textView = (TextView) _$_findCachedViewById(ViewIds.tv_birthday);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tv_birthday");
                textView.setText(((UserInfoQueryBean) result).getUserInfoClient().getBirthday());
                textView = (TextView) _$_findCachedViewById(ViewIds.tv_city);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tv_city");
                textView.setText(((UserInfoQueryBean) result).getLocation());
                ((EditText) _$_findCachedViewById(ViewIds.et_my_memo)).setText(((UserInfoQueryBean) result).getUserMemo());
            }
        } else if (endpoint == ProfileApiAction.USER_BASIC_INFO_MODIFY) {
            UiExtensions.toast((Context) this, (CharSequence) "修改成功");
            // -1 is Activity.RESULT_OK, which tells the caller the profile was saved before this
            // screen closes.
            setResult(-1, new Intent());
            finish();
        }
    }

    static {
        // Descriptors are built in the same index order that the lazy getters read them.
        KProperty[] kPropertyArr = new KProperty[5];
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyAccountActivity.class), "rxPermissions", "getRxPermissions()Lcom/tbruyelle/rxpermissions2/RxPermissions;");
        Reflection.property1(propertyReference1Impl);
        kPropertyArr[0] = propertyReference1Impl;
        propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyAccountActivity.class), "dialog", "getDialog()Lapp/ui/dialog/BottomPhotoDialog;");
        Reflection.property1(propertyReference1Impl);
        kPropertyArr[1] = propertyReference1Impl;
        propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyAccountActivity.class), "selectCityUtil", "getSelectCityUtil()Lcom/android/area/SelectCityUtil;");
        Reflection.property1(propertyReference1Impl);
        kPropertyArr[2] = propertyReference1Impl;
        propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyAccountActivity.class), "sexDialog", "getSexDialog()Lapp/ui/dialog/BottomPhotoDialog;");
        Reflection.property1(propertyReference1Impl);
        kPropertyArr[3] = propertyReference1Impl;
        propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyAccountActivity.class), "mTakePhotoManager", "getMTakePhotoManager()Lcom/misavan/android/lib/kk_common_sdk/utils/photo/TakePhotoManager;");
        Reflection.property1(propertyReference1Impl);
        kPropertyArr[4] = propertyReference1Impl;
        delegatedProperties = kPropertyArr;
    }
}
