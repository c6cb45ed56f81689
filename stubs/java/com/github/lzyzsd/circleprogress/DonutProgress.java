// Stand-in for the circleprogress library's DonutProgress (not on Maven Central): a plain view so the
// driver modules' layouts inflate; nothing in the project calls its members.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DonutProgress extends View {

    public DonutProgress(Context context) {
        super(context);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
