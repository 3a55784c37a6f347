/*
 * Callback that receives the tapped view and a picture tag's URL.
 */
package app.ui.richtext;

import android.view.View;

/**
 * Desc: Pic点击监听器
 */

public interface OnPicClickListener {
    void onPicClick(View view, String url);
}
