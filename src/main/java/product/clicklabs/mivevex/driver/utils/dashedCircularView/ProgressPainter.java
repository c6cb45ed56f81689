/*
 * Callers give an implementation its range, value and colors, report size changes with height
 * first and width second, then call draw with a Canvas.
 */
package product.clicklabs.mivevex.driver.utils.dashedCircularView;

import android.graphics.Canvas;

/** Draws one layer of a dashed circular progress. */
public interface ProgressPainter {

    void draw(Canvas canvas);

    void setMin(float min);

    void setMax(float max);

    void setValue(float val);

    void onSizeChanged(int h, int w);

    int getColor();

    void setPortionColorForIndex(int index, int color);

    void setColor(int color);
}
