/*
 * load registers a CursorLoader under id 0 with the activity's loader manager, and toAlbums turns
 * each delivered cursor into a fresh album list for the callback. Albums are keyed by the file's
 * parent path, so two folders with the same display name stay apart. Their order follows the
 * first, newest image found in each.
 */
package com.galvirex.imagegallery.library.util;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.galvirex.imagegallery.library.entity.PhotoAlbum;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's images from the media store through loader 0, newest first, and groups them
 * by the folder that holds the file. The first album, "所有图片", holds every image.
 */
public class FolderLoader {

    public interface Callback {
        void onFoldersLoaded(List<PhotoAlbum> folders);
    }

    /**
     * toAlbums reads these columns by index 0, 1 and 2, so this order must not change.
     */
    private static final String[] PROJECTION = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

    public static void load(final FragmentActivity activity, Bundle args, final Callback callback) {
        // initLoader reuses a loader already registered under id 0 in this activity and keeps its
        // query, so args only matter the first time.
        activity.getSupportLoaderManager().initLoader(0, args, new LoaderManager.LoaderCallbacks<Cursor>() {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                // Only JPEG and PNG rows, newest added first, with the larger id breaking ties.
                return new CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                        MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_ADDED + " DESC, " + MediaStore.Images.Media._ID + " DESC");
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
                callback.onFoldersLoaded(toAlbums(data));
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
            }
        });
    }

    private static List<PhotoAlbum> toAlbums(Cursor cursor) {
        List<PhotoAlbum> albums = new ArrayList<>();
        // A null cursor gives an empty list without the all-images album; an empty cursor gives
        // that album alone.
        if (cursor == null) {
            return albums;
        }
        PhotoAlbum all = new PhotoAlbum();
        all.setId("ALL");
        all.setTitle("所有图片");
        all.setFolder("所有图片");
        albums.add(all);
        Map<String, PhotoAlbum> byFolder = new LinkedHashMap<>();
        // Rewinds first, since the loader may hand over the same cursor again after it was already
        // walked.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String path = cursor.getString(1);
            String folder = new File(path).getParent();
            PhotoAlbum album = byFolder.get(folder);
            // Example: /a/1.jpg, /b/2.jpg, /a/3.jpg in that order give ALL with all three, then /a
            // with 1 and 3, then /b with 2. Each album takes its title from the first row of its
            // folder.
            if (album == null) {
                album = new PhotoAlbum();
                album.setId(folder);
                album.setTitle(cursor.getString(2));
                album.setFolder(cursor.getString(2));
                byFolder.put(folder, album);
            }
            album.addPhoto(id, path);
            all.addPhoto(id, path);
        }
        albums.addAll(byFolder.values());
        return albums;
    }
}
