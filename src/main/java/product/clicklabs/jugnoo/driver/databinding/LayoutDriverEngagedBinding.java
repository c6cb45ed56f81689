/*
 * Binds the views of the driver engaged layout resource to typed, final fields so callers can
 * reach each view without their own lookups. A caller either inflates the layout through one of
 * the two inflate methods or passes an existing view tree to bind. Both paths end in bind, which
 * finds every required child by id in a fixed order and stops at the first one that is absent.
 * Only when all lookups succeed does the private constructor store the references, so every field
 * of a finished instance points at a live view from that one tree.
 */
package product.clicklabs.jugnoo.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.jugnoo.driver.R;
import product.clicklabs.jugnoo.driver.dodo.MyViewPager;
import product.clicklabs.mivevex.driver.utils.CustomButtonView;
import product.clicklabs.mivevex.driver.utils.CustomTextVeiw;
import product.clicklabs.mivevex.driver.utils.PausableChronometer;

public final class LayoutDriverEngagedBinding implements ViewBinding {
    /**
     * The root of the bound tree, exposed through getRoot. bind passes the same object for
     * driverEngagedLayout, so this reference and that public field are always one view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * ETATimerText is the first id bind looks up. If it is absent, the error names this id even
     * when later ids are also missing.
     */
    @NonNull
    public final TextView ETATimerText;

    /**
     * The field is typed TextView, so any TextView subclass under this id satisfies the lookup,
     * including a Button, because Button extends TextView.
     */
    @NonNull
    public final TextView btnChatHead;

    /**
     * The lookup assigns to a Button, so a view of an unrelated class under this id makes bind
     * throw ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final Button btnHelp;

    @NonNull
    public final Button buttonAddLuggage;

    @NonNull
    public final Button buttonDriverNavigation;

    /**
     * The view under this id must be a CustomButtonView or a subclass of it; the generic lookup
     * casts to the declared type when it assigns.
     */
    @NonNull
    public final CustomButtonView buttonMakeDelivery;

    @NonNull
    public final CustomButtonView buttonMarkArrived;

    @NonNull
    public final Button changeButton;

    @NonNull
    public final ImageView customerInfoLine;

    /**
     * The field name follows the id verbatim, trailing digit included, so renaming the id in the
     * layout means renaming this field, the constructor parameter and the R.id reference in bind
     * together.
     */
    @NonNull
    public final ImageView customerInfoLine5;

    /**
     * Must be a MyViewPager or a subclass; a plain pager class under this id fails the cast in
     * bind.
     */
    @NonNull
    public final MyViewPager deliveryListHorizontal;

    @NonNull
    public final ImageView destinationInfo;

    @NonNull
    public final CustomButtonView driverCancelRideBtn;

    @NonNull
    public final Button driverEndRideBtn;

    @NonNull
    public final Button driverEndStopBtn;

    /**
     * Not found by a child lookup: bind casts the root view itself into this field, so it is the
     * same object getRoot returns and changes made through either reference affect one view.
     */
    @NonNull
    public final RelativeLayout driverEngagedLayout;

    /**
     * The first lookup after the root is cast to RelativeLayout, so it is reached only when the
     * root has that type.
     */
    @NonNull
    public final AppCompatImageButton driverEngagedMyLocationBtn;

    @NonNull
    public final RelativeLayout driverIRDistanceRl;

    @NonNull
    public final TextView driverIRDistanceText;

    /**
     * CustomTextVeiw is the declared type; a view of another class under this id makes the
     * assignment in bind throw ClassCastException.
     */
    @NonNull
    public final CustomTextVeiw driverIRDistanceValue;

    @NonNull
    public final RelativeLayout driverIRFareRl;

    @NonNull
    public final TextView driverIRFareText;

    @NonNull
    public final TextView driverIRFareValue;

    @NonNull
    public final LinearLayout driverInRideMainRl;

    @NonNull
    public final LinearLayout driverPassengerInfoRl;

    @NonNull
    public final TextView driverPerfectRidePassengerName;

    @NonNull
    public final RelativeLayout driverRideTimeRl;

    @NonNull
    public final CustomTextVeiw driverRideTimeText;

    @NonNull
    public final CustomButtonView driverStartRideBtn;

    @NonNull
    public final LinearLayout driverStartRideMainRl;

    @NonNull
    public final RelativeLayout driverWaitRl;

    @NonNull
    public final CustomTextVeiw driverWaitText;

    @NonNull
    public final TextView driverWaitValue;

    @NonNull
    public final RelativeLayout etaTimerRLayout;

    /**
     * Typed AppCompatImageView, so a view with this id must be that class or a subclass; a plain
     * ImageView under the id does not pass the cast.
     */
    @NonNull
    public final AppCompatImageView imageViewDot;

    @NonNull
    public final ImageView imageViewETASeprator;

