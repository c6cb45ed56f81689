/*
 * AppCompatTextView subclass whose constructors only forward; unlike PrefixedEditText, it keeps no
 * prefix and draws nothing extra.
 */
package product.clicklabs.mivevex.driver.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PrefixedTextView extends AppCompatTextView {

    public PrefixedTextView(Context context) {
        super(context);
    }

    public PrefixedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
