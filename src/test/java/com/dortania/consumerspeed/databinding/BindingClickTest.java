/*
 * Inflates the sell title binding with a SellCarVM and checks that a click bound in the layout
 * reaches the view model through a wrapping listener. The view model has to be initialised and its
 * flag set before setViewModel. executePendingBindings has to run before the listener is read;
 * until then no binding values have been applied.
 */
package com.dortania.consumerspeed.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.SavedStateHandle;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.controller.sell.SellCarVM;
import com.dortania.core.cores.utils.CorePersistenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A first-commit binding inflated with its view model: a bound click runs through AopAspect. */
@RunWith(RobolectricTestRunner.class)
public class BindingClickTest {
    @Test
    public void boundClickReachesTheViewModelThroughTheAspect() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutSellTitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.layout_sell_title, null, false);
        SellCarVM viewModel = new SellCarVM();
        // onViewModelInit is called by hand, because no activity or fragment creates this view
        // model here.
        viewModel.onViewModelInit(new SavedStateHandle());
        viewModel.showMenuGuide.set(true);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        // The listener is checked by its simple class name: it is the wrapper that stands around
        // the bound handler.
        assertEquals("ClickListenerWrapper", shadowOf(binding.firstIcon).getOnClickListener().getClass().getSimpleName());
        binding.firstIcon.performClick();

        // The click stores a count under main_menu_click, read back with 0 as the default, and
        // clears the guide flag. A value of 1 means the handler ran exactly once.
        assertEquals(1, CorePersistenceUtil.getParam("main_menu_click", 0));
        assertFalse(viewModel.showMenuGuide.get());
    }
}
