/*
 * AppCompatTextView subclass with no behaviour of its own: the context-only constructor and the
 * context-plus-attributes constructor just call the parent's.
 */
package product.clicklabs.mivevex.driver.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextVeiw extends AppCompatTextView {

    public CustomTextVeiw(Context context) {
        super(context);
    }

    public CustomTextVeiw(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
