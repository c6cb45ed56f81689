/*
 * HorizontalScrollView subclass with only forwarding constructors; it scrolls its child sideways
 * just as the platform class does.
 */
package product.clicklabs.mivevex.driver.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class PagerSlidingTabStrip extends HorizontalScrollView {

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
