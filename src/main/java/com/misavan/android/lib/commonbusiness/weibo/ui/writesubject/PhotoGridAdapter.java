/*
 * Backs a grid of square photo cells followed by one add cell that opens the gallery. getView
 * reuses or inflates a cell, keeps its views in a ViewHolder stored as the view tag, and bindView
 * picks the photo or add layout by position. The photo list passed in is held as is and changed in
 * place when a delete icon is tapped, after which the grid is refreshed and the optional delete
 * listener is called. maxCount caps both the number of cells and how many photos the gallery may
 * still return.
 */
package com.misavan.android.lib.commonbusiness.weibo.ui.writesubject;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.library.tools.ImageLoader.base.ImageLoader;
import com.android.library.tools.ImageLoader.base.ImageRequest;
import com.android.library.tools.ImageLoader.base.SimpleImageView;
import com.android.library.util.Logger;
import com.galvirex.imagegallery.library.entity.Photo;
import com.galvirex.imagegallery.library.util.DisplayUtils;
import com.misavan.android.lib.commonbusiness.CommonBusinessLayoutIds;
import com.misavan.android.lib.commonbusiness.R;
import com.misavan.android.lib.commonbusiness.ViewIds;
import com.misavan.android.lib.commonbusiness.weibo.ui.ImageGalleryActivityImpl;

import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {

    /**
     * Cell size in pixels, computed once at construction by initSize and passed to the image
     * loader as the resize target.
     */
    private int itemWidth;
    private int itemHeight;

    private Context context;
    private List<Photo> photos = null;
    private OnClickListener deleteListener = null;
    /**
     * Upper limit on photos; the default Integer.MAX_VALUE means no cap until setMaxCount is
     * called.
     */
    private int maxCount = Integer.MAX_VALUE;

    public PhotoGridAdapter(Context context, List<Photo> photos, OnClickListener deleteListener) {
        this.context = context;
        this.photos = photos;
        this.deleteListener = deleteListener;
        initSize();
    }

    static class ViewHolder {
        SimpleImageView photoView;
        ImageView addView;
        RelativeLayout mainLayout;
        ImageView deleteView;

        ViewHolder(View view) {
            deleteView = (ImageView) view.findViewById(ViewIds.deleteIv);
            photoView = (SimpleImageView) view.findViewById(ViewIds.photoIv);
            // Center-crop is applied only when the loader's wrapped view is an ImageView.
            View content = photoView.getView();
            if (content instanceof ImageView) {
                ((ImageView) content).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            addView = (ImageView) view.findViewById(ViewIds.addPhotoIv);
            mainLayout = (RelativeLayout) view.findViewById(ViewIds.mainLayout);
        }
    }

    private void loadImage(SimpleImageView photoView, Photo photo) {
        Logger.log("setUpImage", "photo = " + photo.getPath());
        ImageRequest imageRequest = ImageLoader.getInstance().load(photo.getPath());
        imageRequest.resize(itemWidth, itemHeight);
        imageRequest.into(photoView);
    }

    private void bindView(final ViewHolder holder, final int position) {
        // Any position other than photos.size() is a photo cell; with 3 photos and maxCount 9,
        // getCount is 4 and position 3 becomes the add cell.
        if (position != photos.size() || (photos.size() == maxCount && photos.size() != 0)) {
            holder.addView.setVisibility(View.GONE);
            holder.photoView.setVisibility(View.VISIBLE);
            holder.deleteView.setVisibility(View.VISIBLE);
            loadImage(holder.photoView, photos.get(position));
        } else {
            holder.addView.setVisibility(View.VISIBLE);
            holder.photoView.setVisibility(View.GONE);
            holder.deleteView.setVisibility(View.GONE);
        }

        holder.addView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
            }
        });

        holder.deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag carries the removed index so deleteListener can read which photo was
                // taken out.
                v.setTag(position);
                // Removes from the shared list using the position captured when this cell was
                // bound, then notifyDataSetChanged rebinds every cell.
                photos.remove(position);
                notifyDataSetChanged();
                if(deleteListener != null) {
                    deleteListener.onClick(v);
                }
            }
        });
    }

    private void initSize() {
        // Width from DisplayUtils.getScreenWidth, minus dp10 on both sides, split into four square cells. Example: 1080
        // and 30px gives (1080 - 60) / 4 = 255.
        itemWidth = (int) (DisplayUtils.getScreenWidth(context) - context.getResources().getDimension(R.dimen.dp10) * 2) / 4;
        // Cells are square.
        itemHeight = itemWidth;
    }

    public void openGallery() {
        if (photos.size() >= maxCount) {
            return;
        }
        // Requests only the remaining slots, e.g. maxCount 9 with 4 photos asks for 5; the context
        // must be an Activity for this cast to succeed.
        ImageGalleryActivityImpl.launch((Activity) context, maxCount - photos.size());
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getCount() {
        // An empty list still yields one cell, the add cell; at or above maxCount the add cell is
        // dropped and only the first maxCount photos are shown; otherwise one extra cell follows
        // the photos.
        if (photos.size() == 0) {
            return 1;
        } else if (photos.size() >= maxCount) {
            return maxCount;
        } else {
            return photos.size() + 1;
        }

    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed through the adapter; bindView reads photos directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        if (convertView == null) {
            // Inflated without a parent; the holder is stored in the view tag so recycled views
            // skip the findViewById lookups.
            convertView = LayoutInflater.from(context).inflate(CommonBusinessLayoutIds.item_photo, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        bindView(viewHolder, position);

        return convertView;
    }
}
