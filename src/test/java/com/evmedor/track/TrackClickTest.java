/*
 * Builds the sell title binding with a real view model, then registers a node tree with
 * EventTracker. The tree is a page node for Activity, an indexed child for the bound icon's id,
 * and a callback that puts the clicked view on a queue. A click on the icon must deliver that same
 * view. A click on a view with a fresh id, wrapped in ClickListenerWrapper, must deliver nothing.
 * The queue is polled with timeouts, so a report made off the calling thread still counts.
 */
package com.evmedor.track;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.SavedStateHandle;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.controller.sell.SellCarVM;
import com.dortania.consumerspeed.databinding.LayoutSellTitleBinding;
import com.evmedor.track.callback.Callback2;
import com.evmedor.track.node.CallbackNode;
import com.evmedor.track.node.ClassNode;
import com.evmedor.track.node.Node;
import com.evmedor.track.node.indexed.IndexedClassNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Bound clicks pass through the aspect's wrapper to EventTracker, which reports matching nodes. */
@RunWith(RobolectricTestRunner.class)
public class TrackClickTest {
    @Test
    public void clickOnRegisteredViewIsReportedAndOtherClicksAreNot() throws Exception {
        BlockingQueue<Object> reports = new LinkedBlockingQueue<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutSellTitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.layout_sell_title, null, false);
        SellCarVM viewModel = new SellCarVM();
        // Initialised before setViewModel and executePendingBindings, which attach its values and
        // click handling to the icon.
        viewModel.onViewModelInit(new SavedStateHandle());
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        ClassNode page = new ClassNode(Activity.class);
        // The indexed node is keyed by the icon's generated id, the same id registered with the
        // tracker below.
        IndexedClassNode button = new IndexedClassNode(Activity.class, binding.firstIcon.getId());
        // The link is set in both directions: the child names its parent and the parent lists the
        // child.
        button.setParent(page);
        page.setChildren(Collections.<Node>singletonList(button));
        button.setChildren(Collections.<Node>singletonList(new CallbackNode(new Callback2<Object>() {
            @Override
            public void call(Object view) {
                reports.add(view);
            }
        })));
        EventTracker.getInstance().registerViewId(binding.firstIcon.getId());
        EventTracker.getInstance().addNode(page);

        binding.firstIcon.performClick();
        // assertSame: the callback must get the clicked icon itself.
        assertSame(binding.firstIcon, reports.poll(5, TimeUnit.SECONDS));

        View other = new View(activity);
        other.setId(View.generateViewId());
        other.setOnClickListener(new ClickListenerWrapper(v -> { }));
        other.performClick();
        // A shorter wait suffices, because a report here would be for a view whose id was never
        // registered.
        assertNull(reports.poll(1, TimeUnit.SECONDS));
    }
}
