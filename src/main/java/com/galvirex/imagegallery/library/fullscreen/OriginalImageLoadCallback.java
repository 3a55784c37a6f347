/*
 * Handles the edited-path download started by ImageLoadCallback.retryLoad and reaches everything
 * it needs through that first-stage callback: the view, widgets, position, adapter and the
 * adapter's activity. Both outcomes first compare the view's tag with the stored position and
 * return early on a mismatch, so a view recycled for another photo is left untouched.
 */
package com.galvirex.imagegallery.library.fullscreen;

import android.view.View;

import com.android.library.tools.ImageLoader.scale.ScaleImageLoader;
import com.galvirex.imagegallery.library.R;
import com.galvirex.imagegallery.library.util.download.NoOpDownloadListener;

import java.io.File;

/**
 * Final stage of the two-step load. It alone decides the progress bar, button and loaded flag for
 * the page, unless the view was rebound to another photo meanwhile.
 */
class OriginalImageLoadCallback extends NoOpDownloadListener {

    /**
     * The first-stage callback, whose fields hold all the state this stage reads and updates.
     */
    final ImageLoadCallback loadCallback;

    OriginalImageLoadCallback(ImageLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onError(Exception error) {
        if (!Integer.valueOf(loadCallback.position).equals(loadCallback.imageView.getTag(R.id.imageView))) {
            // Returning here also leaves loadedPositions unchanged for this position.
            return;
        }
        loadCallback.progressBar.setVisibility(View.GONE);
        loadCallback.originalButton.setVisibility(View.GONE);
        // On error the position is marked not loaded, but any image already shown by the first
        // stage stays on screen.
        loadCallback.adapter.loadedPositions.put(loadCallback.position, false);

        if (loadCallback.position == loadCallback.adapter.activity.currentPosition) {
            loadCallback.adapter.activity.saveButton.setEnabled(false);
        }
    }

    @Override
    public void onSuccess(String filePath) {
        if (!Integer.valueOf(loadCallback.position).equals(loadCallback.imageView.getTag(R.id.imageView))) {
            return;
        }
        ScaleImageLoader.load(loadCallback.imageView, new File(filePath));
        loadCallback.progressBar.setVisibility(View.GONE);
        // The original button is offered so the full path can be fetched through
        // FullScreenRecyclerAdapter's button handler.
        loadCallback.originalButton.setVisibility(View.VISIBLE);
        loadCallback.adapter.loadedPositions.put(loadCallback.position, true);

        // Other pages leave the save button alone; only their loaded flag is recorded, for
        // isLoaded.
        if (loadCallback.position == loadCallback.adapter.activity.currentPosition) {
            loadCallback.adapter.activity.saveButton.setEnabled(true);
        }
    }
}
