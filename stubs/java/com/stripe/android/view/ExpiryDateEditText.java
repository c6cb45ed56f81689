// Stand-in for Stripe Android's ExpiryDateEditText (served, but far heavier than the view types the bindings use): a plain view so the
// driver modules' layouts inflate; nothing in the project calls its members.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

public class ExpiryDateEditText extends StripeEditText {

    public ExpiryDateEditText(Context context) {
        super(context);
    }

    public ExpiryDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
