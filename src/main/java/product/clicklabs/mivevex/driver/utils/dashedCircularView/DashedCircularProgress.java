/*
 * RelativeLayout subclass that only forwards its two constructors, so children are laid out
 * exactly as in a RelativeLayout.
 */
package product.clicklabs.mivevex.driver.utils.dashedCircularView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class DashedCircularProgress extends RelativeLayout {

    public DashedCircularProgress(Context context) {
        super(context);
    }

    public DashedCircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
