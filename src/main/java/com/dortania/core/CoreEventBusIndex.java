/*
 * Gives EventBus a prebuilt table of subscribers so it can find handler methods without scanning
 * classes by reflection. A static block fills a map keyed by class once, when the class loads, and
 * getSubscriberInfo then only reads it. Each of the three base screen classes is listed with one
 * handler, onEventBusMessage, which takes a CoreEventBusMessage.
 */
package com.dortania.core;

import com.dortania.core.cores.event.CoreEventBusMessage;
import com.dortania.core.mvvm.appbase.CoreBaseActivity;
import com.dortania.core.mvvm.appbase.CoreBaseFragment;
import com.dortania.core.mvvm.appbase.CoreBaseFragmentActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class CoreEventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag tells EventBus to go on to the superclass when collecting subscriber
        // methods.
        putIndex(new SimpleSubscriberInfo(CoreBaseFragmentActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusMessage", CoreEventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(CoreBaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusMessage", CoreEventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(CoreBaseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusMessage", CoreEventBusMessage.class),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Lookup is by exact class, so a subclass of a listed base gets null here.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
