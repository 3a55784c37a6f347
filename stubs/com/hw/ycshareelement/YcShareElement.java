// Stands in for YcShareElement (com.hw.ycshareelement, not served here): shared-element activity
// transitions for the views an IShareElements names.
package com.hw.ycshareelement;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.hw.ycshareelement.transition.IShareElements;
import com.hw.ycshareelement.transition.ShareElementInfo;

import java.util.List;
import java.util.Map;

public final class YcShareElement {
    private YcShareElement() {
    }

    public static void setEnterTransitions(Activity activity, IShareElements shareElements) {
        activity.getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        activity.postponeEnterTransition();
        activity.setEnterSharedElementCallback(callback(shareElements));
    }

    public static void finishAfterTransition(Activity activity, IShareElements shareElements) {
        activity.setEnterSharedElementCallback(callback(shareElements));
    }

    public static void postStartTransition(final Activity activity) {
        final View decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                decor.getViewTreeObserver().removeOnPreDrawListener(this);
                activity.startPostponedEnterTransition();
                return true;
            }
        });
    }

    private static SharedElementCallback callback(final IShareElements shareElements) {
        return new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                names.clear();
                sharedElements.clear();
                ShareElementInfo[] infos = shareElements.getShareElements();
                if (infos == null) return;
                for (ShareElementInfo info : infos) {
                    names.add(info.getView().getTransitionName());
                    sharedElements.put(info.getView().getTransitionName(), info.getView());
                }
            }
        };
    }
}
