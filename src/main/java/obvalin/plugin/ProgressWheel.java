/*
 * Draws a 270° arc whose start angle advances 8° every frame. onDraw itself schedules the next
 * frame with postInvalidateOnAnimation, so the wheel keeps turning as long as it is drawn.
 */
package obvalin.plugin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning arc shown while something loads.
 */
public class ProgressWheel extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float angle;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);
        paint.setColor(0xFF1E88E5);
    }

    /**
     * Starts the arc turning from the top.
     */
    public void spin() {
        angle = 0f;
        invalidate();
    }

    public void setBarColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        // Insetting by the stroke width keeps the thick stroke inside the view rather than clipped
        // at its edges.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, angle, 270f, false, paint);
        // The modulo keeps angle between 0 and 352; for example, 352 + 8 wraps to 0.
        angle = (angle + 8f) % 360f;
        postInvalidateOnAnimation();
    }
}
