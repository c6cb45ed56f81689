/*
 * Paints a ring split into eight dashed arcs, each in its own color. The owning view must call
 * onSizeChanged before draw, because that is where the arc bounds are built; until then
 * progressCircle is null. Colors for single portions are kept in a sparse map and read back on
 * every draw, with the base color as the fallback.
 */
package product.clicklabs.mivevex.driver.utils.dashedCircularView;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.SparseIntArray;

public class ProgressPainterImpl implements ProgressPainter {

    private int color = Color.RED;

    private RectF progressCircle;

    private float padding;

    private int height;
    private int width;

    private Paint progressPaint;
    private Paint progressPaintRed;
    private float radius;
    private float min;
    private float max;

    private float startAngle = 270;
    private float plusAngle = 0;
    private int internalStrokeWidth = 48;
    /**
     * Dash pattern used by both paints: 7 px drawn, then 12 px skipped, starting 12 px into the
     * pattern.
     */
    private int dashWith = 7;
    private int dashSpace = 12;
    private float marginTop = 10;

    private int portionWidth = 0;

    /**
     * Number of equal arcs in the ring; setPortionColorForIndex accepts indices only up to one
     * less than this.
     */
    private int portionsCount = 8;

    private int count = 0;

    /**
     * Maps a portion index to a color; only indices that were set have an entry.
     */
    private SparseIntArray portionToUpdateMap = new SparseIntArray();

    public ProgressPainterImpl(int color, float min, float max, int progressStrokeWidth) {
        this.color = color;
        this.min = min;
        this.max = max;
        internalStrokeWidth = progressStrokeWidth;
        init();

    }

    private void init() {
        initInternalCirclePainter();
    }


    private void initInternalCirclePainter() {

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(internalStrokeWidth);
        progressPaint.setColor(color);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setPathEffect(
                new android.graphics.DashPathEffect(new float[]{dashWith, dashSpace}, dashSpace));


        progressPaintRed = new Paint();
        progressPaintRed.setAntiAlias(true);
        progressPaintRed.setStrokeWidth(internalStrokeWidth);
        progressPaintRed.setColor(Color.RED);
        progressPaintRed.setStyle(Paint.Style.STROKE);
        progressPaintRed.setPathEffect(
                new android.graphics.DashPathEffect(new float[]{dashWith, dashSpace}, dashSpace));


    }

    private int getSpacing() {
        return 0;
    }

    private float getProgressAngle(float progress) {
        // Converts a percentage to degrees, e.g. 25 gives 90.
        return progress / 100 * 360;
    }

    private void initInternalCircle() {

        progressCircle = new RectF();

        // With the default stroke of 48, padding is 81.6 px, which is more than the 24 px
        // half-stroke that sticks out past the arc box.
        padding = internalStrokeWidth * 1.7f;

        // The top edge also moves down by marginTop, so in a square view the box is 10 px shorter
        // than it is wide.
        progressCircle.set(padding, marginTop + padding, width - padding, height - padding);
    }

    @Override
    public void draw(Canvas canvas) {
        getOval(this.radius, progressCircle.centerX(), progressCircle.centerY());

        // Integer division: 360 / 8 gives 45 degrees between the starts of the arcs.
        float partAngle = 360 / portionsCount;

        // Also integer division: 100 / 8 gives 12, so each arc sweeps 43.2 degrees and a 1.8
        // degree gap is left before the next one.
        float percentageProgress = 100 / portionsCount;

        for (int i = 0; i < portionsCount; i++) {
            // Unset portions fall back to the painter's base color.
            progressPaint.setColor(getPaintColorForIndex(i));
            // Angles run clockwise from three o'clock, so 270 puts the first arc at twelve
            // o'clock; getSpacing returns 0 and shifts nothing.
            canvas.drawArc(progressCircle, startAngle + (i * partAngle) + getSpacing() / 2,
                    getProgressAngle(percentageProgress) - getSpacing(), false, progressPaint);
        }
    }

    private int getPaintColorForIndex(int index) {
        // indexOfKey is checked instead of relying on get's default of 0, so a portion set to
        // color 0 keeps it rather than falling back.
        return portionToUpdateMap.indexOfKey(index) >= 0 ? portionToUpdateMap.get(index)
                : color;
    }

    private RectF getOval(float radius, float center_x, float center_y) {

        RectF temp = new RectF();
        temp.set(center_x - radius, center_y - radius,
                center_x + radius, center_y + radius);
        return temp;
    }

    public float getMin() {
        return min;
    }

    @Override
    public void setMin(float min) {
        this.min = min;
    }

    public float getMax() {
        return max;
    }

    @Override
    public void setMax(float max) {
        this.max = max;
    }

    @Override
    public void setValue(float val) {

        // Maps val onto just under a full turn: val 50 with max 100 gives 179.9 degrees; with max
        // 0 the float division yields infinity or NaN.
        plusAngle = (val * 359.8f / max);
    }

    /**
     * Height comes before width here; rebuilding the arc box in this method is what gives draw its
     * bounds.
     */
    @Override
    public void onSizeChanged(int h, int w) {
        this.height = h;
        this.width = w;

        // Half the smaller side, e.g. 200 for a 400 by 600 view.
        radius = Math.min(h / 2f, w / 2f);
        initInternalCircle();

    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public void setPortionColorForIndex(int index, int color) {

        // Only the upper bound is checked: with eight portions, index 8 throws while a negative
        // index is stored.
        if (index > portionsCount - 1) {
            throw new IllegalArgumentException("Index is Bigger than the count!");
        }

        portionToUpdateMap.put(index, color);
    }

    @Override
    public void setColor(int color) {
        // draw resets the paint color for every portion, so the new base color shows only on
        // portions without a map entry.
        this.color = color;
        progressPaint.setColor(color);

    }
}
