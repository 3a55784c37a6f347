/*
 * Dialog base that inflates a layout chosen by the subclass in onCreate, lets the subclass fill it
 * through bindContent and a DialogViewHolder, and, when useBottomSheet is true, places it inside a
 * design-library bottom sheet. Setters only store values in fields. applyWindowAttributes turns
 * them into window size, gravity, dim, animation and cancel settings on every onStart, so they
 * take effect at the next show. The fields cancelable, canceledOnTouchOutside and
 * touchOutsideResolved are shared by the cancel overrides, the outside-tap handler and the sheet's
 * accessibility and hide callbacks. show does nothing while the owning Activity is finishing.
 */
package com.android.library.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import com.android.library.R;
import com.android.library.util.KeyboardUtils;
import com.android.library.util.DensityUtils;

/**
 * Desc 底部弹框基类
 */
public abstract class BottomSheetDialogBase extends Dialog
{

    /**
     * dialog的宽
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * dialog的高
     */
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * 背景亮度
     */
    private float dimAmount = 0.5F;
    /**
     * 是否可以取消
     */
    private boolean cancelableEnabled = true;


    /**
     * 是否使用dp为单位设置dialog大小
     */
    private boolean dimensionsInDp = true;

    /**
     * 位置对齐
     */
    private int gravity = Gravity.NO_GRAVITY;
    /**
     * 是否底部对齐, 点击外部后弹框是否消失
     */
    private boolean alignBottom, canceledOnTouchOutside = true;

    /**
     * 水平间隔
     */
    private int horizontalMargin;

    /**
     * 布局
     */
    protected int layoutResId = getLayoutResId();

    /**
     * bottom偏移量
     */
    private int bottomYOffset;

    /**
     * Copy of the dialog's cancelable state, kept by setCancelable and setCanceledOnTouchOutside.
     * It gates the sheet's outside-tap and accessibility dismiss paths, and through hideable it
     * also gates swipe-to-hide.
     */
    boolean cancelable = true;

    /**
     * A value of 0 means no animation has been chosen; in that case bottom alignment substitutes
     * dialog_anim_bottom when the window is set up.
     */
    private int windowAnimations;

    /**
     * Becomes true once canceledOnTouchOutside holds a final value, either read from the theme by
     * isCloseOnTouchOutside or set explicitly.
     */
    private boolean touchOutsideResolved;

    /**
     * When true, onCreate uses the bottom-sheet wrapper, and applyWindowAttributes forces bottom
     * gravity and a width of the screen minus the margins.
     */
    private boolean useBottomSheet;

    private DialogInterface.OnDismissListener onDismissListener;

    private int xOffset;

    private int yOffset;

    /**
     * In dp; it is converted to pixels only when the sheet behavior is created.
     */
    private int peekHeight = 200;

    protected Context context;

    /**
     * Stays null unless the bottom-sheet wrapper was built, so each use checks for null first.
     */
    protected BottomSheetBehavior<FrameLayout> bottomSheetBehavior;


    /**
     * Reaching the hidden state calls cancel(), so swiping the sheet away ends the dialog through
     * the normal cancel path.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new BottomSheetBehavior.BottomSheetCallback()
            {
                public void onSlide(View bottomSheet, float slideOffset)
                {
                }

                public void onStateChanged(View bottomSheet, int newState)
                {
                    if(newState == BottomSheetBehavior.STATE_HIDDEN)
                    {
                        cancel();
                    }
                }
            };


    /**
     * show later casts this context to Activity, so it must be an Activity or show throws
     * ClassCastException.
     */
    public BottomSheetDialogBase(Context context)
    {
        super(context, R.style.dialog_base);
        this.context = context;
    }


    /**
     * 布局设置
     *
     * @return
     */
    public abstract int getLayoutResId();


    /**
     * 底部弹框Content层
     *
     * @param holder
     * @param dialog
     */
    public abstract void bindContent(DialogViewHolder holder, BottomSheetDialogBase dialog);

    /**
     * 设置弹框大小
     *
     * @param width
     */
    public BottomSheetDialogBase setWidth(int width)
    {
        this.width = width;
        return this;
    }

    /**
     * 设置水平间隔
     *
     * @param width
     */
    public BottomSheetDialogBase setHorizontalMargin(int width)
    {
        this.horizontalMargin = width;
        return this;
    }


