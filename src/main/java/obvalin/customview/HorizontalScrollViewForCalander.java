package obvalin.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class HorizontalScrollViewForCalander extends HorizontalScrollView {
    /**
     * Listener that is called for scroll changes
     */
    private OnScrollChangedListener listener;
    private boolean scrollingEnabled = true;

    public HorizontalScrollViewForCalander(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is disabled this returns false, so touches go on to the children and this
        // view never takes over the gesture.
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
        // Any exception thrown by the superclass or the listener is printed and swallowed, so a
        // failing listener cannot break scrolling.
        try {
            super.onScrollChanged(l, t, oldl, oldt);
            /**
             * When the HorizontalScrollView's onScrollChanged(...) method is called, it will call the
             * listener.
             */
            if (listener != null) {
                // The listener gets this view plus the new and old scroll offsets, as given, so it
                // can see which of several views moved.
                listener.onScrollChanged2(HorizontalScrollViewForCalander.this, l, t, oldl, oldt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is blocked while scrolling is disabled. Returning false there means no
        // later events of that gesture come here, yet any other event that does arrive still goes
        // to the superclass.
        return ev.getAction() == MotionEvent.ACTION_DOWN ? (scrollingEnabled ? super.onTouchEvent(ev) : false) : super.onTouchEvent(ev);
    }

    /**
     * The listener interface that are called for scroll changes in HorizontalScrollView. 2
     */
    public interface OnScrollChangedListener {
        void onScrollChanged2(HorizontalScrollViewForCalander who, int l, int t, int oldl, int oldt);
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }
}
