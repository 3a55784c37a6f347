/*
 * Callback that GameRoomMessageItemProvider invokes with the clicked card view and its message.
 */
package io.rong.contactcard.message.esport;

import android.view.View;

public interface IGameRoomClickListener {
    void onGameRoomClick(View view, GameRoomMessage contactIds);
}
