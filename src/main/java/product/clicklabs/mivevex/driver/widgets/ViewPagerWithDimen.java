/*
 * ViewPager subclass that overrides nothing; its constructors pass context and attributes straight
 * to androidx ViewPager.
 */
package product.clicklabs.mivevex.driver.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerWithDimen extends ViewPager {

    public ViewPagerWithDimen(Context context) {
        super(context);
    }

    public ViewPagerWithDimen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
