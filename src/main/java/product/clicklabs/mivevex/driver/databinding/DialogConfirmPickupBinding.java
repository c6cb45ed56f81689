/*
 * Binds the pickup-confirmation dialog's layout, with its title, message, customer name and image,
 * call and chat icons, a chat-count badge and two buttons, to typed references. inflate creates
 * the view tree and passes its root to bind. bind resolves all fifteen children by id in a fixed
 * order and builds an immutable holder only when every one is found. If any id is absent, bind
 * throws a NullPointerException naming it. Layout-only pieces such as guidelines and separator
 * views are required like the rest, so removing any of them from the layout breaks binding.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class DialogConfirmPickupBinding implements ViewBinding {
    /**
     * Root of the inflated tree, reachable only through getRoot; no public field mirrors it in
     * this binding.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnOk;

    /**
     * Guidelines only serve as positioning anchors, yet each is still a required lookup, so a
     * layout without glCancel, glEnd or glStart makes bind throw.
     */
    @NonNull
    public final Guideline glCancel;

    @NonNull
    public final Guideline glEnd;

    @NonNull
    public final Guideline glStart;

    @NonNull
    public final AppCompatImageView ivCallCustomer;

    @NonNull
    public final AppCompatImageView ivChatCustomer;

    @NonNull
    public final AppCompatImageView ivCustomerImage;

    @NonNull
    public final ConstraintLayout mainView;

    @NonNull
    public final AppCompatTextView tvChatCount;

    @NonNull
    public final AppCompatTextView tvCustomerName;

    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Typed as plain View, so the layout may use any view class for this id. Callers get only View
     * methods unless they cast.
     */
    @NonNull
    public final View viewChatCount;

    @NonNull
    public final View viewSeparatorButtons;

    /**
     * Private, so instances come only from bind, after every child has been found; no field is
     * reassigned afterwards.
     */
    private DialogConfirmPickupBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnCancel,
                                       @NonNull AppCompatButton btnOk, @NonNull Guideline glCancel,
                                       @NonNull Guideline glEnd, @NonNull Guideline glStart,
                                       @NonNull AppCompatImageView ivCallCustomer,
                                       @NonNull AppCompatImageView ivChatCustomer,
                                       @NonNull AppCompatImageView ivCustomerImage,
                                       @NonNull ConstraintLayout mainView, @NonNull AppCompatTextView tvChatCount,
                                       @NonNull AppCompatTextView tvCustomerName,
                                       @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvTitle,
                                       @NonNull View viewChatCount, @NonNull View viewSeparatorButtons) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.glCancel = glCancel;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.ivCallCustomer = ivCallCustomer;
        this.ivChatCustomer = ivChatCustomer;
        this.ivCustomerImage = ivCustomerImage;
        this.mainView = mainView;
        this.tvChatCount = tvChatCount;
        this.tvCustomerName = tvCustomerName;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
        this.viewChatCount = viewChatCount;
        this.viewSeparatorButtons = viewSeparatorButtons;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmPickupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the inflater has no container from which to build the root's
        // layout params; pass a parent through the three-argument form when they matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmPickupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // false is always passed so the return value is the inflated root, not the parent; parent,
        // if given, only contributes layout params.
        View root = inflater.inflate(R.layout.dialog_confirm_pickup, parent, false);
        // A true attachToParent needs a non-null parent, because addView is invoked on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmPickupBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Labeled block: any failed lookup breaks to the code after it with id set to the view
        // that was not found.
        missingId: {
            // Lookups run in this fixed order, so when several views are missing only the first is
            // reported, btnCancel ahead of btnOk and so on down to viewSeparatorButtons.
            id = R.id.btnCancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOk;
            AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.glCancel;
            Guideline glCancel = ViewBindings.findChildViewById(rootView, id);
            if (glCancel == null) {
                break missingId;
            }

            id = R.id.glEnd;
            Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
            if (glEnd == null) {
                break missingId;
            }

            id = R.id.glStart;
            Guideline glStart = ViewBindings.findChildViewById(rootView, id);
            if (glStart == null) {
                break missingId;
            }

            id = R.id.ivCallCustomer;
            AppCompatImageView ivCallCustomer = ViewBindings.findChildViewById(rootView, id);
            if (ivCallCustomer == null) {
                break missingId;
            }

            id = R.id.ivChatCustomer;
            AppCompatImageView ivChatCustomer = ViewBindings.findChildViewById(rootView, id);
            if (ivChatCustomer == null) {
                break missingId;
            }

            id = R.id.ivCustomerImage;
            AppCompatImageView ivCustomerImage = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomerImage == null) {
                break missingId;
            }

            id = R.id.mainView;
            ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
            if (mainView == null) {
                break missingId;
            }

            id = R.id.tvChatCount;
            AppCompatTextView tvChatCount = ViewBindings.findChildViewById(rootView, id);
            if (tvChatCount == null) {
                break missingId;
            }

            id = R.id.tvCustomerName;
            AppCompatTextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerName == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewChatCount;
            View viewChatCount = ViewBindings.findChildViewById(rootView, id);
            if (viewChatCount == null) {
                break missingId;
            }

            id = R.id.viewSeparatorButtons;
            View viewSeparatorButtons = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparatorButtons == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a RelativeLayout fails with
            // ClassCastException only after all fifteen children were found.
            return new DialogConfirmPickupBinding((RelativeLayout) rootView, btnCancel, btnOk, glCancel, glEnd,
                    glStart, ivCallCustomer, ivChatCustomer, ivCustomerImage, mainView, tvChatCount, tvCustomerName,
                    tvMessage, tvTitle, viewChatCount, viewSeparatorButtons);
        }
        // Example: if tvChatCount is absent, id equals R.id.tvChatCount and the message ends with
        // its qualified name "<package>:id/tvChatCount".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
