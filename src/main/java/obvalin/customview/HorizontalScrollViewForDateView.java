package obvalin.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class HorizontalScrollViewForDateView extends HorizontalScrollView {
    /**
     * Listener that is called for scroll changes
     */
    private OnScrollChangedListener listener;

    public HorizontalScrollViewForDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set the listener that will receive the scroll change callbacks
     */
    public void setOnScrollChangedListener(OnScrollChangedListener l) {
        // Only one listener is held; setting another replaces it, and null turns the callback off.
        listener = l;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        /**
         * When the HorizontalScrollView's onScrollChanged(...) method is called, it will call the
         * listener.
         */
        if (listener != null) {
            // The listener is called after the superclass has handled the scroll, with this view
            // and the new and old offsets.
            listener.onScrollChanged3(HorizontalScrollViewForDateView.this, l, t, oldl, oldt);
        }
    }

    /**
     * The listener interface that are called for scroll changes in HorizontalScrollView. 3
     */
    public interface OnScrollChangedListener {
        void onScrollChanged3(HorizontalScrollViewForDateView who, int l, int t, int oldl, int oldt);
    }
}
