package obvalin.utility.customseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The incentive targets as a row of steps: above each step its incentive, below it the task count
 * it needs; steps up to the completed position take the progress colour.
 */
public class StepsView extends LinearLayout {

    private int completedPosition = -1;
    private String[] labels = new String[0];
    private String[] incentives = new String[0];
    private String currency = "";
    private int topValueColor, progressColor, labelColor;

    public StepsView(Context context) {
        super(context);
    }

    public StepsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StepsView setup() {
        setOrientation(HORIZONTAL);
        return this;
    }

    public StepsView setCompletedPosition(int completedPosition) {
        this.completedPosition = completedPosition;
        return this;
    }

    public StepsView setLabels(String[] labels) {
        this.labels = labels;
        return this;
    }

    public StepsView setIncentives(String[] incentives) {
        this.incentives = incentives;
        return this;
    }

    public StepsView setCurrency(String currency) {
        this.currency = currency == null ? "" : currency;
        return this;
    }

    public StepsView setTopValueColor(int topValueColor) {
        this.topValueColor = topValueColor;
        return this;
    }

    public StepsView setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        return this;
    }

    public StepsView setLabelColor(int labelColor) {
        this.labelColor = labelColor;
        return this;
    }

    public void drawView() {
        for (int i = 0; i < labels.length; i++) {
            LinearLayout step = new LinearLayout(getContext());
            step.setOrientation(VERTICAL);
            step.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView incentive = new TextView(getContext());
            incentive.setText(i < incentives.length ? currency + incentives[i] : "");
            incentive.setTextColor(topValueColor);
            TextView label = new TextView(getContext());
            label.setText(labels[i]);
            label.setTextColor(labelColor);
            step.addView(incentive);
            step.addView(label);
            if (i < completedPosition)
                label.setBackgroundColor(progressColor);
            addView(step, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
