/*
 * Static front for an EventBus. Every call picks the application's bus if
 * CommonApplicationLike.mEventBus is set, and the library default otherwise. If that field changes
 * between register and post, the two go to different buses and subscribers miss messages.
 */
package com.dortania.core.cores.event;

import com.dortania.core.cores.services.CoreServiceResponse;
import com.dortania.newcore.patchmanager.base.CommonApplicationLike;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts CoreEventBusMessages on the application's event bus (built with CoreEventBusIndex).
 */
public class CoreEventCenter {
    private static EventBus bus() {
        return CommonApplicationLike.mEventBus != null ? CommonApplicationLike.mEventBus : EventBus.getDefault();
    }

    public static void register(Object subscriber) {
        // The isRegistered check makes repeated registration harmless, since EventBus itself
        // throws when a subscriber registers twice.
        if (!bus().isRegistered(subscriber)) bus().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        bus().unregister(subscriber);
    }

    public static void postMessage(int code, String message) {
        // The int code is posted as its decimal string, so 404 arrives as "404".
        bus().post(new CoreEventBusMessage(String.valueOf(code), message));
    }

    public static void postMessage(int code, CoreServiceResponse response) {
        CoreEventBusMessage message = new CoreEventBusMessage(String.valueOf(code), response.getMessage());
        if (response.getTokenObj() != null) {
            message.setRequest(response.getTokenObj().methodName, response.getTokenObj().requestCode);
        }
        bus().post(message);
    }
}
