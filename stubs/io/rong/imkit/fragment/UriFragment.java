// Stand-in for the chat SDK (IMKit 2.x): a fragment driven by a rong:// uri.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class UriFragment extends Fragment {
    private Uri uri;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (uri != null) {
            initFragment(uri);
        }
    }

    protected abstract void initFragment(Uri uri);
}