    @NonNull
    public final ImageView imageViewETASmily;

    @NonNull
    public final RelativeLayout inRideCustomerInfoRl;

    @NonNull
    public final AppCompatImageView ivCustomerImage;

    @NonNull
    public final AppCompatImageView ivEditDropLocation;

    @NonNull
    public final AppCompatImageView ivPickupFeedImage;

    @NonNull
    public final AppCompatImageView ivRideInfo;

    @NonNull
    public final ImageView ivWaitInRideDiv;

    /**
     * Filled from the id layout_added_luggage, whose name differs from the field name, so a search
     * for the field name alone will not find the R.id reference in bind.
     */
    @NonNull
    public final RelativeLayout layoutAddedLuggage;

    @NonNull
    public final LinearLayout linearLayoutContent;

    @NonNull
    public final RelativeLayout linearLayoutDeliveryItemHeader;

    @NonNull
    public final LinearLayout linearLayoutRide;

    @NonNull
    public final LinearLayout linearLayoutRideValues;

    @NonNull
    public final LinearLayout linearLayoutStartEnd;

    @NonNull
    public final LinearLayout llButtons;

    /**
     * LinearLayoutCompat extends ViewGroup, not LinearLayout, so a plain LinearLayout under this
     * id fails the cast in bind.
     */
    @NonNull
    public final LinearLayoutCompat llCallChat;

    @NonNull
    public final LinearLayoutCompat llRideDetails2;

    @NonNull
    public final RelativeLayout perfectRidePassengerCallRl;

    @NonNull
    public final LinearLayout perfectRidePassengerInfoRl;

    /**
     * The binding only holds the reference and sets up nothing on it; a RecyclerView lays out no
     * items until a layout manager and an adapter are attached.
     */
    @NonNull
    public final RecyclerView recyclerViewCustomersLinked;

    /**
     * Declared as ImageView, so the view under this id must be an ImageView or a subclass for bind
     * to succeed.
     */
    @NonNull
    public final ImageView relativeLayoutCall;

    @NonNull
    public final RelativeLayout relativeLayoutEnterDestination;

    @NonNull
    public final RelativeLayout relativeLayoutInRideIns;

    /**
     * Must be a PausableChronometer or a subclass; the lookup casts to that type when it assigns.
     */
    @NonNull
    public final PausableChronometer rideTimeChronometer;

    @NonNull
    public final RelativeLayout rlChatDriver;

    @NonNull
    public final RelativeLayout rlRideInfo;

    @NonNull
    public final TextView textViewCustomerCashRequired;

    @NonNull
    public final TextView textViewCustomerName;

    @NonNull
    public final CustomTextVeiw textViewDeliveryCount;

    @NonNull
    public final TextView textViewEnterDestination;

    @NonNull
    public final TextView textViewPerfectRideWating;

    @NonNull
    public final TextView textViewRideInstructions;

    @NonNull
    public final TextView textViewRideInstructionsInRide;

    @NonNull
    public final TextView textViewShowDistance;

    @NonNull
    public final TextView tvChangeLuggageCount;

    @NonNull
    public final TextView tvChatCount;

    @NonNull
    public final TextView tvCustomerNotes;

    @NonNull
    public final TextView tvDriverWaitAfterArrival;

    /**
     * Typed AppCompatTextView, which is narrower than TextView; a view under this id that is not
     * an AppCompatTextView makes bind throw ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvEstimateFare;

    @NonNull
    public final TextView tvLuggageInfo;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvPickupOrDrop;

    @NonNull
    public final TextView tvPickupTime;

    @NonNull
    public final TextView tvRentalRideInfo;

    @NonNull
    public final CustomTextVeiw tvTimeToArrival;

    /**
     * Declared as plain View, so any view class under this id passes; the only check bind makes
     * for it is that it exists.
     */
    @NonNull
    public final View viewDistanceRideTime;

    /**
     * Filled from the id view_line, whose name differs from the field name; renaming either side
     * means updating the R.id reference in bind.
     */
    @NonNull
    public final ImageView viewLine;

