/*
 * Singleton no-argument function that returns RecommendFollowFragment.Companion.newInstance(false)
 * on each call. The star page passes INSTANCE to a lazy delegate, so one recommend fragment is
 * created per page and then reused.
 */
package app.piazza.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.misavan.android.lib.weibo.ui.follow.RecommendFollowFragment;

final class RecommendFragmentFactory extends Lambda<RecommendFollowFragment> implements Function0<RecommendFollowFragment> {

    RecommendFragmentFactory() {
        super(0);
    }

    @Override
    public final RecommendFollowFragment invoke() {
        return RecommendFollowFragment.Companion.newInstance(false);
    }

    public static final RecommendFragmentFactory INSTANCE;

    static {
        RecommendFragmentFactory factory = new RecommendFragmentFactory();
        INSTANCE = factory;
    }
}
