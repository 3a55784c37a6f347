/*
 * Callback interface that AppMessageItemProvider calls when an app card is tapped.
 */
package io.rong.contactcard.message.app;

import android.view.View;

public interface IAppClickListener {
    /**
     * 应用点击监听
     */
    void onAppClick(View view, AppMessage app);
}
