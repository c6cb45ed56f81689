/*
 * Binds the views of the dialog_payment_options layout to typed fields, so callers can reach them
 * without their own lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up all eight child views by id and throws a NullPointerException naming the first one
 * it cannot find. Otherwise it stores them with the root in one immutable instance, whose getRoot
 * gives the view to show and whose public fields give access to the buttons, the amount field and
 * the options list.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class DialogPaymentOptionsBinding implements ViewBinding {
    /**
     * The layout's top view, private and reachable only through getRoot; bind casts the passed
     * view to ConstraintLayout, so a root of another type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton buttonCancel;

    @NonNull
    public final AppCompatButton buttonConfirm;

    @NonNull
    public final AppCompatEditText etAmount;

    @NonNull
    public final ConstraintLayout linearLayoutMain;

    @NonNull
    public final RecyclerView rvPaymentOptions;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView tvHeading;

    @NonNull
    public final AppCompatTextView tvRechargeAmount;

    /**
     * Private, so the only way to get an instance is bind, after every child view has been checked
     * for null.
     */
    private DialogPaymentOptionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton buttonCancel, @NonNull AppCompatButton buttonConfirm,
            @NonNull AppCompatEditText etAmount, @NonNull ConstraintLayout linearLayoutMain,
            @NonNull RecyclerView rvPaymentOptions, @NonNull NestedScrollView scrollView,
            @NonNull AppCompatTextView tvHeading, @NonNull AppCompatTextView tvRechargeAmount) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
        this.etAmount = etAmount;
        this.linearLayoutMain = linearLayoutMain;
        this.rvPaymentOptions = rvPaymentOptions;
        this.scrollView = scrollView;
        this.tvHeading = tvHeading;
        this.tvRechargeAmount = tvRechargeAmount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is attached
        // to nothing; the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets it supply layout params without attaching, so inflate
        // returns the layout's own root rather than the parent, and that root is what bind needs.
        View root = inflater.inflate(R.layout.dialog_payment_options, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaymentOptionsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any failed lookup breaks out of this labeled block to the error path, with id still
        // holding the id that failed; lookups run in field order, so when several views are absent
        // the first in that order is reported.
        missingId: {
            id = R.id.buttonCancel;
            // findChildViewById returns null when no view below the root has this id; a found view
            // is cast to the declared type.
            AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.buttonConfirm;
            AppCompatButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (buttonConfirm == null) {
                break missingId;
            }

            id = R.id.etAmount;
            AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.linearLayoutMain;
            ConstraintLayout linearLayoutMain = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutMain == null) {
                break missingId;
            }

            id = R.id.rvPaymentOptions;
            RecyclerView rvPaymentOptions = ViewBindings.findChildViewById(rootView, id);
            if (rvPaymentOptions == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvHeading;
            AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }

            id = R.id.tvRechargeAmount;
            AppCompatTextView tvRechargeAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeAmount == null) {
                break missingId;
            }

            // Runs only after all eight lookups succeed, so a missing child is reported before a
            // wrong root type could fail the cast.
            return new DialogPaymentOptionsBinding((ConstraintLayout) rootView, buttonCancel,
                    buttonConfirm, etAmount, linearLayoutMain, rvPaymentOptions, scrollView,
                    tvHeading, tvRechargeAmount);
        }
        // getResourceName turns the int into its full resource name; a missing confirm button, for
        // example, gives a message ending in "id/buttonConfirm".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
