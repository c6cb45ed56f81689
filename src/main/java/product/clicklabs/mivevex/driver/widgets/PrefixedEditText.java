/*
 * Paints a prefix inside an AppCompatEditText: setPrefix widens the left padding by the prefix's
 * measured width, and onDraw fills that gap after the normal drawing.
 */
package product.clicklabs.mivevex.driver.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** An edit text that draws a fixed prefix (e.g. a currency symbol) before what is typed. */
public class PrefixedEditText extends AppCompatEditText {

    private String prefix = "";
    private int basePaddingLeft;

    public PrefixedEditText(Context context) {
        this(context, null);
    }

    public PrefixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Taken once here, so each setPrefix adds the new width to the original padding instead of
        // stacking widths.
        basePaddingLeft = getPaddingLeft();
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix == null ? "" : prefix;
        // Example: a base padding of 8px and a 20px-wide prefix give a left padding of 28; null
        // becomes empty and restores 8.
        setPadding(basePaddingLeft + (int) getPaint().measureText(this.prefix), getPaddingTop(),
                getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Adding getScrollX keeps the prefix in step with horizontal scrolling; getLineBounds
        // gives the first line's baseline as y.
        canvas.drawText(prefix, basePaddingLeft + getScrollX(), getLineBounds(0, null), getPaint());
    }
}