    private LayoutDriverEngagedBinding(@NonNull RelativeLayout rootView, @NonNull TextView ETATimerText,
            @NonNull TextView btnChatHead, @NonNull Button btnHelp, @NonNull Button buttonAddLuggage,
            @NonNull Button buttonDriverNavigation, @NonNull CustomButtonView buttonMakeDelivery,
            @NonNull CustomButtonView buttonMarkArrived, @NonNull Button changeButton,
            @NonNull ImageView customerInfoLine, @NonNull ImageView customerInfoLine5,
            @NonNull MyViewPager deliveryListHorizontal, @NonNull ImageView destinationInfo,
            @NonNull CustomButtonView driverCancelRideBtn, @NonNull Button driverEndRideBtn,
            @NonNull Button driverEndStopBtn, @NonNull RelativeLayout driverEngagedLayout,
            @NonNull AppCompatImageButton driverEngagedMyLocationBtn,
            @NonNull RelativeLayout driverIRDistanceRl, @NonNull TextView driverIRDistanceText,
            @NonNull CustomTextVeiw driverIRDistanceValue, @NonNull RelativeLayout driverIRFareRl,
            @NonNull TextView driverIRFareText, @NonNull TextView driverIRFareValue,
            @NonNull LinearLayout driverInRideMainRl, @NonNull LinearLayout driverPassengerInfoRl,
            @NonNull TextView driverPerfectRidePassengerName, @NonNull RelativeLayout driverRideTimeRl,
            @NonNull CustomTextVeiw driverRideTimeText, @NonNull CustomButtonView driverStartRideBtn,
            @NonNull LinearLayout driverStartRideMainRl, @NonNull RelativeLayout driverWaitRl,
            @NonNull CustomTextVeiw driverWaitText, @NonNull TextView driverWaitValue,
            @NonNull RelativeLayout etaTimerRLayout, @NonNull AppCompatImageView imageViewDot,
            @NonNull ImageView imageViewETASeprator, @NonNull ImageView imageViewETASmily,
            @NonNull RelativeLayout inRideCustomerInfoRl, @NonNull AppCompatImageView ivCustomerImage,
            @NonNull AppCompatImageView ivEditDropLocation,
            @NonNull AppCompatImageView ivPickupFeedImage, @NonNull AppCompatImageView ivRideInfo,
            @NonNull ImageView ivWaitInRideDiv, @NonNull RelativeLayout layoutAddedLuggage,
            @NonNull LinearLayout linearLayoutContent,
            @NonNull RelativeLayout linearLayoutDeliveryItemHeader,
            @NonNull LinearLayout linearLayoutRide, @NonNull LinearLayout linearLayoutRideValues,
            @NonNull LinearLayout linearLayoutStartEnd, @NonNull LinearLayout llButtons,
            @NonNull LinearLayoutCompat llCallChat, @NonNull LinearLayoutCompat llRideDetails2,
            @NonNull RelativeLayout perfectRidePassengerCallRl,
            @NonNull LinearLayout perfectRidePassengerInfoRl,
            @NonNull RecyclerView recyclerViewCustomersLinked,
            @NonNull ImageView relativeLayoutCall, @NonNull RelativeLayout relativeLayoutEnterDestination,
            @NonNull RelativeLayout relativeLayoutInRideIns,
            @NonNull PausableChronometer rideTimeChronometer, @NonNull RelativeLayout rlChatDriver,
            @NonNull RelativeLayout rlRideInfo, @NonNull TextView textViewCustomerCashRequired,
            @NonNull TextView textViewCustomerName, @NonNull CustomTextVeiw textViewDeliveryCount,
            @NonNull TextView textViewEnterDestination,
            @NonNull TextView textViewPerfectRideWating,
            @NonNull TextView textViewRideInstructions,
            @NonNull TextView textViewRideInstructionsInRide,
            @NonNull TextView textViewShowDistance, @NonNull TextView tvChangeLuggageCount,
            @NonNull TextView tvChatCount, @NonNull TextView tvCustomerNotes,
            @NonNull TextView tvDriverWaitAfterArrival, @NonNull AppCompatTextView tvEstimateFare,
            @NonNull TextView tvLuggageInfo, @NonNull TextView tvOrderId,
            @NonNull TextView tvPickupOrDrop, @NonNull TextView tvPickupTime,
            @NonNull TextView tvRentalRideInfo, @NonNull CustomTextVeiw tvTimeToArrival,
            @NonNull View viewDistanceRideTime, @NonNull ImageView viewLine) {
        // bind passes the cast root here and again as driverEngagedLayout, so both fields hold the
        // same object.
        this.rootView = rootView;
        this.ETATimerText = ETATimerText;
        this.btnChatHead = btnChatHead;
        this.btnHelp = btnHelp;
        this.buttonAddLuggage = buttonAddLuggage;
        this.buttonDriverNavigation = buttonDriverNavigation;
        this.buttonMakeDelivery = buttonMakeDelivery;
        this.buttonMarkArrived = buttonMarkArrived;
        this.changeButton = changeButton;
        this.customerInfoLine = customerInfoLine;
        this.customerInfoLine5 = customerInfoLine5;
        this.deliveryListHorizontal = deliveryListHorizontal;
        this.destinationInfo = destinationInfo;
        this.driverCancelRideBtn = driverCancelRideBtn;
        this.driverEndRideBtn = driverEndRideBtn;
        this.driverEndStopBtn = driverEndStopBtn;
        this.driverEngagedLayout = driverEngagedLayout;
        this.driverEngagedMyLocationBtn = driverEngagedMyLocationBtn;
        this.driverIRDistanceRl = driverIRDistanceRl;
        this.driverIRDistanceText = driverIRDistanceText;
        this.driverIRDistanceValue = driverIRDistanceValue;
        this.driverIRFareRl = driverIRFareRl;
        this.driverIRFareText = driverIRFareText;
        this.driverIRFareValue = driverIRFareValue;
        this.driverInRideMainRl = driverInRideMainRl;
        this.driverPassengerInfoRl = driverPassengerInfoRl;
        this.driverPerfectRidePassengerName = driverPerfectRidePassengerName;
        this.driverRideTimeRl = driverRideTimeRl;
        this.driverRideTimeText = driverRideTimeText;
        this.driverStartRideBtn = driverStartRideBtn;
        this.driverStartRideMainRl = driverStartRideMainRl;
        this.driverWaitRl = driverWaitRl;
        this.driverWaitText = driverWaitText;
        this.driverWaitValue = driverWaitValue;
        this.etaTimerRLayout = etaTimerRLayout;
        this.imageViewDot = imageViewDot;
        this.imageViewETASeprator = imageViewETASeprator;
        this.imageViewETASmily = imageViewETASmily;
        this.inRideCustomerInfoRl = inRideCustomerInfoRl;
        this.ivCustomerImage = ivCustomerImage;
        this.ivEditDropLocation = ivEditDropLocation;
        this.ivPickupFeedImage = ivPickupFeedImage;
        this.ivRideInfo = ivRideInfo;
        this.ivWaitInRideDiv = ivWaitInRideDiv;
        this.layoutAddedLuggage = layoutAddedLuggage;
        this.linearLayoutContent = linearLayoutContent;
        this.linearLayoutDeliveryItemHeader = linearLayoutDeliveryItemHeader;
        this.linearLayoutRide = linearLayoutRide;
        this.linearLayoutRideValues = linearLayoutRideValues;
        this.linearLayoutStartEnd = linearLayoutStartEnd;
        this.llButtons = llButtons;
        this.llCallChat = llCallChat;
        this.llRideDetails2 = llRideDetails2;
        this.perfectRidePassengerCallRl = perfectRidePassengerCallRl;
        this.perfectRidePassengerInfoRl = perfectRidePassengerInfoRl;
        this.recyclerViewCustomersLinked = recyclerViewCustomersLinked;
        this.relativeLayoutCall = relativeLayoutCall;
        this.relativeLayoutEnterDestination = relativeLayoutEnterDestination;
        this.relativeLayoutInRideIns = relativeLayoutInRideIns;
        this.rideTimeChronometer = rideTimeChronometer;
        this.rlChatDriver = rlChatDriver;
        this.rlRideInfo = rlRideInfo;
        this.textViewCustomerCashRequired = textViewCustomerCashRequired;
        this.textViewCustomerName = textViewCustomerName;
        this.textViewDeliveryCount = textViewDeliveryCount;
        this.textViewEnterDestination = textViewEnterDestination;
        this.textViewPerfectRideWating = textViewPerfectRideWating;
        this.textViewRideInstructions = textViewRideInstructions;
        this.textViewRideInstructionsInRide = textViewRideInstructionsInRide;
        this.textViewShowDistance = textViewShowDistance;
        this.tvChangeLuggageCount = tvChangeLuggageCount;
        this.tvChatCount = tvChatCount;
        this.tvCustomerNotes = tvCustomerNotes;
        this.tvDriverWaitAfterArrival = tvDriverWaitAfterArrival;
        this.tvEstimateFare = tvEstimateFare;
        this.tvLuggageInfo = tvLuggageInfo;
        this.tvOrderId = tvOrderId;
        this.tvPickupOrDrop = tvPickupOrDrop;
        this.tvPickupTime = tvPickupTime;
        this.tvRentalRideInfo = tvRentalRideInfo;
        this.tvTimeToArrival = tvTimeToArrival;
        this.viewDistanceRideTime = viewDistanceRideTime;
        this.viewLine = viewLine;
    }

