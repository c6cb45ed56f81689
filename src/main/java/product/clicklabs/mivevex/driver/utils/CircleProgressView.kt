package product.clicklabs.mivevex.driver.utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Draws a background ring with an arc over it that sweeps clockwise from the top as the animation
 * runs.
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // Default strokeWidth set as Float
    private val strokeWidth = 10.5f

    // Background ring paint
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#50e58251")
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressView.strokeWidth
    }

    // Progress arc paint
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#e58251")
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressView.strokeWidth
    }

    // Arc start angle, sweep angle and drawing bounds
    private var currentAngle = -90f
    private var newAngle = 0f
    private var rectProgress = RectF()

    private var mEngId: String? = null

    // Animator driving the progress sweep
    private var animator: ValueAnimator? = null

    /**
     * The arc bounds are inset by the stroke width on every side, so a 200x200 view gives
     * 10.5..189.5 and the stroke stays inside the view.
     */
    override fun onLayout(changed: Boolean, leftP: Int, topP: Int, rightP: Int, bottomP: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Set rectProgress bounds based on view dimensions, inset by the stroke width
        rectProgress.set(
            strokeWidth + 0f,
            strokeWidth + 0f,
            (rightP - leftP) - strokeWidth,
            (bottomP - topP) - strokeWidth
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw the full background ring, then the progress arc
        val sweepAngle = 360f
        canvas.drawArc(rectProgress, 0f, sweepAngle, false, circlePaint)
        // Starts at -90 degrees (twelve o'clock); newAngle is the sweep from 0 to 360, so the ring
        // fills clockwise.
        canvas.drawArc(rectProgress, currentAngle, newAngle, false, progressPaint)
    }

    // Starts the progress animation unless one is already running for the same engagement
    fun startAnimation(duration: Long, engId: String) {

        // A negative duration is ignored and leaves any running animation untouched.
        if (duration < 0) {
            return
        }
        // Repeat calls for the engagement already animating do nothing, so the sweep does not
        // restart. A different engId cancels the previous animator and starts a new one.
        if (animator != null && mEngId != null && engId == mEngId) {
            return
        }
        animator?.cancel()
        mEngId = engId
        // Animate from 0 degrees to 360 degrees
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            this.duration = duration
            // Each frame stores the sweep and requests a redraw, and onDraw reads the new value.
            addUpdateListener { valueAnimator ->
                newAngle = valueAnimator.animatedValue as Float
                invalidate() // Trigger redraw
            }
            start()
        }
    }


    init {
        // Reset initial angles and bounds
        currentAngle = -90f
        newAngle = 0f
        rectProgress = RectF()
    }
}
