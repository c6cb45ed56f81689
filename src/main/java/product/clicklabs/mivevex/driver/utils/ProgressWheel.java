/*
 * Plain View subclass: both constructors forward to View, and no drawing or measuring is added.
 */
package product.clicklabs.mivevex.driver.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ProgressWheel extends View {

    public ProgressWheel(Context context) {
        super(context);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
