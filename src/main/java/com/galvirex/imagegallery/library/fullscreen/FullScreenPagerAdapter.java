/*
 * Builds one zoomable ViewPager page per photo and keeps a per-position loaded flag, so the
 * hosting activity's save button can be enabled and coloured for the page on screen.
 * instantiateItem inflates each page, wires tap-to-finish and long-press callbacks, then loads the
 * path: paths starting with "http" report back through a listener, and other paths are loaded
 * without one. The activity must call setCurrentPosition whenever the visible page changes,
 * because load callbacks that finish later compare their position with currentPosition before
 * touching the save button. loadedStates is shared between those callbacks and isLoaded.
 */
package com.galvirex.imagegallery.library.fullscreen;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.android.library.tools.ImageLoader.base.ImageLoadListener;
import com.android.library.tools.ImageLoader.base.ImageLoader;
import com.android.library.tools.ImageLoader.base.ImageRequest;
import com.galvirex.imagegallery.library.R;
import com.galvirex.imagegallery.library.entity.Photo;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class FullScreenPagerAdapter extends PagerAdapter {
    private List<Photo> photos;
    private boolean finishOnClick;
    private OnImageLongClickListener longClickListener;
    private FullScreenImageGalleryActivity activity;

    private int currentPosition = 0; // 默认是0
    /**
     * Keyed by page index and seeded false for every index in the constructor. Only a successful
     * http load sets an entry to true.
     */
    private HashMap<Integer, Boolean> loadedStates = new HashMap<>();

    public FullScreenPagerAdapter(FullScreenImageGalleryActivity activity, List<Photo> photos, boolean finishOnClick) {
        this.photos = photos;
        this.activity = activity;

        // With null photos the constructor returns before finishOnClick is set, so taps never
        // finish the activity, the map stays empty and getCount reports 0.
        if (photos == null)
            return;

        for (int i = 0; i < photos.size(); i++)
            loadedStates.put(i, false);
        this.finishOnClick = finishOnClick;
    }

    /**
     * White marks the save button as usable and grey #585858 marks it inactive; each caller pairs
     * this with a matching setEnabled call.
     */
    private void setDownloadButtonState(boolean finished) {
        if (finished) {
            activity.saveButton.setTextColor(Color.WHITE);
        } else {
            activity.saveButton.setTextColor(Color.parseColor("#585858"));
        }
    }

    public void setOnImageLongClickListener(OnImageLongClickListener listener) {
        this.longClickListener = listener;
    }

    /**
     * Expects a position from 0 to size-1, which the constructor seeded; such a position reads
     * false until its http load succeeds.
     */
    public boolean isLoaded(int position) {
        return loadedStates.get(position);
    }

    /**
     * Load callbacks read this when they finish. For example, if page 2 finishes while page 1 is
     * shown, the save button is left as it is.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if (photos != null)
            return photos.size();
        else
            return 0;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // An empty or null path takes the branch that hides the image view.
        final String path = this.photos.get(position).getPath();
        LayoutInflater inflater = (LayoutInflater) container.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a root because the page is attached to the container further down with
        // addView.
        View view = inflater.inflate(R.layout.fullscreen_image, null);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        final PhotoView imageView = (PhotoView) view.findViewById(R.id.iv);

        // One listener serves both the page background and the image, so a tap anywhere on the
        // page finishes the activity when finishOnClick is set.
        View.OnClickListener quitListener = new View.OnClickListener() {
            public void onClick(View v) {
                if (finishOnClick)
                    activity.finish();
            }
        };

        view.setOnClickListener(quitListener);
        imageView.setOnClickListener(quitListener);

        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onImageLongClick(path);
                }
                // Returns true even when no listener is set, so the long press is always consumed.
                return true;
            }
        });

        if (!TextUtils.isEmpty(path)) {
            progressBar.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            // 判断是不是网络图片链接
            if (path.startsWith("http")) {
                ImageRequest request = ImageLoader.getInstance()
                        .load(path);
                request.placeholder(R.drawable.full_preview_image_empty);
                request.into(new ImageLoadListener() {
                    @Override
                    public void onLoadSuccess(Object target) {
                        progressBar.setVisibility(View.GONE);
                        loadedStates.put(position, true);
                        // Neighbouring pages are built before they are shown, so only the page at
                        // currentPosition may change the save button.
                        if (position == currentPosition) {
                            activity.saveButton.setEnabled(true);
                            setDownloadButtonState(true);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e) {
                        progressBar.setVisibility(View.GONE);
                        loadedStates.put(position, false);
                        if (position == currentPosition) {
                            activity.saveButton.setEnabled(false);
                            setDownloadButtonState(false);
                        }
                    }
                }, imageView);
            } else {
                // Non-http paths have no load listener, so the spinner is hidden at once, saving
                // stays disabled for the current page and the loaded flag stays false.
                ImageRequest request = ImageLoader.getInstance()
                        .load(path);
                request.placeholder(R.drawable.full_preview_image_empty);
                request.into(imageView);
                progressBar.setVisibility(View.GONE);
                if (position == currentPosition) {
                    activity.saveButton.setEnabled(false);
                    setDownloadButtonState(false);
                }
            }
        } else {
            // An empty path hides the image; the progress bar keeps whatever visibility the layout
            // gives it.
            imageView.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.full_preview_image_empty);
        }

        container.addView(view, 0);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough here.
        return view == object;
    }

    public interface OnImageLongClickListener extends Serializable {
        /**
         * Receives the path of the long-pressed page, which may be empty.
         */
        void onImageLongClick(String path);
    }
}
