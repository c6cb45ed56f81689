/*
 * Draws one dashed stroke down the horizontal middle of the view, from top to bottom, with a Paint
 * set up in the constructor. setColor changes that paint and redraws.
 */
package obvalin.plugin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dotted vertical line joining the stops of a task chain.
 */
public class DividerView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(0xFF9E9E9E);
        // Dashes and gaps are 6 px each, along a 3 px stroke.
        paint.setPathEffect(new DashPathEffect(new float[]{6f, 6f}, 0f));
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Using half the width keeps the line centered however wide the view is laid out.
        float x = getWidth() / 2f;
        canvas.drawLine(x, 0, x, getHeight(), paint);
    }
}
