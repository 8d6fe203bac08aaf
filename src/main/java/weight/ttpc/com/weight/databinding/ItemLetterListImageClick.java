/*
 * An AspectJ around-advice closure: proceeding through it calls
 * ItemLetterListLayoutBindingImpl.applyImageClick with the binding, image view, listener and join
 * point given at construction, so the image's listener gets set through this closure.
 */
package weight.ttpc.com.weight.databinding;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

// Closure that runs the original click-listener setup of the letter list item's image.
public class ItemLetterListImageClick extends AroundClosure {
    /**
     * The array passed to super becomes the state that run reads; it must hold at least the four
     * values, with the image view second.
     */
    public ItemLetterListImageClick(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the stored state, not run's args: binding, SimpleDraweeView, listener and join
        // point at indices 0–3; another order throws ClassCastException. Always returns null.
        Object[] state = this.state;
        ItemLetterListLayoutBindingImpl binding = (ItemLetterListLayoutBindingImpl) state[0];
        SimpleDraweeView view = (SimpleDraweeView) state[1];
        View.OnClickListener listener = (View.OnClickListener) state[2];
        JoinPoint joinPoint = (JoinPoint) state[3];
        ItemLetterListLayoutBindingImpl.applyImageClick(binding, view, listener, joinPoint);
        return null;
    }
}
