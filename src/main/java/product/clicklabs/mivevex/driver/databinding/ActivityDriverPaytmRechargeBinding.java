/*
 * Collects typed references to the views of the activity_driver_paytm_recharge layout: its
 * buttons, amount and phone inputs, containers, and the scroll view with its text. The
 * one-argument inflate defers to the three-argument one, which builds the tree and hands its root
 * to bind. bind looks up each required view by id in a fixed order and constructs the binding only
 * if none is missing; otherwise it throws with the name of the first absent id. All fields are
 * final and set once, so an instance keeps the references of the single tree it was bound to.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ActivityDriverPaytmRechargeBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot and also stored as relative.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final Button btnRupee100;

    @NonNull
    public final Button btnRupee200;

    @NonNull
    public final Button btnRupee500;

    @NonNull
    public final EditText editTextCashAmount;

    /**
     * Declared as AutoCompleteTextView, so the view with id editTextPhone must be that class or a
     * subclass; otherwise the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final AutoCompleteTextView editTextPhone;

    @NonNull
    public final LinearLayout enterAmountLL;

    @NonNull
    public final LinearLayout etLayout;

    @NonNull
    public final LinearLayout mainLinear;

    /**
     * Not looked up by id: bind assigns the root view cast to LinearLayout, so this field and
     * getRoot give the same object.
     */
    @NonNull
    public final LinearLayout relative;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView textViewScroll;

    /**
     * Private: only bind creates instances, and only after every lookup has succeeded.
     */
    private ActivityDriverPaytmRechargeBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnConfirm, @NonNull Button btnRupee100, @NonNull Button btnRupee200,
            @NonNull Button btnRupee500, @NonNull EditText editTextCashAmount,
            @NonNull AutoCompleteTextView editTextPhone, @NonNull LinearLayout enterAmountLL,
            @NonNull LinearLayout etLayout, @NonNull LinearLayout mainLinear,
            @NonNull LinearLayout relative, @NonNull ScrollView scrollView,
            @NonNull TextView textViewScroll) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnRupee100 = btnRupee100;
        this.btnRupee200 = btnRupee200;
        this.btnRupee500 = btnRupee500;
        this.editTextCashAmount = editTextCashAmount;
        this.editTextPhone = editTextPhone;
        this.enterAmountLL = enterAmountLL;
        this.etLayout = etLayout;
        this.mainLinear = mainLinear;
        this.relative = relative;
        this.scrollView = scrollView;
        this.textViewScroll = textViewScroll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDriverPaytmRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without parent layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDriverPaytmRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; the root is added by hand below, which
        // needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_driver_paytm_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDriverPaytmRechargeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every break carries control past the return to the throw after the block, with id still
        // holding the id last tried. For example, if btnConfirm through btnRupee200 are found but
        // btnRupee500 is not, the error names btnRupee500.
        missingId: {
            id = R.id.btnConfirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btnRupee100;
            Button btnRupee100 = ViewBindings.findChildViewById(rootView, id);
            if (btnRupee100 == null) {
                break missingId;
            }

            id = R.id.btnRupee200;
            Button btnRupee200 = ViewBindings.findChildViewById(rootView, id);
            if (btnRupee200 == null) {
                break missingId;
            }

            id = R.id.btnRupee500;
            Button btnRupee500 = ViewBindings.findChildViewById(rootView, id);
            if (btnRupee500 == null) {
                break missingId;
            }

            id = R.id.editTextCashAmount;
            EditText editTextCashAmount = ViewBindings.findChildViewById(rootView, id);
            if (editTextCashAmount == null) {
                break missingId;
            }

            id = R.id.editTextPhone;
            AutoCompleteTextView editTextPhone = ViewBindings.findChildViewById(rootView, id);
            if (editTextPhone == null) {
                break missingId;
            }

            id = R.id.enterAmountLL;
            LinearLayout enterAmountLL = ViewBindings.findChildViewById(rootView, id);
            if (enterAmountLL == null) {
                break missingId;
            }

            id = R.id.etLayout;
            LinearLayout etLayout = ViewBindings.findChildViewById(rootView, id);
            if (etLayout == null) {
                break missingId;
            }

            id = R.id.mainLinear;
            LinearLayout mainLinear = ViewBindings.findChildViewById(rootView, id);
            if (mainLinear == null) {
                break missingId;
            }

            // Uses the root itself rather than a lookup. A root that is not a LinearLayout fails
            // the cast here, after the nine lookups before it have succeeded.
            LinearLayout relative = (LinearLayout) rootView;

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.textViewScroll;
            TextView textViewScroll = ViewBindings.findChildViewById(rootView, id);
            if (textViewScroll == null) {
                break missingId;
            }

            // The root is passed twice: once as the private root and once as relative.
            return new ActivityDriverPaytmRechargeBinding((LinearLayout) rootView, btnConfirm,
                    btnRupee100, btnRupee200, btnRupee500, editTextCashAmount, editTextPhone,
                    enterAmountLL, etLayout, mainLinear, relative, scrollView, textViewScroll);
        }
        // The id resolves to its resource name, such as <package>:id/scrollView, which is appended
        // to the message. The NullPointerException signals that a required view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
