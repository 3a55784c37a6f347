/*
 * with returns the channel for a key and creates it on first use, so every caller naming one key
 * shares one Channel. Channel counts setValue calls and wraps each observer, so the observer is
 * passed only values set after it subscribed.
 */
package com.android.lib_livedatabus;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * An app-wide bus of named LiveData channels: one MutableLiveData per key. A channel carries
 * events: an observer hears the values posted after it started observing, not the one before.
 */
public class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();

    private final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        MutableLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new Channel<>();
            channels.put(key, channel);
        }
        return (MutableLiveData<T>) (MutableLiveData<?>) channel;
    }

    private static class Channel<T> extends MutableLiveData<T> {
        private int posted;

        @Override
        public void setValue(T value) {
            posted++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<T> observer) {
            final int before = posted;
            super.observe(owner, new Observer<T>() {
                @Override
                public void onChanged(T value) {
                    // LiveData replays the current value when an observer starts. For example, on
                    // a channel at posted 2, before is 2, so the replayed value fails posted >
                    // before and is dropped. The next setValue makes posted 3 and is passed on.
                    if (posted > before) {
                        observer.onChanged(value);
                    }
                }
            });
        }
    }
}
