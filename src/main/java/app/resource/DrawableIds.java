/*
 * Holds one integer drawable identifier as a compile-time constant.
 */
package app.resource;

public final class DrawableIds {
    public static final int ic_delete_selector = 2131558400;

}
