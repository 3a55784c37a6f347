/*
 * Receives server card clicks from GamePartMessageItemProvider: view and message.
 */
package io.rong.contactcard.message.game;

import android.view.View;

public interface IGamePartClickListener {
    void onGamePartClick(View view,GamePartMessage gamePartMessage);
}
