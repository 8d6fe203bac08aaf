package weight.ttpc.com.weight.click;

import android.view.View;

/**
 * Forwards clicks to the callback together with the id it was created with.
 */
public final class ClickListener implements View.OnClickListener {
    final ItemClickCallback callback;
    final int position;

    /**
     * position is handed back unchanged on every click. callback must not be null, since onClick
     * calls it without a check.
     */
    public ClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
