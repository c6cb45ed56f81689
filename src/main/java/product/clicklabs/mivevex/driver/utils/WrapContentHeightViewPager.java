/*
 * ViewPager subclass whose constructors only call ViewPager's, so measuring, paging and scrolling
 * are inherited unchanged from androidx ViewPager.
 */
package product.clicklabs.mivevex.driver.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class WrapContentHeightViewPager extends ViewPager {

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
