package obvalin.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollViewForHoursView extends ScrollView {
    /**
     * Listener that is called for scroll changes
     */
    private OnScrollChangedListener listener;

    public ScrollViewForHoursView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set the listener that will receive the scroll change callbacks
     */
    public void setOnScrollChangedListener(OnScrollChangedListener l) {
        // Only one listener is held; a later call replaces it, and null stops the callbacks.
        listener = l;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        /**
         * When the ScrollView's onScrollChanged(...) method is called, it will call the
         * listener.
         */
        if (listener != null) {
            // The listener is called with this view and the new and old offsets, after the
            // superclass has handled the scroll.
            listener.onScrollChanged5(ScrollViewForHoursView.this, l, t, oldl, oldt);
        }
    }

    /**
     * The listener interface that are called for scroll changes in ScrollView. 5
     */
    public interface OnScrollChangedListener {
        /**
         * The first parameter is a plain ScrollView, not this subclass.
         */
        void onScrollChanged5(ScrollView who, int l, int t, int oldl, int oldt);
    }
}
