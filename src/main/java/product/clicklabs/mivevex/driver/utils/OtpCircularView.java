/*
 * Animates a progress ring between values. Each ValueAnimator frame writes the progress field and
 * calls invalidate, and onDraw turns that field into an arc using a paint and oval that are built
 * once and reused.
 */
package product.clicklabs.mivevex.driver.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise to its progress (0-100). */
public class OtpCircularView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public OtpCircularView(Context context) {
        this(context, null);
    }

    public OtpCircularView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f * getResources().getDisplayMetrics().density);
        paint.setColor(Color.DKGRAY);
    }

    public void setProgressWithAnimation(float progress, long duration) {
        // Starts from the value shown now, so a new call mid-animation continues from the ring's
        // current fill.
        ValueAnimator animator = ValueAnimator.ofFloat(this.progress, progress);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            this.progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the stroke inside the view: a 12px stroke puts the
        // oval 6px in from each edge.
        float half = paint.getStrokeWidth() / 2f;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // Starts at 12 o'clock (-90°) and sweeps 3.6° per progress unit: 25 gives 90°, and 100
        // gives a full circle.
        canvas.drawArc(oval, -90f, 360f * progress / 100f, false, paint);
    }
}
