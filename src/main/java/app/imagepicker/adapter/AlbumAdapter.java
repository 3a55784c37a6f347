/*
 * Backs a list view of photo albums. Each row shows the album folder with its photo count, a
 * marker that is visible only while the album's isLoading flag is true, and a cover image loaded
 * from the cover file path. getView reuses recycled rows through a holder kept in the view's tag,
 * then bindAlbumView fills that holder from the album at the row's position. The list passed to
 * the constructor is kept as-is, so the row count always follows its current size.
 */
package app.imagepicker.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.android.library.tools.ImageLoader.base.SimpleImageView;
import com.android.library.tools.ImageLoader.base.ImageLoader;
import com.galvirex.imagegallery.library.entity.PhotoAlbum;

import java.io.File;
import java.util.List;

public class AlbumAdapter extends BaseAdapter{
    private Context context;
    private final List<PhotoAlbum> albums;

    public AlbumAdapter(Context context, List<PhotoAlbum> albums) {
        this.context = context;
        this.albums = albums;
    }

    @Override
    public int getCount() {
        // Reads the shared list on every call, so adding albums to it changes the count the next
        // time the list view asks for it.
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AlbumViewHolder viewHolder;
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutIds.item_popupwindow, null);
            viewHolder = new AlbumViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // The cast holds because each row this adapter inflates gets an AlbumViewHolder as its
            // tag before it is returned.
            viewHolder = (AlbumViewHolder)convertView.getTag();
        }
        bindAlbumView(viewHolder, position);
        return convertView;
    }


    private void bindAlbumView(final AlbumViewHolder viewHolder, final int position) {
        PhotoAlbum photoAlbum = albums.get(position);
        // For example, a folder "Camera" holding 12 photos shows "Camera(12)".
        viewHolder.nameText.setText(photoAlbum.getFolder() + "(" + photoAlbum.getPhotos().size() + ")");
        boolean isLoading = photoAlbum.isLoading();
        viewHolder.selectIcon.setVisibility(isLoading ? View. VISIBLE : View. GONE);
        // When there is no cover path, the cover is hidden and no image is loaded.
        if (photoAlbum.getCoverPath() == null) {
            viewHolder.coverImage.setVisibility(View.INVISIBLE);
            return;
        }
        // Needed because a recycled row may have been hidden while bound to an earlier album that
        // had no cover path.
        viewHolder.coverImage.setVisibility(View.VISIBLE);
        // Logs the cover path at error level on every bind.
        Log.e("图片地址", photoAlbum.getCoverPath());
         ImageLoader.getInstance().load(new File(photoAlbum.getCoverPath())).into(viewHolder.coverImage);
    }

    // region Inner Classes
    public static class AlbumViewHolder {
         SimpleImageView coverImage;
         TextView nameText;
         ImageView selectIcon;

        /**
         * Looks up the three child views once per inflated row, so rebinding a reused row skips
         * findViewById.
         */
        AlbumViewHolder ( View view) {
            coverImage = (SimpleImageView) view.findViewById(ViewIds.firstPhotoIv);
            nameText = (TextView) view.findViewById(ViewIds.directoryTv);
            selectIcon = (ImageView) view.findViewById(ViewIds.selectIv);
        }
    }
    // endregion
}
