/*
 * Receives game card clicks from GameMessageItemProvider: clicked view and message.
 */
package io.rong.contactcard.message.game;

import android.view.View;

public interface IGameClickListener {
    void onGameClick(View view,GameMessage gameMessage);
}