    /**
     * Narrows the View return type of ViewBinding to RelativeLayout, which holds because bind
     * casts the root to RelativeLayout before it builds the instance.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, then binds. With a null parent the inflater
     * cannot build LayoutParams from the root tag's layout attributes, so the root has none until
     * it is added to a container.
     */
    @NonNull
    public static LayoutDriverEngagedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it. When a parent is given, it supplies LayoutParams for the
     * root even when attachToParent is false. When attachToParent is true, parent must be
     * non-null.
     */
    @NonNull
    public static LayoutDriverEngagedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because with true the inflater returns the
        // parent rather than the new root, and bind needs the root of this layout.
        View root = inflater.inflate(R.layout.layout_driver_engaged, parent, false);
        // Attaching here, after inflation, keeps the root as the value handed to bind. A null
        // parent with attachToParent true throws NullPointerException on the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every instance built from a fresh inflation goes through the same checks as one built
        // from an existing view.
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a RelativeLayout and holds each required id among its
     * descendants, so it also serves views inflated elsewhere. Each lookup returns the first match
     * for its id, and they run in field order. The call either returns a fully filled binding or
     * throws; it never returns null or a partly filled one.
     */
    @NonNull
    public static LayoutDriverEngagedBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first view that is missing.
        int id;
        // A labeled block: any break jumps past the return to the error code at the end. The code
        // after the block runs only when a lookup fails, because a full pass returns from inside
        // the block.
        missingId: {
            // id is set before each lookup so that, on a break, it still holds the id that failed;
            // the error message depends on this ordering.
            id = R.id.ETATimerText;
            // findChildViewById searches the descendants of rootView and not rootView itself, so
            // an id that sits only on the root is never found this way.
            TextView ETATimerText = ViewBindings.findChildViewById(rootView, id);
            if (ETATimerText == null) {
                break missingId;
            }

            id = R.id.btnChatHead;
            TextView btnChatHead = ViewBindings.findChildViewById(rootView, id);
            if (btnChatHead == null) {
                break missingId;
            }

            id = R.id.btnHelp;
            Button btnHelp = ViewBindings.findChildViewById(rootView, id);
            if (btnHelp == null) {
                break missingId;
            }

            id = R.id.buttonAddLuggage;
            Button buttonAddLuggage = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddLuggage == null) {
                break missingId;
            }