    /**
     * 设置背景亮度
     *
     * @param dimAmount
     * @return
     */
    public BottomSheetDialogBase setDimAmount(float dimAmount)
    {
        this.dimAmount = dimAmount;
        return this;
    }

    /**
     * 设置点击边框是否消失
     *
     * @param cancelableEnabled
     * @return
     */
    public BottomSheetDialogBase setCancelableEnabled(boolean cancelableEnabled)
    {
        this.cancelableEnabled = cancelableEnabled;
        return this;
    }

    boolean isCloseOnTouchOutside()
    {
        // Resolved lazily: before API 11 the value is always true; otherwise it comes from the
        // theme's windowCloseOnTouchOutside attribute, defaulting to true. The result is cached
        // until setCanceledOnTouchOutside replaces it.
        if(!this.touchOutsideResolved)
        {
            if(Build.VERSION.SDK_INT < 11)
            {
                this.canceledOnTouchOutside = true;
            }
            else
            {
                TypedArray a = getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                this.canceledOnTouchOutside = a.getBoolean(0, true);
                // The TypedArray must be recycled once the value has been read.
                a.recycle();
            }
            this.touchOutsideResolved = true;
        }
        return this.canceledOnTouchOutside;
    }


    private View wrapWithBottomSheet(int layourResId, View view, ViewGroup.LayoutParams params)
    {
        // Without bottom-sheet mode the view is returned as is. Otherwise the design bottom-sheet
        // frame is built around it, and that frame is what onCreate passes to setContentView.
        if(!this.useBottomSheet)
        {
            return view;
        }
        else
        {
            View sheetView = View.inflate(this.getContext(), R.layout.design_bottom_sheet_dialog, null);
            FrameLayout bottomSheet = sheetView.findViewById(R.id.design_bottom_sheet);
            this.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            this.bottomSheetBehavior.setBottomSheetCallback(this.bottomSheetCallback);
            // Hideable follows cancelable, so a dialog that cannot be cancelled also cannot be
            // swiped away; setCancelable keeps the two in step later.
            bottomSheetBehavior.setHideable(cancelable);
            // For example, 200 dp at density 3 gives a peek height of 600 px.
            this.bottomSheetBehavior.setPeekHeight(DensityUtils.dp2px(getContext(), peekHeight));
            if(params == null)
            {
                bottomSheet.addView(view);
            }
            else
            {
                bottomSheet.addView(view, params);
            }

            // A tap outside the sheet cancels only when the dialog is cancelable, is showing, and
            // outside-tap cancelling resolves to true.
            sheetView.findViewById(R.id.touch_outside).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if(cancelable && isShowing() && BottomSheetDialogBase.this.isCloseOnTouchOutside())
                    {
                        cancel();
                    }
                }
            });
            // A dismiss action is offered to accessibility services only while the dialog is
            // cancelable, and performing it cancels the dialog.
            ViewCompat.setAccessibilityDelegate(bottomSheet, new AccessibilityDelegateCompat()
            {
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info)
                {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    if(cancelable)
                    {
                        info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
                        info.setDismissable(true);
                    }
                    else
                    {
                        info.setDismissable(false);
                    }

                }

                public boolean performAccessibilityAction(View host, int action, Bundle args)
                {
                    if(action == AccessibilityNodeInfoCompat.ACTION_DISMISS && cancelable)
                    {
                        cancel();
                        return true;
                    }
                    else
                    {
                        return super.performAccessibilityAction(host, action, args);
                    }
                }
            });
            // Every touch on the sheet is consumed, so none is passed on to the views beneath it,
            // such as the outside-tap area.
            bottomSheet.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    return true;
                }
            });
            return sheetView;
        }
    }


    /**
     * 窗口属性设置
     */
    private void applyWindowAttributes()
    {
        // Runs on every onStart. Values are written into the window's current attributes, which
        // setAttributes applies at the end.
        Window window = getWindow();
        if(window != null)
        {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;

            // Bottom alignment ignores the gravity field, defaults the animation to
            // dialog_anim_bottom, and lifts the window by bottomYOffset dp.
            if(alignBottom || useBottomSheet)
            {
                params.gravity = Gravity.BOTTOM;
                if(windowAnimations == 0)
                {
                    windowAnimations = R.style.dialog_anim_bottom;
                }
                params.y = DensityUtils.dp2px(context, bottomYOffset);
            }
            else
            {
                params.gravity = gravity;
            }

            int width = this.width;
            // MATCH_PARENT, or bottom-sheet mode, becomes the screen width minus horizontalMargin
            // dp on each side. For example, a 1080 px screen with a 16 dp margin at density 3
            // gives 1080 − 2×48 = 984 px.
            if(width == WindowManager.LayoutParams.MATCH_PARENT || useBottomSheet)
            {
                width = KeyboardUtils.getScreenWidth(context) - DensityUtils.dp2px(context, horizontalMargin) * 2;
                params.width = width;
            }
            else if(width == WindowManager.LayoutParams.WRAP_CONTENT)
            {
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            else
            {
                // Any other width is treated as a size: in dp when dimensionsInDp is set (300 dp
                // becomes 900 px at density 3), otherwise in pixels.
                if(dimensionsInDp)
                {
                    width = DensityUtils.dp2px(context, width);
                }
                params.width = width;
            }

            int height = this.height;
            if(height == WindowManager.LayoutParams.WRAP_CONTENT)
            {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            else
            {
                if(dimensionsInDp)
                {
                    height = DensityUtils.dp2px(getContext(), height);
                }
                params.height = height;
            }

            // A nonzero xOffset sets an absolute x and adds LEFT to the gravity.
            if(xOffset != 0)
            {
                params.x = xOffset;
                params.gravity |= Gravity.LEFT;
            }

            // A nonzero yOffset replaces the y computed from bottomYOffset above and adds TOP to
            // the gravity.
            if(yOffset != 0)
            {
                params.y = yOffset;
                params.gravity |= Gravity.TOP;
            }

            if(onDismissListener != null)
            {
                setOnDismissListener(onDismissListener);
            }

            window.setWindowAnimations(windowAnimations);
            window.setAttributes(params);
        }

        // Runs even when there is no window. Both back-key and outside-tap cancelling follow
        // cancelableEnabled. Through the overrides below, this also fixes canceledOnTouchOutside,
        // so the theme lookup in isCloseOnTouchOutside stops being used.
        setCancelable(cancelableEnabled);
        setCanceledOnTouchOutside(cancelableEnabled);
    }

    /**
     * 设置精准的位置
     */
    public BottomSheetDialogBase setYOffset(int yOffset)
    {
        this.yOffset = yOffset;
        return this;
    }

    /**
     * 更新y的位置
     *
     * @param yOffset
     */
    public void updateYOffset(int yOffset)
    {
        // An unchanged value does nothing. Otherwise y is written into the live window attributes
        // and pushed with onWindowAttributesChanged, with the gravity left untouched.
        if(this.yOffset == yOffset)
        {
            return;
        }
        this.yOffset = yOffset;
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.y = yOffset;
        this.onWindowAttributesChanged(attributes);
    }


    @Override
    public void dismiss()
    {
        super.dismiss();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and bound before setContentView, so binders work
        // on the bare layout through the holder, before onStart applies any window settings.
        View view = View.inflate(getContext(), layoutResId, null);
        DialogViewHolder holder = DialogViewHolder.wrap(view);
        this.bindContent(holder, this);
        this.setContentView(this.wrapWithBottomSheet(0, view, null));
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Window settings are applied after onCreate, so setters called before show are honoured.
        applyWindowAttributes();
        if(this.bottomSheetBehavior != null)
        {
            // Each start opens the sheet at its peek height.
            this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

    }


    @Override
    public void setCancelable(boolean flag)
    {
        super.setCancelable(flag);
        // Only a real change updates the copy and the sheet's hideable flag.
        if(this.cancelable != flag)
        {
            this.cancelable = flag;
            if(this.bottomSheetBehavior != null)
            {
                this.bottomSheetBehavior.setHideable(flag);
            }
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel)
    {
        super.setCanceledOnTouchOutside(cancel);
        // Turning outside-tap cancelling on also marks the dialog cancelable here. Storing the
        // value together with the resolved flag bypasses the theme lookup.
        if(cancel && !this.cancelable)
        {
            this.cancelable = true;
        }
        this.canceledOnTouchOutside = cancel;
        this.touchOutsideResolved = true;
    }

    @Override
    public void show()
    {
        // This cast needs an Activity context. Calls made while that Activity is finishing are
        // ignored.
        if(!((Activity) context).isFinishing())
        {
            super.show();
        }
    }

}
