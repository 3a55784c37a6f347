/*
 * First stage of a two-step load for a FullScreenRecyclerAdapter page. It listens to the download
 * of the photo's original path and shows that file if the view still holds the same position. On
 * success and on error alike, it then starts the edited-path download handled by
 * OriginalImageLoadCallback. It carries the adapter, view, widgets and position that the second
 * stage reads through it.
 */
package com.galvirex.imagegallery.library.fullscreen;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.library.tools.ImageLoader.scale.ScaleImageLoader;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.galvirex.imagegallery.library.R;
import com.galvirex.imagegallery.library.util.download.DownloadUtils;
import com.galvirex.imagegallery.library.util.download.NoOpDownloadListener;

import java.io.File;

class ImageLoadCallback extends NoOpDownloadListener {

    /**
     * The fields are read directly by OriginalImageLoadCallback.
     */
    final FullScreenRecyclerAdapter adapter;
    final SubsamplingScaleImageView imageView;
    final String editedPath;
    final ProgressBar progressBar;
    final TextView originalButton;
    final int position;

    ImageLoadCallback(FullScreenRecyclerAdapter adapter, SubsamplingScaleImageView imageView, String editedPath, ProgressBar progressBar, TextView originalButton, int position) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.editedPath = editedPath;
        this.progressBar = progressBar;
        this.originalButton = originalButton;
        this.position = position;
    }

    /**
     * Downloads editedPath; the second stage decides the final spinner, button, loaded flag and
     * save state.
     */
    void retryLoad() {
        DownloadUtils.download(editedPath, adapter.activity, new OriginalImageLoadCallback(this));
    }

    @Override
    public void onError(Exception error) {
        retryLoad();
    }

    @Override
    public void onSuccess(String filePath) {
        // The first file is shown at once, unless the view was rebound to another photo, but the
        // page counts as loaded only after the second download succeeds.
        if (Integer.valueOf(position).equals(imageView.getTag(R.id.imageView))) {
            ScaleImageLoader.load(imageView, new File(filePath));
            adapter.onViewAttached(imageView);
        }
        retryLoad();
    }
}
