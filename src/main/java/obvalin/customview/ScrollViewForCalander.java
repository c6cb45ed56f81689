package obvalin.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollViewForCalander extends ScrollView {
    /**
     * Listener that is called for scroll changes
     */
    private OnScrollChangedListener listener;
    private boolean scrollingEnabled = true;

    public ScrollViewForCalander(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While scrolling is disabled, touches are never intercepted, so child views get the whole
        // gesture.
        return scrollingEnabled ? super.onInterceptTouchEvent(ev) : false;
    }
    /**
     * Set the listener that will receive the scroll change callbacks
     */
    public void setOnScrollChangedListener(OnScrollChangedListener l) {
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
            // This is called after the superclass, so the listener sees a scroll position the view
            // already has.
            listener.onScrollChanged4(ScrollViewForCalander.this, l, t, oldl, oldt);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A disabled view refuses only ACTION_DOWN; any other action still reaches the superclass,
        // even while scrolling is disabled.
        return ev.getAction() == MotionEvent.ACTION_DOWN ? (scrollingEnabled ? super.onTouchEvent(ev) : false) : super.onTouchEvent(ev);
    }

    /**
     * The listener interface that are called for scroll changes in ScrollView. 4
     */
    public interface OnScrollChangedListener {
        void onScrollChanged4(ScrollViewForCalander who, int l, int t, int oldl, int oldt);
    }

    /**
     * This can change at any time; it applies to the next intercepted or DOWN event.
     */
    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }
}
