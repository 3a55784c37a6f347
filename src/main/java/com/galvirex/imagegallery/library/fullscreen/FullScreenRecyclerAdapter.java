/*
 * Binds each photo to a RecyclerView page holding a SubsamplingScaleImageView and picks the source
 * by cache state: the full path if it is cached, else the edited path if it is cached, else a
 * two-step download that starts with originalPath and is handled by ImageLoadCallback. Each bound
 * view is tagged with its layout position, so asynchronous results are dropped once the view has
 * been rebound to another photo. loadedPositions is written here and by both callback classes and
 * read by isLoaded; all three also read the activity's currentPosition and change its saveButton.
 * The "original" button downloads the full path on demand.
 */
package com.galvirex.imagegallery.library.fullscreen;

import android.support.v4.view.ViewCompat;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.library.tools.ImageLoader.scale.ScaleImageLoader;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.galvirex.imagegallery.library.R;
import com.galvirex.imagegallery.library.entity.Photo;
import com.galvirex.imagegallery.library.util.download.DownloadUtils;
import com.galvirex.imagegallery.library.util.download.GlideProgress;
import com.galvirex.imagegallery.library.util.download.NoOpDownloadListener;

import java.io.File;
import java.util.List;

public class FullScreenRecyclerAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> {
    /**
     * Package-private so that ImageLoadCallback and OriginalImageLoadCallback can reach the
     * activity's currentPosition and saveButton.
     */
    FullScreenImageGalleryActivity2 activity;
    /**
     * Seeded false for every index. It becomes true on a cache hit, after an on-demand original
     * download, or in OriginalImageLoadCallback.
     */
    SparseBooleanArray loadedPositions = new SparseBooleanArray();

    public FullScreenRecyclerAdapter(FullScreenImageGalleryActivity2 activity, List<Photo> photos) {
        super(R.layout.fullscreen_image2, photos);
        this.activity = activity;

        for (int i = 0; i < photos.size(); i++) {
            loadedPositions.put(i, false);
        }

        GlideProgress.registerLoader(Glide.get(activity), null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Photo item) {
        final int position = helper.getLayoutPosition();
        final SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) helper.getView(R.id.iv);
        final ProgressBar progressBar = (ProgressBar) helper.getView(R.id.progressBar);
        final TextView originalButton = (TextView) helper.getView(R.id.btn_original_image);
        ViewCompat.setTransitionName(imageView, item.getEditedPath());
        // The tag is compared with each callback's captured position; a callback for position 3
        // does nothing once this view shows position 7.
        imageView.setTag(R.id.imageView, position);
        // Recycled holders keep their last visibility states, so each bind resets them before a
        // source is chosen.
        progressBar.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        originalButton.setVisibility(View.GONE);
        String originalPath = item.getOriginalPath();
        String editedPath = item.getEditedPath();
        final String path = item.getPath();
        //检查大图是否缓存
        if (DownloadUtils.isCached(activity, path)) {
            ScaleImageLoader.load(imageView, new File(DownloadUtils.getCachedPath(mContext, path)));
            progressBar.setVisibility(View.GONE);
            originalButton.setVisibility(View.GONE);
            loadedPositions.put(position, true);

            // Only the page on screen enables saving and triggers the onViewAttached hook.
            if (position == activity.currentPosition) {
                activity.saveButton.setEnabled(true);
                onViewAttached(imageView);
            }
        } else if (!DownloadUtils.isCached(activity, editedPath)) {
            DownloadUtils.download(originalPath, activity, new ImageLoadCallback(this, imageView, editedPath, progressBar, originalButton, position));
        } else {
            ScaleImageLoader.load(imageView, new File(DownloadUtils.getCachedPath(mContext, editedPath)));
            progressBar.setVisibility(View.GONE);
            originalButton.setVisibility(View.VISIBLE);
            loadedPositions.put(position, true);

            if (position == activity.currentPosition) {
                activity.saveButton.setEnabled(true);
                onViewAttached(imageView);
            }
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap leaves through the activity's back handling.
                activity.onBackPressed();
            }
        });

        originalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the full path and reports progress in the button's own text.
                progressBar.setVisibility(View.VISIBLE);
                DownloadUtils.download(path, activity, new NoOpDownloadListener() {
                    @Override
                    public void onStart() {
                        // Progress text changes are posted with runOnUiThread, unlike onSuccess
                        // and onError below, which touch the views directly.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                originalButton.setText("0%");
                            }
                        });

                    }

                    @Override
                    public void onProgress(final int progress) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                originalButton.setText(progress + "%");
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                originalButton.setText("100%");
                            }
                        });
                    }

                    @Override
                    public void onSuccess(String filePath) {
                        // Drops the result if the holder has been rebound to another position
                        // during the download.
                        if (!Integer.valueOf(position).equals(imageView.getTag(R.id.imageView))) {
                            return;
                        }
                        ScaleImageLoader.load(imageView, new File(filePath));
                        progressBar.setVisibility(View.GONE);
                        originalButton.setVisibility(View.GONE);
                        loadedPositions.put(position, true);
                    }

                    @Override
                    public void onError(Exception error) {
                        // No tag check here: the spinner and button are hidden and the position is
                        // marked not loaded, while the save button is left unchanged.
                        progressBar.setVisibility(View.GONE);
                        originalButton.setVisibility(View.GONE);
                        loadedPositions.put(position, false);
                    }
                });
            }
        });
    }

    /**
     * Empty hook called after the current page's image is shown; a subclass can override it.
     */
    public void onViewAttached(View imageView) {
    }

    public boolean isLoaded(int position) {
        // SparseBooleanArray returns false for any key that was never put.
        return loadedPositions.get(position);
    }
}
