/*
 * Forwards its touches to the linked RecordView: a press starts recording and a release ends it. A
 * release outside the button's bounds, or a cancelled gesture, counts as cancelled. With no
 * RecordView set, it behaves as a plain image view.
 */
package obvalin.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Records while held down; sliding off the button cancels.
 */
public class RecordButton extends AppCompatImageView {

    private RecordView recordView;

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecordView(RecordView recordView) {
        this.recordView = recordView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recordView == null) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recordView.onPressed();
                return true;
            case MotionEvent.ACTION_UP:
                // Touch coordinates are relative to the button, so an x below 0 or above the width
                // (or likewise for y) means the finger left it before lifting.
                recordView.onReleased(event.getX() < 0 || event.getX() > getWidth() || event.getY() < 0 || event.getY() > getHeight());
                return true;
            case MotionEvent.ACTION_CANCEL:
                recordView.onReleased(true);
                return true;
            default:
                // Returning true for moves keeps the rest of the gesture coming to this view.
                return true;
        }
    }
}
