/*
 * Shows or hides the layout's own children by toggling one expanded flag. A generated add button
 * is appended after inflation and is the only child never hidden. The button, setExpanded and the
 * touch handler all change the flag, then re-run showItems.
 */
package obvalin.sdk.floatingbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * A round menu button that opens a column of floating action buttons, its children in the layout.
 */
public class FloatingActionMenu extends LinearLayout {

    private final ImageButton menuButton;
    private boolean expanded;
    private boolean closedOnTouchOutside;

    public FloatingActionMenu(Context context) {
        this(context, null);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menuButton = new ImageButton(context);
        menuButton.setImageResource(android.R.drawable.ic_input_add);
        menuButton.setOnClickListener(v -> setExpanded(!expanded));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Adding the button after inflation places it below the XML items in the column; showItems
        // then hides those items, because expanded starts false.
        addView(menuButton);
        showItems();
    }

    /**
     * Replaces the built-in toggle, so clicks expand the menu only if the new listener calls
     * setExpanded.
     */
    public void setOnMenuButtonClickListener(View.OnClickListener listener) {
        menuButton.setOnClickListener(listener);
    }

    public void setClosedOnTouchOutside(boolean closedOnTouchOutside) {
        this.closedOnTouchOutside = closedOnTouchOutside;
    }

    public void showMenuButton(boolean animate) {
        menuButton.setVisibility(VISIBLE);
    }

    public void hideMenuButton(boolean animate) {
        menuButton.setVisibility(GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        showItems();
    }

    private void showItems() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Skipping the menu button keeps it visible while the items collapse.
            if (child != menuButton) {
                child.setVisibility(expanded ? VISIBLE : GONE);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only presses that reach this layout itself, not ones a child consumes, get here; the
        // first down press collapses the menu and consumes the event.
        if (closedOnTouchOutside && expanded && event.getAction() == MotionEvent.ACTION_DOWN) {
            setExpanded(false);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
