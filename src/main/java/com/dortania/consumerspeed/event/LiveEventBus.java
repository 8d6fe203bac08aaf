/*
 * Broadcasts keyed events through one shared LiveData that holds the latest key and value pair.
 * bindLifecycle must set an owner before observe, because each observer registers against that
 * owner. Every observer sees every message and forwards only those whose key matches. postEvent
 * may run on any thread and delivers later on the main thread, while dispatchEvent sets the value
 * at once and must run on the main thread.
 */
package com.dortania.consumerspeed.event;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class LiveEventBus {
    private MutableLiveData<EventMessage> events = new MutableLiveData<>();
    private LifecycleOwner lifecycleOwner;

    public static LiveEventBus getInstance() {
        return Holder.INSTANCE;
    }

    private MutableLiveData<EventMessage> getEvents() {
        return events;
    }

    public <T> void observe(final String key, final EventObserver<T> observer) {
        // LiveData replays its current value, so a new observer also gets the last message if its
        // key matches.
        getEvents().observe(lifecycleOwner, new Observer<EventMessage>() {
            @Override
            public void onChanged(@Nullable EventMessage msg) {
                if (msg.key.equals(key)) {
                    // The cast to T is unchecked, so a value of the wrong type only fails where
                    // the observer uses it.
                    observer.onChanged((T) msg.value);
                }
            }
        });
    }

    public <T> void postEvent(String key, T value) {
        EventMessage msg = new EventMessage(key, value);
        getEvents().postValue(msg);
    }

    public <T> void dispatchEvent(String key, T value) {
        EventMessage msg = new EventMessage(key, value);
        getEvents().setValue(msg);
    }

    /**
     * Sets the owner on the shared instance for later observe calls and returns it for chaining.
     */
    public LiveEventBus bindLifecycle(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;

        return Holder.INSTANCE;
    }

    private class EventMessage<T> {
        String key;
        T value;

        public EventMessage(String key, T value) {
            this.key = key;
            this.value = value;
        }
    }

    private static class Holder {
        private static final LiveEventBus INSTANCE = new LiveEventBus();
    }
}
