package app.gallery.image.picker.event;

/**
 * Posted by the preview's finish button: the picker hands back its selection.
 */
public class FinishEvent {
}
