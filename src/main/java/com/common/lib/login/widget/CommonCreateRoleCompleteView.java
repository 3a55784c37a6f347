/*
 * Collects a birthday and a city after role creation and saves them through
 * CreateRoleCompletePresenter. Tapping the birthday row opens a year-month-day picker. Tapping the
 * city row opens a CityPicker that is built once and then reused. Each pick writes its text into a
 * TextView and re-checks whether the start button can be enabled. Tapping start sends both texts
 * to modifyUserBasicInfo, and the presenter's onInfoSaved passes completion on to the listener.
 */
package com.common.lib.login.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.View.CustomView.view.CommonBaseView;
import app.drawable.ViewIds;
import app.account.LayoutIds;
import com.misavan.android.kkbuluo.R;
import com.common.login.core.listener.CreateRoleCompleteListener;
import app.login.CreateRoleCompletePresenter;
import com.common.account.core.view.CreateRoleCompleteView;
import com.district.picker.CityPicker;
import com.picker.date.DateTimePickerDialog;
import com.picker.date.DateTimePickerDialog.DatePickerBuilder;
import com.picker.date.config.PickerType;
import com.picker.date.listener.DatePickCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CommonCreateRoleCompleteView extends CommonBaseView<CreateRoleCompletePresenter, CreateRoleCompleteListener> implements CreateRoleCompleteView, View.OnClickListener {
    private CityPicker cityPicker;  //城市选择器
    private RelativeLayout birthdayLayout;   //出生日期选择按钮
    private RelativeLayout cityLayout;  //城市选择按钮
    private TextView birthdayText;  //生日文本
    private TextView cityText;  //城市文本
    private Button startButton;

    public CommonCreateRoleCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonCreateRoleCompleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initLayout(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonLayoutId);
        // A common_layout_id attribute can replace the default layout, which then needs the ids
        // that initView looks up; the TypedArray is recycled before inflating.
        int resId = typedArray.getResourceId(R.styleable.CommonLayoutId_common_layout_id, LayoutIds.widget_view_create_role_complete);
        typedArray.recycle();
        this.rootView = LayoutInflater.from(getContext()).inflate(resId, this);
    }

    @Override
    protected void initListener() {
        birthdayLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        startButton.setOnClickListener(this);
    }

    @Override
    protected void initPresenter() {
        presenter = new CreateRoleCompletePresenter(this);
    }

    @Override
    public void onInfoSaved() {
        // Called by the presenter once the info is saved; it forwards to the listener's onComplete
        // only when a listener is set.
        if (callback != null) {
            ((CreateRoleCompleteListener) callback).onComplete();
        }
    }

    @Override
    protected void initView() {
        birthdayLayout = rootView.findViewById(ViewIds.rl_select_birthday);
        birthdayText = rootView.findViewById(ViewIds.tv_birthday);
        cityLayout = rootView.findViewById(ViewIds.rl_select_city);
        cityText = rootView.findViewById(ViewIds.tv_city);
        startButton = rootView.findViewById(ViewIds.btn_start);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == ViewIds.rl_select_birthday) {
            Calendar calendar = Calendar.getInstance();
            // Calendar months start at 0, so this is 1 January 1900, keeping the current time of
            // day. The upper bound is the current moment, so a date in the future can't be picked.
            calendar.set(1900, 0, 1);
            DatePickerBuilder builder = new DatePickerBuilder();
            builder.setMaxMillis(System.currentTimeMillis());
            builder.setMinMillis(calendar.getTimeInMillis());
            builder.setType(PickerType.YEAR_MONTH_DAY);
            builder.setCallback(new DatePickCallback() {  //默认从1900.1.1到要配置的时间
                @Override
                public void onDatePicked(DateTimePickerDialog dialog, long millisecondsTimeStamp) {
                    // The picked timestamp is formatted as yyyy-MM-dd in the default time zone, so
                    // a pick on 5 March 1995 shows as 1995-03-05; this displayed text is what
                    // start later sends.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    birthdayText.setText(format.format(new Date(millisecondsTimeStamp)));
                    updateStartButton();
                }
            });
            // The cast to BaseActivity supplies the support fragment manager, so this view has to
            // live inside a BaseActivity.
            builder.build().show(((BaseActivity) getContext()).getSupportFragmentManager(), "TimePicker");
        } else if (i == ViewIds.rl_select_city) {
            // Created, initialised and given its listener only on the first tap; later taps show
            // the same instance again.
            if (cityPicker == null) {
                cityPicker = new CityPicker(getContext());
                cityPicker.init();
                cityPicker.setOnCitySelectedListener(new CityPicker.OnCitySelectedListener() {
                    @Override
                    public void onCitySelected(String city) {
                        cityText.setText(city);
                        updateStartButton();
                    }
                });
            }
            cityPicker.show(getContext());
        } else if (i == ViewIds.btn_start) {
            if (callback != null) {
                // Sends false and two nulls for the leading arguments, followed by the displayed
                // birthday and city texts, which are empty if nothing was picked. Nothing is sent
                // when no listener is set.
                presenter.modifyUserBasicInfo(false, null, null, birthdayText.getText().toString(), cityText.getText().toString());
            }
        }
    }

    private void updateStartButton() {
        // Enables start as soon as either text is non-empty; this method only ever enables the
        // button and never disables it.
        if (!TextUtils.isEmpty(birthdayText.getText().toString().trim())
                || !TextUtils.isEmpty(cityText.getText().toString())) {
            startButton.setEnabled(true);
        }
    }
}
