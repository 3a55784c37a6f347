/*
 * An immutable message that carries one photo path and whether it is now selected, so the picker
 * can add or remove that path.
 */
package app.gallery.image.picker.event;

/**
 * Posted by the preview when a photo is selected or unselected there; the picker mirrors it.
 */
public class PhotoSelectEvent {
    private final String path;
    private final boolean selected;

    public PhotoSelectEvent(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }
}
