/*
 * Backs a RecyclerView photo grid whose first tile is a camera tile: adapter position 0 binds the
 * take-photo tile, and position n binds the photo at index n - 1. Tapping a photo flips its
 * selected flag unless maxSelection photos are already selected. It then updates the marker
 * directly on the holder and notifies the item click listener and the selection listener with the
 * photo index. Tile size comes from the screen width and orientation when each holder is created,
 * and is kept in fields that every later image request reuses. Display mode 2 hides the selection
 * markers.
 */
package app.imagepicker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.android.library.tools.ImageLoader.base.SimpleImageView;
import com.android.library.tools.ImageLoader.base.ImageLoader;
import com.android.library.tools.ImageLoader.base.ImageRequest;
import com.galvirex.imagegallery.library.entity.Photo;
import com.galvirex.imagegallery.library.util.DisplayUtils;

import java.io.File;
import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Selection state lives in the Photo objects of this list, which are changed in place; the
     * adapter keeps no separate set of selected items.
     */
    private final ArrayList<Photo> photos;
    private View.OnClickListener itemClickListener;
    private View.OnClickListener takePhotoListener;
    private PhotoSelectionListener selectionListener;
    private int displayMode;
    private int thumbWidth;
    private int thumbHeight;
    /**
     * Upper limit on selected photos, checked in onPhotoClicked only when a photo would be turned
     * on.
     */
    private int maxSelection;

    public PhotoAdapter(ArrayList<Photo> photos , int max, Context context) {
        this.photos = photos;
        maxSelection = max;
    }


    /**
     * Scans the whole list on each call, so every tap on an unselected photo costs one pass over
     * all photos.
     */
    private int countSelected() {
        int selected = 0;
        for (Photo photo : photos) {
            if (photo.isSelected()) {
                selected++;
            }
        }
        return selected;
    }
    // region Listeners
    public interface PhotoSelectionListener {
        void onPhotoSelected(int position);
    }
    // endregion

    // region Helper Methods
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    private ViewGroup.LayoutParams computeLayoutParams(View view) {
        ViewGroup.LayoutParams layoutParams;
        layoutParams = view.getLayoutParams();
        // Tiles are square. For example, if DisplayUtils.getScreenWidth returns 1080, tiles are 270 wide with 4 columns
        // and 360 with 3. Integer division truncates, so 1000 / 3 gives 333. The side is stored in
        // fields that bindPhotoItem later uses as the image request size.
        thumbWidth = thumbHeight = DisplayUtils.getScreenWidth(view.getContext()) /
                (DisplayUtils.isLandscape(view.getContext()) ? 4 : 3);
        // The params are non-null here because the view was inflated with the parent passed in,
        // which attaches params generated by that parent.
        layoutParams.width = thumbWidth;
        layoutParams.height = thumbHeight;
        return layoutParams;
    }
    // endregion

    // region Getter / Setter Methods
    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSelectionListener(PhotoSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setTakePhotoListener(View.OnClickListener takePhotoListener) {
        this.takePhotoListener = takePhotoListener;
    }
    // endregion

    // region RecyclerView.Adapter Methods
    @Override
    public int getItemCount() {
        // A null list gives no items, not even the camera tile. A non-null list always gets one
        // extra slot, so 5 photos give 6 items and an empty list gives just the camera tile.
        if(photos != null) {
            int size = photos.size();
            // taking into account use with camera
            return size + 1;
        }

        return 0;
    }

    @Override
    public void onBindViewHolder ( RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds a PhotoViewHolder for every view type.
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;

        if(position == 0) {
            bindTakePhotoItem(photoViewHolder);
        } else {
            // Shifts past the camera tile; for example, adapter position 3 binds photos index 2.
            int pos = position -1 ;
            bindPhotoItem(photoViewHolder, pos);
        }
    }

    private void bindTakePhotoItem(final PhotoViewHolder photoViewHolder) {
        ((ImageView) photoViewHolder.thumbnail.getView()).setImageResource(DrawableIds.icon_take_photo);

        // Holders are recycled between the camera tile and photo tiles, so this hides the marker
        // here and bindPhotoItem sets its visibility again.
        photoViewHolder.selectIcon.setVisibility(View.GONE);

        // The listener field is read at click time, so a take-photo listener set after binding is
        // still used.
        photoViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(takePhotoListener != null) {
                    takePhotoListener.onClick(view);
                }
            }
        });

    }

    private void bindPhotoItem ( final PhotoViewHolder photoViewHolder, final int position) {
        // display mode 2 shows no selection marker
        if (displayMode == 2) {
            photoViewHolder.selectIcon.setVisibility(View.GONE);
        } else {
            photoViewHolder.selectIcon.setVisibility(View.VISIBLE);
        }
        Photo photo = photos.get(position);
        // The icon is set on every bind because a recycled holder may still show the previous
        // photo's state.
        if (photo.isSelected()) {
            photoViewHolder.selectIcon.setImageResource(DrawableIds.icon_insert_photo_selected);
        } else {
            photoViewHolder.selectIcon.setImageResource(DrawableIds.icon_insert_photo_normal);
        }
        // Replaced on every bind so that a recycled holder reports the photo index it currently
        // shows, not the one from an earlier bind.
        photoViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPhotoClicked(photoViewHolder, position, view);
            }
        });
        // The image is loaded from the path returned by photo.getPath() and requested at the tile size
        // computed in onCreateViewHolder.
        ImageRequest imageRequest = ImageLoader.getInstance()
                .load(new File(photo.getPath()));
        // The request is configured first and into is called last, after placeholder, enabling and
        // the size taken from computeLayoutParams.
        imageRequest.placeholder(DrawableIds.full_preview_image_empty);
        imageRequest.setEnabled(true);
        imageRequest.resize(thumbWidth, thumbHeight);
        imageRequest.into(photoViewHolder.thumbnail);
    }

    private void onPhotoClicked(final PhotoViewHolder photoViewHolder, int position, View view) {

        Photo photo = photos.get(position);

        // Only turning a photo on is limited; deselecting always goes through. For example, with
        // maxSelection 9 and 9 selected, tapping an unselected photo only shows a toast that
        // includes the limit, while tapping a selected one deselects it.
        if (!photo.isSelected() && countSelected() == maxSelection) {
            Toast.makeText(photoViewHolder.selectIcon.getContext(), "最多只能选择" + maxSelection + "张", Toast.LENGTH_SHORT).show();
        } else {
            if (photo.isSelected()) {
                // Updates the marker on the tapped holder directly instead of asking the
                // RecyclerView to rebind it.
                photoViewHolder.selectIcon.setImageResource(DrawableIds.icon_insert_photo_normal);
                photos.get(position).setSelected(false);
            } else {
                photoViewHolder.selectIcon.setImageResource(DrawableIds.icon_insert_photo_selected);
                photos.get(position).setSelected(true);
            }
            if (itemClickListener != null) {
                // The tag carries the photo index, already shifted past the camera tile, so the
                // listener can read it back with view.getTag().
                view.setTag(position);
                itemClickListener.onClick(view);
            }
            if (selectionListener != null) {
                // Called after the flag has changed, so the listener sees the new selection state.
                selectionListener.onPhotoSelected(position);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.image_thumbnail, parent, false);
        // Each created holder recomputes the tile side and overwrites thumbWidth and thumbHeight,
        // so a new orientation takes effect for holders created afterwards.
        ViewGroup.LayoutParams layoutParams = computeLayoutParams(itemView);
        itemView.setLayoutParams(layoutParams);
        return new PhotoViewHolder(itemView);
    }
    // endregion

    // region Inner Classes
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        private final SimpleImageView thumbnail;
        private final FrameLayout container;
        private final ImageView selectIcon;

        /**
         * Finds the thumbnail, click container and marker once per holder; binding code then only
         * sets their content.
         */
        public PhotoViewHolder(View view) {
            super(view);
            thumbnail = (SimpleImageView) view.findViewById(ViewIds.iv);
            container = (FrameLayout) view.findViewById(ViewIds.fl);
            selectIcon = (ImageView) view.findViewById(ViewIds.selectIv);
        }
    }
    // endregion
}
