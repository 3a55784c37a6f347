// Stand-in for the chat SDK's process-wide state: the kit's singletons live as long as the
// application object, so a new application (a restarted process, or the next Robolectric test)
// starts with an empty store, caches, plug-in list and event bus.
package io.rong.common;

import android.app.ActivityThread;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class ProcessScope {
    private static Object application;
    private static final Map<Class<?>, Object> singletons = new HashMap<>();

    public static synchronized <T> T get(Class<T> type, Callable<T> make) {
        Object current = ActivityThread.currentApplication();
        if (current != application) {
            singletons.clear();
            application = current;
        }
        T t = type.cast(singletons.get(type));
        if (t == null) {
            try {
                t = make.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            singletons.put(type, t);
        }
        return t;
    }
}
