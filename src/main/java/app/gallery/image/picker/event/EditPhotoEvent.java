package app.gallery.image.picker.event;

/**
 * Tells the picker that a photo went on to the editor, so it closes.
 */
public class EditPhotoEvent {
}
