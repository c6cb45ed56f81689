/*
 * A ViewPager with both standard constructors, so it can be built in code or inflated from a
 * layout.
 */
package product.clicklabs.jugnoo.driver.dodo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