            id = R.id.buttonDriverNavigation;
            Button buttonDriverNavigation = ViewBindings.findChildViewById(rootView, id);
            if (buttonDriverNavigation == null) {
                break missingId;
            }

            id = R.id.buttonMakeDelivery;
            CustomButtonView buttonMakeDelivery = ViewBindings.findChildViewById(rootView, id);
            if (buttonMakeDelivery == null) {
                break missingId;
            }

            id = R.id.buttonMarkArrived;
            CustomButtonView buttonMarkArrived = ViewBindings.findChildViewById(rootView, id);
            if (buttonMarkArrived == null) {
                break missingId;
            }

            id = R.id.changeButton;
            Button changeButton = ViewBindings.findChildViewById(rootView, id);
            if (changeButton == null) {
                break missingId;
            }

            id = R.id.customerInfoLine;
            ImageView customerInfoLine = ViewBindings.findChildViewById(rootView, id);
            if (customerInfoLine == null) {
                break missingId;
            }

            id = R.id.customerInfoLine5;
            ImageView customerInfoLine5 = ViewBindings.findChildViewById(rootView, id);
            if (customerInfoLine5 == null) {
                break missingId;
            }

            id = R.id.deliveryListHorizontal;
            MyViewPager deliveryListHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (deliveryListHorizontal == null) {
                break missingId;
            }

            id = R.id.destinationInfo;
            ImageView destinationInfo = ViewBindings.findChildViewById(rootView, id);
            if (destinationInfo == null) {
                break missingId;
            }

            id = R.id.driverCancelRideBtn;
            CustomButtonView driverCancelRideBtn = ViewBindings.findChildViewById(rootView, id);
            if (driverCancelRideBtn == null) {
                break missingId;
            }

            id = R.id.driverEndRideBtn;
            Button driverEndRideBtn = ViewBindings.findChildViewById(rootView, id);
            if (driverEndRideBtn == null) {
                break missingId;
            }

