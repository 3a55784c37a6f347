/*
 * Loads an image URL into an item's view through the shared ImageLoader, using one placeholder
 * resource both while the image loads and when loading fails.
 */
package app.image.binder;

import android.view.View;

import com.android.library.tools.ImageLoader.base.ImageLoader;
import com.android.library.tools.ImageLoader.base.ImageRequest;
import com.android.library.tools.ImageLoader.base.SimpleImageView;

import app.ui.holder.OnItemActionListener;

/**
 * 占位图的默认图像加载器。
 */
public class PlaceholderImageBinder implements OnItemActionListener {
    private int placeholderId;

    // 构造
    public PlaceholderImageBinder(int placeholderId) {
        this.placeholderId = placeholderId;
    }

    @Override
    public void onItemAction(View view, String url, Object token) {
        // The cast throws ClassCastException unless the listener is attached to a SimpleImageView;
        // the token argument is ignored.
        SimpleImageView imageView = (SimpleImageView) view;

        ImageRequest request = ImageLoader.getInstance().load(url);
        request.setEnabled(true);
        request.placeholder(placeholderId);
        request.error(placeholderId);
        request.into(imageView);
    }
}
