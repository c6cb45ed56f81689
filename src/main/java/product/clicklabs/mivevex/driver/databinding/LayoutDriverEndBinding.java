/*
 * Holds direct references to the views of the driver end-of-trip layout, so callers reach them
 * without repeated id lookups. Either inflate method builds the view tree from
 * R.layout.layout_driver_end and hands its root to bind. bind looks up each required descendant by
 * id, checks that it is present, and passes every view to the private constructor. Every listed
 * view is mandatory: the first absent one stops construction with a NullPointerException naming
 * its resource, so a binding that exists has all of its public fields set. The root must be a
 * ConstraintLayout, and it serves both as getRoot's value and as the endRideReviewRl field.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.CustomTextVeiw;
import product.clicklabs.mivevex.driver.utils.OtpCircularView;
import product.clicklabs.mivevex.driver.widgets.SimpleRatingBar;

/**
 * Implements ViewBinding so generic code can call getRoot() on it. All view fields are final and
 * assigned once in the constructor, so a binding stays tied to the one tree it was bound to and
 * has to be rebuilt if that tree is inflated again.
 */
public final class LayoutDriverEndBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed only through getRoot. bind passes this same
     * object in again as endRideReviewRl.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Assigned from a generic lookup in bind, so the view with this id must be an OtpCircularView
     * or a subclass of it; any other class fails there with ClassCastException instead of the
     * missing-view error.
     */
    @NonNull
    public final OtpCircularView circularProgressBar;

    @NonNull
    public final ConstraintLayout clPaymentOnline;

    /**
     * The view with this id must be an EditText or a subclass for the assignment in bind to
     * succeed. This class reads nothing from it and sets no input filter.
     */
    @NonNull
    public final EditText editTextEnterMeterFare;

    /**
     * Declared as plain TextView, so any TextView subclass placed under this id in the layout
     * satisfies the cast in bind.
     */
    @NonNull
    public final TextView endRideCustomText;

    @NonNull
    public final LinearLayout endRideInfoRl;

    /**
     * Not looked up by id: bind fills it with the root view itself, so it is the very instance
     * getRoot returns, and changes to either, such as visibility or padding, apply to the whole
     * layout.
     */
    @NonNull
    public final ConstraintLayout endRideReviewRl;

    /**
     * The four guidelines are bound and checked like every other view, so removing any one of them
     * from the XML makes bind throw, even if no code reads the field.
     */
    @NonNull
    public final Guideline glBottom;

    @NonNull
    public final Guideline glEnd;

    @NonNull
    public final Guideline glStart;

    @NonNull
    public final Guideline glTop;

    /**
     * The minus and plus images are separate lookups, and both must exist in the layout for bind
     * to return.
     */
    @NonNull
    public final ImageView imageViewEndRideLuggageCountMinus;

    @NonNull
    public final ImageView imageViewEndRideLuggageCountPlus;

    /**
     * Several fields use the project's CustomTextVeiw type; each view bound to one of them must be
     * that class or a subclass, which is a stricter requirement than for the TextView fields.
     */
    @NonNull
    public final CustomTextVeiw mivevexRideOverText;

    @NonNull
    public final LinearLayout linearLayoutEndDelivery;

    @NonNull
    public final LinearLayout linearLayoutEndRideMain;

    @NonNull
    public final LinearLayout linearLayoutMeterFare;

    @NonNull
    public final LinearLayout linearLayoutMeterFareEditText;

    @NonNull
    public final LinearLayout linearLayoutReviewSubmit;

    /**
     * Typed as the project's SimpleRatingBar; the view with this id must be that class or a
     * subclass for the cast in bind to pass.
     */
    @NonNull
    public final SimpleRatingBar ratingBarFeedback;

    @NonNull
    public final RelativeLayout relativeLayoutDeliveryOver;

    @NonNull
    public final RelativeLayout relativeLayoutEndRideLuggageCount;

    @NonNull
    public final RelativeLayout relativeLayoutRateCustomer;

    @NonNull
    public final RelativeLayout reviewDistanceRl;

    @NonNull
    public final TextView reviewDistanceText;

    @NonNull
    public final CustomTextVeiw reviewDistanceValue;

    @NonNull
    public final LinearLayout reviewReachedDistanceRl;

    @NonNull
    public final CustomTextVeiw reviewRideEaringText;

    @NonNull
    public final TextView reviewRideEarningNoteValue;

    @NonNull
    public final RelativeLayout reviewRideEarningRl;

    @NonNull
    public final TextView reviewRideEarningValue;

    @NonNull
    public final RelativeLayout reviewRideTimeRl;

    @NonNull
    public final CustomTextVeiw reviewRideTimeText;

    @NonNull
    public final TextView reviewRideTimeValue;

    /**
     * Both buttons are plain Button references; this class sets no click listener on them, so any
     * behavior comes from the code that holds the binding.
     */
    @NonNull
    public final Button reviewSkipBtn;

    @NonNull
    public final Button reviewSubmitBtn;

    @NonNull
    public final CustomTextVeiw reviewWaitText;

    @NonNull
    public final RelativeLayout reviewWaitTimeRl;

    @NonNull
    public final TextView reviewWaitValue;

    @NonNull
    public final RelativeLayout rlTakeCash;

    /**
     * Bound as a bare RecyclerView: this class attaches neither an adapter nor a layout manager,
     * so the code that owns the binding must set them before items can appear.
     */
    @NonNull
    public final RecyclerView rvFareDetails;

    @NonNull
    public final RecyclerView rvGetPaidOptions;

    /**
     * Views laid out inside this scroll view are still found by bind, because the lookup searches
     * the whole subtree below the root.
     */
    @NonNull
    public final ScrollView scrollViewEndRide;

    @NonNull
    public final CustomTextVeiw takeFareText;

    @NonNull
    public final TextView takeFareValue;

    @NonNull
    public final CustomTextVeiw textViewDeliveryIsOver;

    @NonNull
    public final TextView textViewEndRideCustomerName;

    @NonNull
    public final TextView textViewEndRideLuggageCount;

    @NonNull
    public final TextView textViewEnterMeterFare;

    @NonNull
    public final TextView textViewMeterFareRupee;

    @NonNull
    public final TextView textViewOrdersDelivered;

    @NonNull
    public final TextView textViewOrdersDeliveredValue;

    @NonNull
    public final TextView textViewOrdersReturned;

    @NonNull
    public final TextView textViewOrdersReturnedValue;

    @NonNull
    public final CustomTextVeiw textViewRateYourCustomer;

    @NonNull
    public final TextView textViewScroll;

    @NonNull
    public final TextView tvCollectCashOnline;

    @NonNull
    public final TextView tvEngagementId;

    @NonNull
    public final TextView tvHowMuchYouCollected;

    @NonNull
    public final TextView tvPaymentInfo;

    /**
     * Declared as AppCompatTextView rather than TextView, so the view with this id must be an
     * AppCompatTextView or a subclass; a plain TextView under this id would fail the cast in bind.
     */
    @NonNull
    public final AppCompatTextView tvPaymentTimeCounter;

    @NonNull
    public final TextView tvRideDateTime;

    @NonNull
    public final TextView tvRideEndID;

    /**
     * Private, so instances come only from bind, which is also what both inflate methods call. It
     * stores each argument without checks and relies on bind having rejected every null first.
     */
    private LayoutDriverEndBinding(@NonNull ConstraintLayout rootView, @NonNull OtpCircularView circularProgressBar,
                                   @NonNull ConstraintLayout clPaymentOnline, @NonNull EditText editTextEnterMeterFare,
                                   @NonNull TextView endRideCustomText, @NonNull LinearLayout endRideInfoRl,
                                   @NonNull ConstraintLayout endRideReviewRl, @NonNull Guideline glBottom, @NonNull Guideline glEnd,
                                   @NonNull Guideline glStart, @NonNull Guideline glTop,
                                   @NonNull ImageView imageViewEndRideLuggageCountMinus,
                                   @NonNull ImageView imageViewEndRideLuggageCountPlus,
                                   @NonNull CustomTextVeiw mivevexRideOverText, @NonNull LinearLayout linearLayoutEndDelivery,
                                   @NonNull LinearLayout linearLayoutEndRideMain,
                                   @NonNull LinearLayout linearLayoutMeterFare,
                                   @NonNull LinearLayout linearLayoutMeterFareEditText,
                                   @NonNull LinearLayout linearLayoutReviewSubmit, @NonNull SimpleRatingBar ratingBarFeedback,
                                   @NonNull RelativeLayout relativeLayoutDeliveryOver,
                                   @NonNull RelativeLayout relativeLayoutEndRideLuggageCount,
                                   @NonNull RelativeLayout relativeLayoutRateCustomer, @NonNull RelativeLayout reviewDistanceRl,
                                   @NonNull TextView reviewDistanceText, @NonNull CustomTextVeiw reviewDistanceValue,
                                   @NonNull LinearLayout reviewReachedDistanceRl,
                                   @NonNull CustomTextVeiw reviewRideEaringText, @NonNull TextView reviewRideEarningNoteValue,
                                   @NonNull RelativeLayout reviewRideEarningRl, @NonNull TextView reviewRideEarningValue,
                                   @NonNull RelativeLayout reviewRideTimeRl, @NonNull CustomTextVeiw reviewRideTimeText,
                                   @NonNull TextView reviewRideTimeValue, @NonNull Button reviewSkipBtn,
                                   @NonNull Button reviewSubmitBtn, @NonNull CustomTextVeiw reviewWaitText,
                                   @NonNull RelativeLayout reviewWaitTimeRl, @NonNull TextView reviewWaitValue,
                                   @NonNull RelativeLayout rlTakeCash, @NonNull RecyclerView rvFareDetails,
                                   @NonNull RecyclerView rvGetPaidOptions, @NonNull ScrollView scrollViewEndRide,
                                   @NonNull CustomTextVeiw takeFareText, @NonNull TextView takeFareValue,
                                   @NonNull CustomTextVeiw textViewDeliveryIsOver, @NonNull TextView textViewEndRideCustomerName,
                                   @NonNull TextView textViewEndRideLuggageCount, @NonNull TextView textViewEnterMeterFare,
                                   @NonNull TextView textViewMeterFareRupee, @NonNull TextView textViewOrdersDelivered,
                                   @NonNull TextView textViewOrdersDeliveredValue, @NonNull TextView textViewOrdersReturned,
                                   @NonNull TextView textViewOrdersReturnedValue,
                                   @NonNull CustomTextVeiw textViewRateYourCustomer, @NonNull TextView textViewScroll,
                                   @NonNull TextView tvCollectCashOnline, @NonNull TextView tvEngagementId,
                                   @NonNull TextView tvHowMuchYouCollected, @NonNull TextView tvPaymentInfo,
                                   @NonNull AppCompatTextView tvPaymentTimeCounter, @NonNull TextView tvRideDateTime,
                                   @NonNull TextView tvRideEndID) {
        // Plain field assignments in parameter order; no view is touched, so building the binding
        // changes nothing in the tree.
        this.rootView = rootView;
        this.circularProgressBar = circularProgressBar;
        this.clPaymentOnline = clPaymentOnline;
        this.editTextEnterMeterFare = editTextEnterMeterFare;
        this.endRideCustomText = endRideCustomText;
        this.endRideInfoRl = endRideInfoRl;
        this.endRideReviewRl = endRideReviewRl;
        this.glBottom = glBottom;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.glTop = glTop;
        this.imageViewEndRideLuggageCountMinus = imageViewEndRideLuggageCountMinus;
        this.imageViewEndRideLuggageCountPlus = imageViewEndRideLuggageCountPlus;
        this.mivevexRideOverText = mivevexRideOverText;
        this.linearLayoutEndDelivery = linearLayoutEndDelivery;
        this.linearLayoutEndRideMain = linearLayoutEndRideMain;
        this.linearLayoutMeterFare = linearLayoutMeterFare;
        this.linearLayoutMeterFareEditText = linearLayoutMeterFareEditText;
        this.linearLayoutReviewSubmit = linearLayoutReviewSubmit;
        this.ratingBarFeedback = ratingBarFeedback;
        this.relativeLayoutDeliveryOver = relativeLayoutDeliveryOver;
        this.relativeLayoutEndRideLuggageCount = relativeLayoutEndRideLuggageCount;
        this.relativeLayoutRateCustomer = relativeLayoutRateCustomer;
        this.reviewDistanceRl = reviewDistanceRl;
        this.reviewDistanceText = reviewDistanceText;
        this.reviewDistanceValue = reviewDistanceValue;
        this.reviewReachedDistanceRl = reviewReachedDistanceRl;
        this.reviewRideEaringText = reviewRideEaringText;
        this.reviewRideEarningNoteValue = reviewRideEarningNoteValue;
        this.reviewRideEarningRl = reviewRideEarningRl;
        this.reviewRideEarningValue = reviewRideEarningValue;
        this.reviewRideTimeRl = reviewRideTimeRl;
        this.reviewRideTimeText = reviewRideTimeText;
        this.reviewRideTimeValue = reviewRideTimeValue;
        this.reviewSkipBtn = reviewSkipBtn;
        this.reviewSubmitBtn = reviewSubmitBtn;
        this.reviewWaitText = reviewWaitText;
        this.reviewWaitTimeRl = reviewWaitTimeRl;
        this.reviewWaitValue = reviewWaitValue;
        this.rlTakeCash = rlTakeCash;
        this.rvFareDetails = rvFareDetails;
        this.rvGetPaidOptions = rvGetPaidOptions;
        this.scrollViewEndRide = scrollViewEndRide;
        this.takeFareText = takeFareText;
        this.takeFareValue = takeFareValue;
        this.textViewDeliveryIsOver = textViewDeliveryIsOver;
        this.textViewEndRideCustomerName = textViewEndRideCustomerName;
        this.textViewEndRideLuggageCount = textViewEndRideLuggageCount;
        this.textViewEnterMeterFare = textViewEnterMeterFare;
        this.textViewMeterFareRupee = textViewMeterFareRupee;
        this.textViewOrdersDelivered = textViewOrdersDelivered;
        this.textViewOrdersDeliveredValue = textViewOrdersDeliveredValue;
        this.textViewOrdersReturned = textViewOrdersReturned;
        this.textViewOrdersReturnedValue = textViewOrdersReturnedValue;
        this.textViewRateYourCustomer = textViewRateYourCustomer;
        this.textViewScroll = textViewScroll;
        this.tvCollectCashOnline = tvCollectCashOnline;
        this.tvEngagementId = tvEngagementId;
        this.tvHowMuchYouCollected = tvHowMuchYouCollected;
        this.tvPaymentInfo = tvPaymentInfo;
        this.tvPaymentTimeCounter = tvPaymentTimeCounter;
        this.tvRideDateTime = tvRideDateTime;
        this.tvRideEndID = tvRideEndID;
    }

    /**
     * Covariant override: returns ConstraintLayout instead of ViewBinding's View, so callers get
     * the concrete root type without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same object bind received and cast, and therefore the same instance as
        // endRideReviewRl.
        return rootView;
    }

    /**
     * Inflates with no parent. Per LayoutInflater, the XML root's layout_ attributes then have no
     * parent to build LayoutParams from, so they are not applied until the view is added to a
     * container.
     */
    @NonNull
    public static LayoutDriverEndBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, which skips the addView branch, so a null parent
        // is fine on this path.
        return inflate(inflater, null, false);
    }

    /**
     * Lets the caller supply a parent so LayoutParams are built from the XML root's layout_
     * attributes, while choosing separately whether the root is also attached.
     */
    @NonNull
    public static LayoutDriverEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Always inflates with attachToRoot false, so inflate returns the layout's own root rather
        // than the parent; a non-null parent is still used to generate LayoutParams.
        View root = inflater.inflate(R.layout.layout_driver_end, parent, false);
        if (attachToParent) {
            // Attaching is done here by hand, so parent must be non-null whenever attachToParent
            // is true; otherwise addView is invoked on null and throws NullPointerException.
            parent.addView(root);
        }
        // The root is bound whether or not it was attached. A required child missing from the
        // inflated layout therefore surfaces as bind's NullPointerException after the root may
        // already be in the parent.
        return bind(root);
    }

    /**
     * Works on any view, including one inflated elsewhere or set as an activity's content,
     * provided it is a ConstraintLayout whose descendants hold every required id with a compatible
     * type. Any alternative version of layout_driver_end under other resource qualifiers must meet
     * the same rule, or bind throws on devices that select it.
     */
    @NonNull
    public static LayoutDriverEndBinding bind(@NonNull View rootView) {
        // Leaves the block on the first required view that is missing; id then names it.
        int id;
        // Labeled block: a complete run leaves through the return at its end, and only a break
        // reaches the throw after the block, so no flag variable is needed.
        missingId: {
            // id is updated before each lookup, not after, so it already holds the failing id at
            // the break. For example, if this first view is absent, control jumps straight to the
            // throw, and the message names the resource for R.id.circularProgressBar.
            id = R.id.circularProgressBar;
            // findChildViewById searches only beneath rootView, not rootView itself, and returns
            // null when nothing there has the id. The generic result is cast to the declared local
            // type at this assignment.
            OtpCircularView circularProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (circularProgressBar == null) {
                break missingId;
            }

            // The lookups run in a fixed order. When several views are missing, only the first one
            // in this sequence is reported, and fixing it may reveal the next on the following
            // run.
            id = R.id.clPaymentOnline;
            ConstraintLayout clPaymentOnline = ViewBindings.findChildViewById(rootView, id);
            if (clPaymentOnline == null) {
                break missingId;
            }

            id = R.id.editTextEnterMeterFare;
            EditText editTextEnterMeterFare = ViewBindings.findChildViewById(rootView, id);
            if (editTextEnterMeterFare == null) {
                break missingId;
            }

            id = R.id.end_ride_custom_text;
            TextView endRideCustomText = ViewBindings.findChildViewById(rootView, id);
            if (endRideCustomText == null) {
                break missingId;
            }

            id = R.id.endRideInfoRl;
            LinearLayout endRideInfoRl = ViewBindings.findChildViewById(rootView, id);
            if (endRideInfoRl == null) {
                break missingId;
            }

            // Taken from the root itself instead of by lookup. The cast throws ClassCastException
            // when rootView is not a ConstraintLayout, which happens before any of the later
            // lookups run.
            ConstraintLayout endRideReviewRl = (ConstraintLayout) rootView;

            // Guidelines draw nothing, yet they are required like visible views, so all four must
            // stay in the layout.
            id = R.id.glBottom;
            Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
            if (glBottom == null) {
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

            id = R.id.glTop;
            Guideline glTop = ViewBindings.findChildViewById(rootView, id);
            if (glTop == null) {
                break missingId;
            }

            // From here the checks continue in the same pattern. Each one sets id, looks the view
            // up, and breaks out on null, so inserting a new view means repeating all three steps
            // in that order.
            id = R.id.imageViewEndRideLuggageCountMinus;
            ImageView imageViewEndRideLuggageCountMinus = ViewBindings.findChildViewById(rootView, id);
            if (imageViewEndRideLuggageCountMinus == null) {
                break missingId;
            }

            id = R.id.imageViewEndRideLuggageCountPlus;
            ImageView imageViewEndRideLuggageCountPlus = ViewBindings.findChildViewById(rootView, id);
            if (imageViewEndRideLuggageCountPlus == null) {
                break missingId;
            }

            id = R.id.mivevexRideOverText;
            CustomTextVeiw mivevexRideOverText = ViewBindings.findChildViewById(rootView, id);
            if (mivevexRideOverText == null) {
                break missingId;
            }

            id = R.id.linearLayoutEndDelivery;
            LinearLayout linearLayoutEndDelivery = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutEndDelivery == null) {
                break missingId;
            }

            id = R.id.linearLayoutEndRideMain;
            LinearLayout linearLayoutEndRideMain = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutEndRideMain == null) {
                break missingId;
            }

            id = R.id.linearLayoutMeterFare;
            LinearLayout linearLayoutMeterFare = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutMeterFare == null) {
                break missingId;
            }

            id = R.id.linearLayoutMeterFareEditText;
            LinearLayout linearLayoutMeterFareEditText = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutMeterFareEditText == null) {
                break missingId;
            }

            id = R.id.linearLayoutReviewSubmit;
            LinearLayout linearLayoutReviewSubmit = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutReviewSubmit == null) {
                break missingId;
            }

            // The assignment casts to SimpleRatingBar. A view of another class under this id
            // raises ClassCastException here, not the missing-view exception.
            id = R.id.ratingBarFeedback;
            SimpleRatingBar ratingBarFeedback = ViewBindings.findChildViewById(rootView, id);
            if (ratingBarFeedback == null) {
                break missingId;
            }

            id = R.id.relativeLayoutDeliveryOver;
            RelativeLayout relativeLayoutDeliveryOver = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutDeliveryOver == null) {
                break missingId;
            }

            id = R.id.relativeLayoutEndRideLuggageCount;
            RelativeLayout relativeLayoutEndRideLuggageCount = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutEndRideLuggageCount == null) {
                break missingId;
            }

            id = R.id.relativeLayoutRateCustomer;
            RelativeLayout relativeLayoutRateCustomer = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutRateCustomer == null) {
                break missingId;
            }

            id = R.id.reviewDistanceRl;
            RelativeLayout reviewDistanceRl = ViewBindings.findChildViewById(rootView, id);
            if (reviewDistanceRl == null) {
                break missingId;
            }

            id = R.id.reviewDistanceText;
            TextView reviewDistanceText = ViewBindings.findChildViewById(rootView, id);
            if (reviewDistanceText == null) {
                break missingId;
            }

            id = R.id.reviewDistanceValue;
            CustomTextVeiw reviewDistanceValue = ViewBindings.findChildViewById(rootView, id);
            if (reviewDistanceValue == null) {
                break missingId;
            }

            // A LinearLayout is expected here despite the Rl suffix in the name; the declared
            // type, not the name, decides which view class the layout must use.
            id = R.id.reviewReachedDistanceRl;
            LinearLayout reviewReachedDistanceRl = ViewBindings.findChildViewById(rootView, id);
            if (reviewReachedDistanceRl == null) {
                break missingId;
            }

            id = R.id.reviewRideEaringText;
            CustomTextVeiw reviewRideEaringText = ViewBindings.findChildViewById(rootView, id);
            if (reviewRideEaringText == null) {
                break missingId;
            }

            id = R.id.reviewRideEarningNoteValue;
            TextView reviewRideEarningNoteValue = ViewBindings.findChildViewById(rootView, id);
            if (reviewRideEarningNoteValue == null) {
                break missingId;
            }

            id = R.id.reviewRideEarningRl;
            RelativeLayout reviewRideEarningRl = ViewBindings.findChildViewById(rootView, id);
            if (reviewRideEarningRl == null) {
                break missingId;
            }

            id = R.id.reviewRideEarningValue;
            TextView reviewRideEarningValue = ViewBindings.findChildViewById(rootView, id);
            if (reviewRideEarningValue == null) {
                break missingId;
            }

            id = R.id.reviewRideTimeRl;
            RelativeLayout reviewRideTimeRl = ViewBindings.findChildViewById(rootView, id);
            if (reviewRideTimeRl == null) {
                break missingId;
            }

            id = R.id.reviewRideTimeText;
            CustomTextVeiw reviewRideTimeText = ViewBindings.findChildViewById(rootView, id);
            if (reviewRideTimeText == null) {
                break missingId;
            }

            id = R.id.reviewRideTimeValue;
            TextView reviewRideTimeValue = ViewBindings.findChildViewById(rootView, id);
            if (reviewRideTimeValue == null) {
                break missingId;
            }

            id = R.id.reviewSkipBtn;
            Button reviewSkipBtn = ViewBindings.findChildViewById(rootView, id);
            if (reviewSkipBtn == null) {
                break missingId;
            }

            id = R.id.reviewSubmitBtn;
            Button reviewSubmitBtn = ViewBindings.findChildViewById(rootView, id);
            if (reviewSubmitBtn == null) {
                break missingId;
            }

            id = R.id.reviewWaitText;
            CustomTextVeiw reviewWaitText = ViewBindings.findChildViewById(rootView, id);
            if (reviewWaitText == null) {
                break missingId;
            }

            id = R.id.reviewWaitTimeRl;
            RelativeLayout reviewWaitTimeRl = ViewBindings.findChildViewById(rootView, id);
            if (reviewWaitTimeRl == null) {
                break missingId;
            }

            id = R.id.reviewWaitValue;
            TextView reviewWaitValue = ViewBindings.findChildViewById(rootView, id);
            if (reviewWaitValue == null) {
                break missingId;
            }

            id = R.id.rlTakeCash;
            RelativeLayout rlTakeCash = ViewBindings.findChildViewById(rootView, id);
            if (rlTakeCash == null) {
                break missingId;
            }

            // Both RecyclerViews are found like any other view. Neither receives an adapter or a
            // layout manager in bind.
            id = R.id.rvFareDetails;
            RecyclerView rvFareDetails = ViewBindings.findChildViewById(rootView, id);
            if (rvFareDetails == null) {
                break missingId;
            }

            id = R.id.rvGetPaidOptions;
            RecyclerView rvGetPaidOptions = ViewBindings.findChildViewById(rootView, id);
            if (rvGetPaidOptions == null) {
                break missingId;
            }

            // findChildViewById calls findViewById on each direct child of the root, and that call
            // searches each child's whole subtree. Views nested inside this scroll view are
            // therefore found no matter how deep they sit.
            id = R.id.scrollViewEndRide;
            ScrollView scrollViewEndRide = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewEndRide == null) {
                break missingId;
            }

            id = R.id.takeFareText;
            CustomTextVeiw takeFareText = ViewBindings.findChildViewById(rootView, id);
            if (takeFareText == null) {
                break missingId;
            }

            id = R.id.takeFareValue;
            TextView takeFareValue = ViewBindings.findChildViewById(rootView, id);
            if (takeFareValue == null) {
                break missingId;
            }

            id = R.id.textViewDeliveryIsOver;
            CustomTextVeiw textViewDeliveryIsOver = ViewBindings.findChildViewById(rootView, id);
            if (textViewDeliveryIsOver == null) {
                break missingId;
            }

            id = R.id.textViewEndRideCustomerName;
            TextView textViewEndRideCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (textViewEndRideCustomerName == null) {
                break missingId;
            }

            id = R.id.textViewEndRideLuggageCount;
            TextView textViewEndRideLuggageCount = ViewBindings.findChildViewById(rootView, id);
            if (textViewEndRideLuggageCount == null) {
                break missingId;
            }

            id = R.id.textViewEnterMeterFare;
            TextView textViewEnterMeterFare = ViewBindings.findChildViewById(rootView, id);
            if (textViewEnterMeterFare == null) {
                break missingId;
            }

            id = R.id.textViewMeterFareRupee;
            TextView textViewMeterFareRupee = ViewBindings.findChildViewById(rootView, id);
            if (textViewMeterFareRupee == null) {
                break missingId;
            }

            id = R.id.textViewOrdersDelivered;
            TextView textViewOrdersDelivered = ViewBindings.findChildViewById(rootView, id);
            if (textViewOrdersDelivered == null) {
                break missingId;
            }

            id = R.id.textViewOrdersDeliveredValue;
            TextView textViewOrdersDeliveredValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewOrdersDeliveredValue == null) {
                break missingId;
            }

            id = R.id.textViewOrdersReturned;
            TextView textViewOrdersReturned = ViewBindings.findChildViewById(rootView, id);
            if (textViewOrdersReturned == null) {
                break missingId;
            }

            id = R.id.textViewOrdersReturnedValue;
            TextView textViewOrdersReturnedValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewOrdersReturnedValue == null) {
                break missingId;
            }

            // As with the other CustomTextVeiw fields, both presence and class are enforced: null
            // leads to the throw, and a wrong class leads to ClassCastException.
            id = R.id.textViewRateYourCustomer;
            CustomTextVeiw textViewRateYourCustomer = ViewBindings.findChildViewById(rootView, id);
            if (textViewRateYourCustomer == null) {
                break missingId;
            }

            id = R.id.textViewScroll;
            TextView textViewScroll = ViewBindings.findChildViewById(rootView, id);
            if (textViewScroll == null) {
                break missingId;
            }

            id = R.id.tvCollectCashOnline;
            TextView tvCollectCashOnline = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectCashOnline == null) {
                break missingId;
            }

            id = R.id.tvEngagementId;
            TextView tvEngagementId = ViewBindings.findChildViewById(rootView, id);
            if (tvEngagementId == null) {
                break missingId;
            }

            id = R.id.tvHowMuchYouCollected;
            TextView tvHowMuchYouCollected = ViewBindings.findChildViewById(rootView, id);
            if (tvHowMuchYouCollected == null) {
                break missingId;
            }

            id = R.id.tvPaymentInfo;
            TextView tvPaymentInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentInfo == null) {
                break missingId;
            }

            // The one AppCompatTextView lookup. The cast passes only if the inflated view is an
            // AppCompatTextView or a subclass.
            id = R.id.tvPaymentTimeCounter;
            AppCompatTextView tvPaymentTimeCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentTimeCounter == null) {
                break missingId;
            }

            id = R.id.tvRideDateTime;
            TextView tvRideDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRideDateTime == null) {
                break missingId;
            }

            // Last check. Reaching the return below means every lookup above produced a non-null
            // view of a compatible type.
            id = R.id.tvRideEndID;
            TextView tvRideEndID = ViewBindings.findChildViewById(rootView, id);
            if (tvRideEndID == null) {
                break missingId;
            }

            // rootView is cast a second time for the root field, so root and endRideReviewRl end
            // up as the same instance. The arguments must follow the constructor's parameter
            // order: many share the TextView type, and a swap would still compile but bind the
            // wrong views.
            return new LayoutDriverEndBinding((ConstraintLayout) rootView, circularProgressBar,
                    clPaymentOnline, editTextEnterMeterFare, endRideCustomText, endRideInfoRl,
                    endRideReviewRl, glBottom, glEnd, glStart, glTop, imageViewEndRideLuggageCountMinus,
                    imageViewEndRideLuggageCountPlus, mivevexRideOverText, linearLayoutEndDelivery,
                    linearLayoutEndRideMain, linearLayoutMeterFare, linearLayoutMeterFareEditText,
                    linearLayoutReviewSubmit, ratingBarFeedback, relativeLayoutDeliveryOver,
                    relativeLayoutEndRideLuggageCount, relativeLayoutRateCustomer, reviewDistanceRl,
                    reviewDistanceText, reviewDistanceValue, reviewReachedDistanceRl, reviewRideEaringText,
                    reviewRideEarningNoteValue, reviewRideEarningRl, reviewRideEarningValue,
                    reviewRideTimeRl, reviewRideTimeText, reviewRideTimeValue, reviewSkipBtn,
                    reviewSubmitBtn, reviewWaitText, reviewWaitTimeRl, reviewWaitValue, rlTakeCash,
                    rvFareDetails, rvGetPaidOptions, scrollViewEndRide, takeFareText, takeFareValue,
                    textViewDeliveryIsOver, textViewEndRideCustomerName, textViewEndRideLuggageCount,
                    textViewEnterMeterFare, textViewMeterFareRupee, textViewOrdersDelivered,
                    textViewOrdersDeliveredValue, textViewOrdersReturned, textViewOrdersReturnedValue,
                    textViewRateYourCustomer, textViewScroll, tvCollectCashOnline, tvEngagementId,
                    tvHowMuchYouCollected, tvPaymentInfo, tvPaymentTimeCounter, tvRideDateTime,
                    tvRideEndID);
        }
        // Runs only after a break. getResourceName turns the numeric id into its full
        // package:type/entry name, so the message points at the entry in the XML instead of a raw
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown as a NullPointerException carrying that name, so a caller never
        // receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
