/*
 * AppCompatButton subclass with nothing added; both constructors pass straight to the parent, so
 * XML attributes apply as on the base button.
 */
package product.clicklabs.mivevex.driver.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CustomButtonView extends AppCompatButton {

    public CustomButtonView(Context context) {
        super(context);
    }

    public CustomButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
