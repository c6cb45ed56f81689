/*
 * Chronometer subclass whose two constructors only forward to Chronometer, so timing and display
 * work as in the platform widget.
 */
package product.clicklabs.mivevex.driver.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

public class PausableChronometer extends Chronometer {

    public PausableChronometer(Context context) {
        super(context);
    }

    public PausableChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
