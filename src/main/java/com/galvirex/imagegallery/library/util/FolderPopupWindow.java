/*
 * Wraps a ListView of AlbumAdapter rows in a focusable, full-width dropdown anchored to the given
 * view. Taps change the flags on the folders list, the same list the adapter was built with. show
 * refreshes the adapter before each drop-down.
 */
package com.galvirex.imagegallery.library.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.imagepicker.adapter.AlbumAdapter;

import com.galvirex.imagegallery.library.entity.PhotoAlbum;

import java.util.List;

/**
 * The folder list that drops down under the picker's title. A tap marks that folder as the shown
 * one and passes the listener a view whose tag is the folder's index.
 */
public class FolderPopupWindow extends PopupWindow {
    private final View anchor;
    private final AlbumAdapter adapter;

    public FolderPopupWindow(Activity activity, final List<PhotoAlbum> folders, View anchor, final View.OnClickListener listener) {
        // The true argument makes the popup focusable; with the background set below, touches
        // outside it and Back dismiss it.
        super(new ListView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.anchor = anchor;
        this.adapter = new AlbumAdapter(activity, folders);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        ListView listView = (ListView) getContentView();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Exactly one folder ends up with setLoading(true), the tapped one; this handler
                // does not dismiss the popup.
                for (int i = 0; i < folders.size(); i++) {
                    folders.get(i).setLoading(i == position);
                }
                // The row views carry their holders as tags, so the index goes on the list.
                parent.setTag(position);
                listener.onClick(parent);
            }
        });
    }

    public void show() {
        // Refreshes the rows first, so flags changed since the last showing are drawn.
        adapter.notifyDataSetChanged();
        showAsDropDown(anchor);
    }
}
