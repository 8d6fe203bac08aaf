/*
 * Defers one listener assignment on an item's AutoConstraintLayout for AspectJ around advice. The
 * binding, layout, listener and join point given to the constructor are passed to
 * ItemValuationHistorydealBindingImpl.applyClickListener when run is called.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import com.dortania.widget.layout.AutoConstraintLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that calls the binding's listener setter with its captured state.
 */
public class ItemValuationHistorydealConstraintClick extends AroundClosure {
    public ItemValuationHistorydealConstraintClick(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run works only from the stored state, not its args. Index 0 is the binding, 1 the
        // layout, 2 the listener and 3 the join point; any other order fails a cast.
        ItemValuationHistorydealBindingImpl.applyClickListener(
                (ItemValuationHistorydealBindingImpl) state[0], (AutoConstraintLayout) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
