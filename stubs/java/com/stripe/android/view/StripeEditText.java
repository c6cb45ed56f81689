// Stand-in for Stripe Android's StripeEditText (served, but far heavier than the view types the bindings use): a plain view so the
// driver modules' layouts inflate; nothing in the project calls its members.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class StripeEditText extends AppCompatEditText {

    public StripeEditText(Context context) {
        super(context);
    }

    public StripeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
