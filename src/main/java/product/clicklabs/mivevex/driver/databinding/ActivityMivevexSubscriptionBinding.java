/*
 * Gives typed access to the views of the activity_mivevex_subscription layout. Three of its
 * children are wrapped in nested ItemPlansAmountBreakupBinding objects instead of being kept as
 * raw views. The inflate overloads create the tree and pass the root to bind. bind looks up each
 * required child by id in a fixed order, stops at the first one missing and throws with that id's
 * resource name. Otherwise it builds an instance through the private constructor. The root
 * ConstraintLayout is returned by getRoot and also stored in topBarSubscription, so both refer to
 * one object.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ActivityMivevexSubscriptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonSubmitRequest;

    @NonNull
    public final CardView cardViewBreakUp;

    @NonNull
    public final LinearLayout containerLayoutBreakUp;

    @NonNull
    public final View dividerBelowOutstandingBreakup;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView labelOffers;

    @NonNull
    public final TextView labelOutstanding;

    @NonNull
    public final TextView labelSavings;

    /**
     * Each of the three ItemPlansAmountBreakupBinding fields wraps a separate view found by its
     * own id. Their children are therefore reached through the matching wrapper, not by a lookup
     * from this root.
     */
    @NonNull
    public final ItemPlansAmountBreakupBinding layoutOutstandingBreakUp;

    @NonNull
    public final ItemPlansAmountBreakupBinding layoutPlanBreakup;

    /**
     * Found by id as a child of the root, so it is a different view from topBarSubscription.
     */
    @NonNull
    public final ConstraintLayout layoutTopBar;

    @NonNull
    public final ItemPlansAmountBreakupBinding layoutTotalBreakUp;

    @NonNull
    public final RecyclerView recyclerViewPlans;

    @NonNull
    public final FrameLayout rlFragment;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Set in bind by casting the root, not by an id lookup, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout topBarSubscription;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument here is
     * null.
     */
    private ActivityMivevexSubscriptionBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull Button buttonSubmitRequest, @NonNull CardView cardViewBreakUp,
                                              @NonNull LinearLayout containerLayoutBreakUp,
                                              @NonNull View dividerBelowOutstandingBreakup, @NonNull View dividerBottom,
                                              @NonNull TextView infoText, @NonNull ImageView ivBack,
                                              @NonNull TextView labelOffers, @NonNull TextView labelOutstanding,
                                              @NonNull TextView labelSavings,
                                              @NonNull ItemPlansAmountBreakupBinding layoutOutstandingBreakUp,
                                              @NonNull ItemPlansAmountBreakupBinding layoutPlanBreakup,
                                              @NonNull ConstraintLayout layoutTopBar,
                                              @NonNull ItemPlansAmountBreakupBinding layoutTotalBreakUp,
                                              @NonNull RecyclerView recyclerViewPlans, @NonNull FrameLayout rlFragment,
                                              @NonNull ScrollView scrollView, @NonNull TextView textViewTitle,
                                              @NonNull ConstraintLayout topBarSubscription) {
        this.rootView = rootView;
        this.buttonSubmitRequest = buttonSubmitRequest;
        this.cardViewBreakUp = cardViewBreakUp;
        this.containerLayoutBreakUp = containerLayoutBreakUp;
        this.dividerBelowOutstandingBreakup = dividerBelowOutstandingBreakup;
        this.dividerBottom = dividerBottom;
        this.infoText = infoText;
        this.ivBack = ivBack;
        this.labelOffers = labelOffers;
        this.labelOutstanding = labelOutstanding;
        this.labelSavings = labelSavings;
        this.layoutOutstandingBreakUp = layoutOutstandingBreakUp;
        this.layoutPlanBreakup = layoutPlanBreakup;
        this.layoutTopBar = layoutTopBar;
        this.layoutTotalBreakUp = layoutTotalBreakUp;
        this.recyclerViewPlans = recyclerViewPlans;
        this.rlFragment = rlFragment;
        this.scrollView = scrollView;
        this.textViewTitle = textViewTitle;
        this.topBarSubscription = topBarSubscription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMivevexSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated root is left detached and without a
        // container's layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMivevexSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; parent only supplies layout parameters, and
        // attaching is done explicitly below.
        View root = inflater.inflate(R.layout.activity_mivevex_subscription, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMivevexSubscriptionBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block with id still holding the failed id.
        // For example, a missing recyclerViewPlans makes the message name R.id.recyclerViewPlans,
        // and rlFragment, scrollView and textViewTitle are never checked.
        missingId: {
            id = R.id.buttonSubmitRequest;
            Button buttonSubmitRequest = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubmitRequest == null) {
                break missingId;
            }

            id = R.id.cardViewBreakUp;
            CardView cardViewBreakUp = ViewBindings.findChildViewById(rootView, id);
            if (cardViewBreakUp == null) {
                break missingId;
            }

            id = R.id.containerLayoutBreakUp;
            LinearLayout containerLayoutBreakUp = ViewBindings.findChildViewById(rootView, id);
            if (containerLayoutBreakUp == null) {
                break missingId;
            }

            id = R.id.dividerBelowOutstandingBreakup;
            View dividerBelowOutstandingBreakup = ViewBindings.findChildViewById(rootView, id);
            if (dividerBelowOutstandingBreakup == null) {
                break missingId;
            }

            // The resource id here is divider_bottom while the field is dividerBottom. Searching
            // for one spelling will not find the other; the same applies to info_text,
            // label_offers, label_outstanding, label_savings and layout_top_bar.
            id = R.id.divider_bottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.label_offers;
            TextView labelOffers = ViewBindings.findChildViewById(rootView, id);
            if (labelOffers == null) {
                break missingId;
            }

            id = R.id.label_outstanding;
            TextView labelOutstanding = ViewBindings.findChildViewById(rootView, id);
            if (labelOutstanding == null) {
                break missingId;
            }

            id = R.id.label_savings;
            TextView labelSavings = ViewBindings.findChildViewById(rootView, id);
            if (labelSavings == null) {
                break missingId;
            }

            id = R.id.layoutOutstandingBreakUp;
            // Fetched as a plain View because it is handed to ItemPlansAmountBreakupBinding.bind
            // rather than stored directly.
            View layoutOutstandingBreakUp = ViewBindings.findChildViewById(rootView, id);
            if (layoutOutstandingBreakUp == null) {
                break missingId;
            }
            // Nothing here catches what this nested bind throws, so a failure inside it ends this
            // method before any later lookup runs.
            ItemPlansAmountBreakupBinding binding_layoutOutstandingBreakUp = ItemPlansAmountBreakupBinding.bind(layoutOutstandingBreakUp);

            id = R.id.layoutPlanBreakup;
            View layoutPlanBreakup = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlanBreakup == null) {
                break missingId;
            }
            // Follows the same nested pattern; a failure in this bind skips layout_top_bar and
            // every lookup after it.
            ItemPlansAmountBreakupBinding binding_layoutPlanBreakup = ItemPlansAmountBreakupBinding.bind(layoutPlanBreakup);

            id = R.id.layout_top_bar;
            ConstraintLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopBar == null) {
                break missingId;
            }

            id = R.id.layoutTotalBreakUp;
            View layoutTotalBreakUp = ViewBindings.findChildViewById(rootView, id);
            if (layoutTotalBreakUp == null) {
                break missingId;
            }
            // The last of the three nested bindings; its failure ends the method before
            // recyclerViewPlans is looked up.
            ItemPlansAmountBreakupBinding binding_layoutTotalBreakUp = ItemPlansAmountBreakupBinding.bind(layoutTotalBreakUp);

            id = R.id.recyclerViewPlans;
            RecyclerView recyclerViewPlans = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPlans == null) {
                break missingId;
            }

            id = R.id.rlFragment;
            FrameLayout rlFragment = ViewBindings.findChildViewById(rootView, id);
            if (rlFragment == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // No lookup happens here, so id still holds R.id.textViewTitle; nothing can break
            // after this point, so that stale value is never reported. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout topBarSubscription = (ConstraintLayout) rootView;

            // rootView is passed twice, once as the root and once as topBarSubscription.
            return new ActivityMivevexSubscriptionBinding((ConstraintLayout) rootView, buttonSubmitRequest,
                    cardViewBreakUp, containerLayoutBreakUp, dividerBelowOutstandingBreakup, dividerBottom,
                    infoText, ivBack, labelOffers, labelOutstanding, labelSavings, binding_layoutOutstandingBreakUp,
                    binding_layoutPlanBreakup, layoutTopBar, binding_layoutTotalBreakUp, recyclerViewPlans,
                    rlFragment, scrollView, textViewTitle, topBarSubscription);
        }
        // Reached only through a break, and reports the resource name of the first id whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
