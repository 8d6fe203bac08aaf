/*
 * An AspectJ around-advice closure: proceeding through it calls
 * ItemTypeListLayoutBindingImpl.setOnClickListenerBody with the four values given at construction,
 * so the name's listener gets set through this closure.
 */
package weight.ttpc.com.weight.databinding;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

import android.view.View;
import android.widget.TextView;

// Closure that runs the original click-listener setup of the type list item.
public class ItemTypeListNameClick extends AroundClosure {
    /**
     * The array passed to super becomes the state that run reads; it must hold at least the four
     * values.
     */
    public ItemTypeListNameClick(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the stored state, not run's args: binding, TextView, listener and join point at
        // indices 0–3; another order throws ClassCastException.
        Object[] state = this.state;
        ItemTypeListLayoutBindingImpl binding = (ItemTypeListLayoutBindingImpl) state[0];
        TextView view = (TextView) state[1];
        View.OnClickListener listener = (View.OnClickListener) state[2];
        JoinPoint joinPoint = (JoinPoint) state[3];
        ItemTypeListLayoutBindingImpl.setOnClickListenerBody(binding, view, listener, joinPoint);
        return null;
    }
}