            id = R.id.driverEndStopBtn;
            Button driverEndStopBtn = ViewBindings.findChildViewById(rootView, id);
            if (driverEndStopBtn == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because child lookups skip the root. A root
            // that is not a RelativeLayout throws ClassCastException here, but only if the fifteen
            // lookups above have succeeded; if one of them failed first, the missing-view error
            // wins instead.
            RelativeLayout driverEngagedLayout = (RelativeLayout) rootView;

            id = R.id.driverEngagedMyLocationBtn;
            AppCompatImageButton driverEngagedMyLocationBtn = ViewBindings.findChildViewById(rootView, id);
            if (driverEngagedMyLocationBtn == null) {
                break missingId;
            }

            id = R.id.driverIRDistanceRl;
            RelativeLayout driverIRDistanceRl = ViewBindings.findChildViewById(rootView, id);
            if (driverIRDistanceRl == null) {
                break missingId;
            }

            id = R.id.driverIRDistanceText;
            TextView driverIRDistanceText = ViewBindings.findChildViewById(rootView, id);
            if (driverIRDistanceText == null) {
                break missingId;
            }

            id = R.id.driverIRDistanceValue;
            CustomTextVeiw driverIRDistanceValue = ViewBindings.findChildViewById(rootView, id);
            if (driverIRDistanceValue == null) {
                break missingId;
            }

            id = R.id.driverIRFareRl;
            RelativeLayout driverIRFareRl = ViewBindings.findChildViewById(rootView, id);
            if (driverIRFareRl == null) {
                break missingId;
            }

            id = R.id.driverIRFareText;
            TextView driverIRFareText = ViewBindings.findChildViewById(rootView, id);
            if (driverIRFareText == null) {
                break missingId;
            }

            id = R.id.driverIRFareValue;
            TextView driverIRFareValue = ViewBindings.findChildViewById(rootView, id);
            if (driverIRFareValue == null) {
                break missingId;
            }

            id = R.id.driverInRideMainRl;
            LinearLayout driverInRideMainRl = ViewBindings.findChildViewById(rootView, id);
            if (driverInRideMainRl == null) {
                break missingId;
            }

            id = R.id.driverPassengerInfoRl;
            LinearLayout driverPassengerInfoRl = ViewBindings.findChildViewById(rootView, id);
            if (driverPassengerInfoRl == null) {
                break missingId;
            }

            id = R.id.driverPerfectRidePassengerName;
            TextView driverPerfectRidePassengerName = ViewBindings.findChildViewById(rootView, id);
            if (driverPerfectRidePassengerName == null) {
                break missingId;
            }

            id = R.id.driverRideTimeRl;
            RelativeLayout driverRideTimeRl = ViewBindings.findChildViewById(rootView, id);
            if (driverRideTimeRl == null) {
                break missingId;
            }

            id = R.id.driverRideTimeText;
            CustomTextVeiw driverRideTimeText = ViewBindings.findChildViewById(rootView, id);
            if (driverRideTimeText == null) {
                break missingId;
            }

            id = R.id.driverStartRideBtn;
            CustomButtonView driverStartRideBtn = ViewBindings.findChildViewById(rootView, id);
            if (driverStartRideBtn == null) {
                break missingId;
            }

            id = R.id.driverStartRideMainRl;
            LinearLayout driverStartRideMainRl = ViewBindings.findChildViewById(rootView, id);
            if (driverStartRideMainRl == null) {
                break missingId;
            }

            id = R.id.driverWaitRl;
            RelativeLayout driverWaitRl = ViewBindings.findChildViewById(rootView, id);
            if (driverWaitRl == null) {
                break missingId;
            }

            id = R.id.driverWaitText;
            CustomTextVeiw driverWaitText = ViewBindings.findChildViewById(rootView, id);
            if (driverWaitText == null) {
                break missingId;
            }

            id = R.id.driverWaitValue;
            TextView driverWaitValue = ViewBindings.findChildViewById(rootView, id);
            if (driverWaitValue == null) {
                break missingId;
            }

            id = R.id.etaTimerRLayout;
            RelativeLayout etaTimerRLayout = ViewBindings.findChildViewById(rootView, id);
            if (etaTimerRLayout == null) {
                break missingId;
            }

            id = R.id.imageViewDot;
            AppCompatImageView imageViewDot = ViewBindings.findChildViewById(rootView, id);
            if (imageViewDot == null) {
                break missingId;
            }

            id = R.id.imageViewETASeprator;
            ImageView imageViewETASeprator = ViewBindings.findChildViewById(rootView, id);
            if (imageViewETASeprator == null) {
                break missingId;
            }

            id = R.id.imageViewETASmily;
            ImageView imageViewETASmily = ViewBindings.findChildViewById(rootView, id);
            if (imageViewETASmily == null) {
                break missingId;
            }

            id = R.id.inRideCustomerInfoRl;
            RelativeLayout inRideCustomerInfoRl = ViewBindings.findChildViewById(rootView, id);
            if (inRideCustomerInfoRl == null) {
                break missingId;
            }

            id = R.id.ivCustomerImage;
            AppCompatImageView ivCustomerImage = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomerImage == null) {
                break missingId;
            }

