// Stand-in for the chat SDK's bundled event bus (EventBus 2.x conventions): subscribers declare
// public onEvent(X) / onEventMainThread(X) methods, found by name, and get every posted event
// whose class is X or a subclass of it. As in 2.x, a subscriber's exception is logged, not thrown.
package io.rong.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.rong.common.ProcessScope;

import java.lang.reflect.InvocationTargetException;
import io.rong.common.ProcessScope;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private final List<Object> subscribers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return ProcessScope.get(EventBus.class, EventBus::new);
    }

    public synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscribers.contains(subscriber);
    }

    public void post(final Object event) {
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        for (final Object subscriber : targets) {
            for (final Method method : subscriber.getClass().getMethods()) {
                Class<?>[] params = method.getParameterTypes();
                boolean main = method.getName().equals("onEventMainThread");
                if ((main || method.getName().equals("onEvent")) && params.length == 1
                        && params[0].isInstance(event)) {
                    if (main && Looper.myLooper() != Looper.getMainLooper()) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                deliver(subscriber, method, event);
                            }
                        });
                    } else {
                        deliver(subscriber, method, event);
                    }
                }
            }
        }
    }

    private void deliver(Object subscriber, Method method, Object event) {
        synchronized (this) {
            if (!subscribers.contains(subscriber)) {
                return;
            }
        }
        try {
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Log.e("EventBus", "subscriber " + subscriber.getClass().getName() + " failed on " + event, e.getCause());
        }
    }
}
