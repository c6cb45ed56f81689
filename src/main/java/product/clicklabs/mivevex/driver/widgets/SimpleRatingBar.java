/*
 * Bare View subclass: both constructors call View's, with no drawing, measuring or touch handling
 * added.
 */
package product.clicklabs.mivevex.driver.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SimpleRatingBar extends View {

    public SimpleRatingBar(Context context) {
        super(context);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
