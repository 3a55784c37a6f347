/*
 * A full-width dialog pinned to the bottom edge with three buttons whose labels may come from the
 * constructors. Constructors only store texts and a hide flag. onCreate, which runs when the
 * dialog is first created or shown, inflates LayoutIds.dialog_bottom_menu, applies those values
 * and makes this dialog the click listener of every button. onClick then sends each click to the
 * matching optional listener field. Until onCreate has run, the button getters return null.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import app.drawable.ViewIds;
import app.resource.LayoutIds;
import com.misavan.android.kkbuluo.R;

public class BottomPhotoDialog extends Dialog implements View.OnClickListener{

    /**
     * Returns null before onCreate, since the button is only looked up there.
     */
    public Button getLocalPhotosButton() {
        return localPhotosButton;
    }

    /**
     * onClick reads this field when a click happens, so setting it before or after show both work.
     * Passing null makes the photograph button do nothing.
     */
    public void setPhotographListener(View.OnClickListener photographListener) {
        this.photographListener = photographListener;
    }

    public Button getPhotographButton() {
        return photographButton;
    }

    private Button photographButton;
    private Button localPhotosButton;
    private Button cancelButton;

    private String photographText;
    private String localPhotosText;
    private String cancelText;

    private View.OnClickListener photographListener;
    private View.OnClickListener localPhotosListener;
    private View.OnClickListener cancelListener;
    /**
     * Only the single-text constructor sets this. onCreate reads it to take the local-photos
     * button out of the layout.
     */
    private boolean hideLocalPhotos=false;

    public BottomPhotoDialog(Context context) {
        super(context, R.style.dialogFullscreen);
    }
    /**
     * Labels only the photograph button and hides the local-photos button, leaving photograph and
     * cancel.
     */
    public BottomPhotoDialog(Context context,String photoString) {
        super(context, R.style.dialogFullscreen);
        this.photographText=photoString;
        hideLocalPhotos=true;
    }

    /**
     * A null or empty text leaves that button with the label from the layout, because onCreate
     * checks each text with TextUtils.isEmpty.
     */
    public BottomPhotoDialog(Context context,String photograph,String localPhotos) {
        super(context, R.style.dialogFullscreen);
        this.photographText=photograph;
        this.localPhotosText=localPhotos;
    }

    @Override
    public void onClick(View v) {
        // The buttons are told apart by view id, so each id must match the one used in
        // findViewById in onCreate.
        int id = v.getId();
        if (id == ViewIds.btn_photographBtn) {
            if (null != photographListener) {
                photographListener.onClick(v);
            }
        } else if (id == ViewIds.btn_localPhotosBtn) {
            if (null != localPhotosListener) {
                localPhotosListener.onClick(v);
            }
        } else if (id == ViewIds.cancelBtn) {
            if (null != cancelListener) {
                cancelListener.onClick(v);
            }
            // Cancel always dismisses, after its listener if one is set. The photograph and
            // local-photos branches leave the dialog open unless their listener closes it.
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_bottom_menu);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Assigning flags instead of OR-ing replaces every existing window flag with
        // FLAG_DIM_BEHIND alone. dimAmount 0.5 darkens whatever lies behind the dialog by half.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(params);
        // Full width with height fitted to the content, which together with BOTTOM gravity places
        // the buttons as a strip along the bottom edge.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        photographButton=(Button)findViewById(ViewIds.btn_photographBtn);
        localPhotosButton=(Button)findViewById(ViewIds.btn_localPhotosBtn);
        cancelButton=(Button)findViewById(ViewIds.cancelBtn);

        // TextUtils.isEmpty is true for both null and "", so in either case the button keeps its
        // layout text.
        if(!TextUtils.isEmpty(photographText)){
            photographButton.setText(photographText);
        }
        if(!TextUtils.isEmpty(localPhotosText)){
            localPhotosButton.setText(localPhotosText);
        }
        // GONE rather than INVISIBLE, so the hidden button leaves no blank gap between photograph
        // and cancel.
        if (hideLocalPhotos) {
            localPhotosButton.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(cancelText)){
            cancelButton.setText(cancelText);
        }

        // Every button routes to this dialog's onClick, which is where the listener fields are
        // consulted.
        cancelButton.setOnClickListener(this);
        photographButton.setOnClickListener(this);
        localPhotosButton.setOnClickListener(this);
    }

    /**
     * Any touch that no view in the dialog consumes closes it and is reported as handled. This
     * path calls dismiss directly, so cancelListener is not invoked.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dismiss();
        return true;
    }
}
