/*
 * An image button with only the platform constructors and no behaviour of its own; a
 * FloatingActionMenu shows or hides it along with its sibling items.
 */
package obvalin.sdk.floatingbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * One item of a FloatingActionMenu.
 */
public class FloatingActionButton extends AppCompatImageButton {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
