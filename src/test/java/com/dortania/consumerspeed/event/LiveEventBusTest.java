/*
 * Checks how LiveEventBus routes and delivers events. An observer bound to a resumed lifecycle
 * gets only events for its own key, a dispatched event arrives at once, and of two posts made
 * before the main looper runs, only the last one arrives.
 */
package com.dortania.consumerspeed.event;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LiveEventBusTest {
    private LifecycleOwner resumedOwner() {
        // The one-element array lets the owner lambda return a registry that is built after the
        // owner, since the registry's constructor needs the owner.
        final LifecycleRegistry[] registry = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> registry[0];
        registry[0] = new LifecycleRegistry(owner);
        // RESUMED makes the owner count as active when the events arrive.
        registry[0].setCurrentState(Lifecycle.State.RESUMED);
        return owner;
    }

    @Test
    public void observersGetOnlyTheirKeyAndPostsCollapseToTheLast() {
        List<String> cities = new ArrayList<>();
        LiveEventBus.getInstance().bindLifecycle(resumedOwner())
                .<String>observe("city_select", cities::add);

        LiveEventBus.getInstance().dispatchEvent("city_select", "Hangzhou");
        LiveEventBus.getInstance().dispatchEvent("share", "ignored");
        LiveEventBus.getInstance().postEvent("city_select", "Suzhou");
        LiveEventBus.getInstance().postEvent("city_select", "Nanjing");
        // Running the main looper delivers the posts. The expected list shows the earlier post was
        // replaced by the later one before delivery.
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("Hangzhou", "Nanjing"), cities);
    }
}
