/*
 * A dialog fragment that offers two choices, camera or gallery, and reports the tap or a cancel to
 * a listener that the owner sets before the fragment is created. A tap on one of the two views
 * calls onTakePhoto or onPickFromGallery. Cancelling the dialog, by back press or a touch outside,
 * calls onCanceled. When the framework rebuilds the fragment, the new instance has no listener, so
 * onCreate removes it at once.
 */
package app.web.ui.chooser;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.web.ui.LayoutIds;
import app.web.ui.ViewIds;

/**
 * Asks whether a page's file input is filled from the camera or from the gallery.
 */
public class ImageChooserDialog extends DialogFragment {

    public interface ChooserListener {
        void onTakePhoto();

        void onPickFromGallery();

        void onCanceled();
    }

    /**
     * Set only through setChooserListener. The click handlers and onCancel call it directly, so it
     * must be set before the fragment is added.
     */
    private ChooserListener chooserListener;

    public static ImageChooserDialog newInstance() {
        return new ImageChooserDialog();
    }

    public void setChooserListener(ChooserListener listener) {
        this.chooserListener = listener;
    }

    /**
     * A chooser that the framework rebuilds has lost its listener, and with it the page's answer,
     * so it is closed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (chooserListener == null) {
            // With showsDialog off, no dialog window is built for this instance.
            // dismissAllowingStateLoss then removes it even if the activity has already saved its
            // state.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    /**
     * Returns false before the dialog exists, so it can be called at any point of the lifecycle.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, since DialogFragment places the view into
        // its own dialog.
        View view = inflater.inflate(LayoutIds.dialog_select_image, container, false);
        view.findViewById(ViewIds.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooserListener.onTakePhoto();
            }
        });
        view.findViewById(ViewIds.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooserListener.onPickFromGallery();
            }
        });
        return view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        chooserListener.onCanceled();
    }
}
