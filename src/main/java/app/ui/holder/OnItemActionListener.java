/*
 * Callback that reports a named action on an item view, with its data.
 */
package app.ui.holder;

import android.view.View;

public interface OnItemActionListener {
    void onItemAction(View v, String action, Object data);
}
