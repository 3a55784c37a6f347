/*
 * Singleton no-argument function that builds a new PiazzaDynamicFragment whenever it is invoked;
 * the star page hands INSTANCE to a lazy delegate, so it runs once per page.
 */
package app.piazza.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DynamicFragmentFactory extends Lambda<PiazzaDynamicFragment> implements Function0<PiazzaDynamicFragment> {

    DynamicFragmentFactory() {
        super(0);
    }

    @Override
    public final PiazzaDynamicFragment invoke() {
        return new PiazzaDynamicFragment();
    }

    public static final DynamicFragmentFactory INSTANCE;

    static {
        DynamicFragmentFactory factory = new DynamicFragmentFactory();
        INSTANCE = factory;
    }
}
