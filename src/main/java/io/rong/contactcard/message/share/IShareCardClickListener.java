/*
 * Callback that receives the tapped card view and its share message.
 */
package io.rong.contactcard.message.share;

import android.view.View;

public interface IShareCardClickListener {
    void onShareCardClick(View view, ShareMessage content);
}