            id = R.id.ivEditDropLocation;
            AppCompatImageView ivEditDropLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivEditDropLocation == null) {
                break missingId;
            }

            id = R.id.ivPickupFeedImage;
            AppCompatImageView ivPickupFeedImage = ViewBindings.findChildViewById(rootView, id);
            if (ivPickupFeedImage == null) {
                break missingId;
            }

            id = R.id.ivRideInfo;
            AppCompatImageView ivRideInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivRideInfo == null) {
                break missingId;
            }

            id = R.id.ivWaitInRideDiv;
            ImageView ivWaitInRideDiv = ViewBindings.findChildViewById(rootView, id);
            if (ivWaitInRideDiv == null) {
                break missingId;
            }

            // The id spelled with underscores maps to the camel-case field layoutAddedLuggage; the
            // R.id name is what the layout defines.
            id = R.id.layout_added_luggage;
            RelativeLayout layoutAddedLuggage = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddedLuggage == null) {
                break missingId;
            }

            id = R.id.linearLayoutContent;
            LinearLayout linearLayoutContent = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutContent == null) {
                break missingId;
            }

            id = R.id.linearLayoutDeliveryItemHeader;
            RelativeLayout linearLayoutDeliveryItemHeader = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutDeliveryItemHeader == null) {
                break missingId;
            }

            id = R.id.linearLayoutRide;
            LinearLayout linearLayoutRide = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutRide == null) {
                break missingId;
            }

            id = R.id.linearLayoutRideValues;
            LinearLayout linearLayoutRideValues = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutRideValues == null) {
                break missingId;
            }

            id = R.id.linearLayoutStartEnd;
            LinearLayout linearLayoutStartEnd = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutStartEnd == null) {
                break missingId;
            }

            id = R.id.llButtons;
            LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
            if (llButtons == null) {
                break missingId;
            }

            // The assignment casts to LinearLayoutCompat, so an existing view of another type
            // under this id throws ClassCastException here rather than breaking out of the block.
            id = R.id.llCallChat;
            LinearLayoutCompat llCallChat = ViewBindings.findChildViewById(rootView, id);
            if (llCallChat == null) {
                break missingId;
            }

            id = R.id.llRideDetails2;
            LinearLayoutCompat llRideDetails2 = ViewBindings.findChildViewById(rootView, id);
            if (llRideDetails2 == null) {
                break missingId;
            }

            id = R.id.perfectRidePassengerCallRl;
            RelativeLayout perfectRidePassengerCallRl = ViewBindings.findChildViewById(rootView, id);
            if (perfectRidePassengerCallRl == null) {
                break missingId;
            }

            id = R.id.perfectRidePassengerInfoRl;
            LinearLayout perfectRidePassengerInfoRl = ViewBindings.findChildViewById(rootView, id);
            if (perfectRidePassengerInfoRl == null) {
                break missingId;
            }

            id = R.id.recyclerViewCustomersLinked;
            RecyclerView recyclerViewCustomersLinked = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCustomersLinked == null) {
                break missingId;
            }

            id = R.id.relativeLayoutCall;
            ImageView relativeLayoutCall = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutCall == null) {
                break missingId;
            }

            id = R.id.relativeLayoutEnterDestination;
            RelativeLayout relativeLayoutEnterDestination = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutEnterDestination == null) {
                break missingId;
            }

            id = R.id.relativeLayoutInRideIns;
            RelativeLayout relativeLayoutInRideIns = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutInRideIns == null) {
                break missingId;
            }

            // Presence and type are both checked by this step: a null result breaks out of the
            // block, and a view of another class throws ClassCastException at the assignment.
            id = R.id.rideTimeChronometer;
            PausableChronometer rideTimeChronometer = ViewBindings.findChildViewById(rootView, id);
            if (rideTimeChronometer == null) {
                break missingId;
            }

            id = R.id.rlChatDriver;
            RelativeLayout rlChatDriver = ViewBindings.findChildViewById(rootView, id);
            if (rlChatDriver == null) {
                break missingId;
            }

            id = R.id.rlRideInfo;
            RelativeLayout rlRideInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlRideInfo == null) {
                break missingId;
            }

            id = R.id.textViewCustomerCashRequired;
            TextView textViewCustomerCashRequired = ViewBindings.findChildViewById(rootView, id);
            if (textViewCustomerCashRequired == null) {
                break missingId;
            }

            id = R.id.textViewCustomerName;
            TextView textViewCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (textViewCustomerName == null) {
                break missingId;
            }

            id = R.id.textViewDeliveryCount;
            CustomTextVeiw textViewDeliveryCount = ViewBindings.findChildViewById(rootView, id);
            if (textViewDeliveryCount == null) {
                break missingId;
            }

            id = R.id.textViewEnterDestination;
            TextView textViewEnterDestination = ViewBindings.findChildViewById(rootView, id);
            if (textViewEnterDestination == null) {
                break missingId;
            }

            id = R.id.textViewPerfectRideWating;
            TextView textViewPerfectRideWating = ViewBindings.findChildViewById(rootView, id);
            if (textViewPerfectRideWating == null) {
                break missingId;
            }

            id = R.id.textViewRideInstructions;
            TextView textViewRideInstructions = ViewBindings.findChildViewById(rootView, id);
            if (textViewRideInstructions == null) {
                break missingId;
            }

            id = R.id.textViewRideInstructionsInRide;
            TextView textViewRideInstructionsInRide = ViewBindings.findChildViewById(rootView, id);
            if (textViewRideInstructionsInRide == null) {
                break missingId;
            }

            id = R.id.textViewShowDistance;
            TextView textViewShowDistance = ViewBindings.findChildViewById(rootView, id);
            if (textViewShowDistance == null) {
                break missingId;
            }

            id = R.id.tvChangeLuggageCount;
            TextView tvChangeLuggageCount = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeLuggageCount == null) {
                break missingId;
            }

            id = R.id.tvChatCount;
            TextView tvChatCount = ViewBindings.findChildViewById(rootView, id);
            if (tvChatCount == null) {
                break missingId;
            }

            id = R.id.tvCustomerNotes;
            TextView tvCustomerNotes = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerNotes == null) {
                break missingId;
            }

            id = R.id.tvDriverWaitAfterArrival;
            TextView tvDriverWaitAfterArrival = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverWaitAfterArrival == null) {
                break missingId;
            }

            id = R.id.tvEstimateFare;
            AppCompatTextView tvEstimateFare = ViewBindings.findChildViewById(rootView, id);
            if (tvEstimateFare == null) {
                break missingId;
            }

            id = R.id.tvLuggageInfo;
            TextView tvLuggageInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvLuggageInfo == null) {
                break missingId;
            }

            id = R.id.tvOrderId;
            TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = R.id.tvPickupOrDrop;
            TextView tvPickupOrDrop = ViewBindings.findChildViewById(rootView, id);
            if (tvPickupOrDrop == null) {
                break missingId;
            }

            id = R.id.tvPickupTime;
            TextView tvPickupTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPickupTime == null) {
                break missingId;
            }

            id = R.id.tvRentalRideInfo;
            TextView tvRentalRideInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvRentalRideInfo == null) {
                break missingId;
            }

            id = R.id.tvTimeToArrival;
            CustomTextVeiw tvTimeToArrival = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeToArrival == null) {
                break missingId;
            }

            // Only presence matters for this lookup, since the target type is View.
            id = R.id.viewDistanceRideTime;
            View viewDistanceRideTime = ViewBindings.findChildViewById(rootView, id);
            if (viewDistanceRideTime == null) {
                break missingId;
            }

            // The last lookup; reaching the return below means every id above was found with the
            // right type.
            id = R.id.view_line;
            ImageView viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root is cast again here for the private rootView field; it is the same object
            // already held in driverEngagedLayout, so the two fields can never differ.
            return new LayoutDriverEngagedBinding((RelativeLayout) rootView, ETATimerText, btnChatHead,
                    btnHelp, buttonAddLuggage, buttonDriverNavigation, buttonMakeDelivery,
                    buttonMarkArrived, changeButton, customerInfoLine, customerInfoLine5,
                    deliveryListHorizontal, destinationInfo, driverCancelRideBtn, driverEndRideBtn,
                    driverEndStopBtn, driverEngagedLayout, driverEngagedMyLocationBtn,
                    driverIRDistanceRl, driverIRDistanceText, driverIRDistanceValue, driverIRFareRl,
                    driverIRFareText, driverIRFareValue, driverInRideMainRl, driverPassengerInfoRl,
                    driverPerfectRidePassengerName, driverRideTimeRl, driverRideTimeText,
                    driverStartRideBtn, driverStartRideMainRl, driverWaitRl, driverWaitText,
                    driverWaitValue, etaTimerRLayout, imageViewDot, imageViewETASeprator,
                    imageViewETASmily, inRideCustomerInfoRl, ivCustomerImage, ivEditDropLocation,
                    ivPickupFeedImage, ivRideInfo, ivWaitInRideDiv, layoutAddedLuggage,
                    linearLayoutContent, linearLayoutDeliveryItemHeader, linearLayoutRide,
                    linearLayoutRideValues, linearLayoutStartEnd, llButtons, llCallChat,
                    llRideDetails2, perfectRidePassengerCallRl, perfectRidePassengerInfoRl,
                    recyclerViewCustomersLinked, relativeLayoutCall, relativeLayoutEnterDestination,
                    relativeLayoutInRideIns, rideTimeChronometer, rlChatDriver, rlRideInfo,
                    textViewCustomerCashRequired, textViewCustomerName, textViewDeliveryCount,
                    textViewEnterDestination, textViewPerfectRideWating, textViewRideInstructions,
                    textViewRideInstructionsInRide, textViewShowDistance, tvChangeLuggageCount,
                    tvChatCount, tvCustomerNotes, tvDriverWaitAfterArrival, tvEstimateFare,
                    tvLuggageInfo, tvOrderId, tvPickupOrDrop, tvPickupTime, tvRentalRideInfo,
                    tvTimeToArrival, viewDistanceRideTime, viewLine);
        }
        // Reached only through a break, so id holds the first id in lookup order that was not
        // found. getResourceName turns the int into a qualified name; for example, a missing
        // tvOrderId yields a name ending in id/tvOrderId. Fixing that one view and binding again
        // may then report the next missing id, because each run reports only the first.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown as a NullPointerException carrying the resource name, not returned
        // as null, which keeps the @NonNull return contract of bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
