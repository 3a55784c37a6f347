/*
 * Groups the Photos listed under one folder, together with an id, a title and a loading flag.
 * Callers set the id and folder and append photos with addPhoto; getPaths and getCoverPath derive
 * their values from the list in insertion order. Equality and hashing use the id and folder, so
 * both must be set before an album is compared or placed in a hash-based collection.
 */
package com.galvirex.imagegallery.library.entity;

import java.util.ArrayList;
import java.util.List;

public class PhotoAlbum {
    private String id;
    private String title;
    private String folder;
    private boolean loading;
    private List<Photo> photos = new ArrayList<>();

    public void setTimestamp(long timestamp) {

    }

    public String getTitle() {
        return title;
    }

    public void addPhoto(int id, String photoPath) {
        // Each call wraps the id and path in a new Photo, and duplicates are not filtered out.
        photos.add(new Photo(id, photoPath));
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public String getFolder() {
        return folder;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getPaths() {
        // The list is presized to the photo count and keeps list order; for example, photos added
        // as a then b give [a, b].
        List<String> list = new ArrayList<>(photos.size());

        for (Photo photo : photos) {
            list.add(photo.getPath());
        }

        return list;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    /**
     * Returns the album's own list, so any change made through it changes the album.
     */
    public List<Photo> getPhotos() {
        return photos;
    }

    /**
     * The first photo's path, or null for an empty album.
     */
    public String getCoverPath() {
        return photos.isEmpty() ? null : photos.get(0).getPath();
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PhotoAlbum)) return false;

        PhotoAlbum album = (PhotoAlbum) o;

        // Compare by id and folder
        return id.equals(album.id) && folder.equals(album.folder);
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + folder.hashCode();
        return result;
    }
}
