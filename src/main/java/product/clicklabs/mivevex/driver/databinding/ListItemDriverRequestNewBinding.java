/*
 * Holds typed references to the child views of the list_item_driver_request_new layout, whose root
 * must be a LinearLayout, so callers can fill one driver request row without repeated id lookups.
 * A caller either inflates the layout through one of the two inflate methods or hands an already
 * inflated view to bind, and both routes end in bind. bind finds each required view by id and
 * passes them all to the private constructor. Every field is final and set once. If any required
 * id is absent, bind throws instead of returning a partly filled binding, so every field of a
 * returned instance is non-null.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.CircleProgressView;
import product.clicklabs.mivevex.driver.widgets.PrefixedEditText;

/**
 * ViewBinding for list_item_driver_request_new.xml (root LinearLayout).
 */
public final class ListItemDriverRequestNewBinding implements ViewBinding {
    /**
     * Reached from outside only through getRoot; bind also stores this same object in the public
     * field relative.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Declared as a TextView, so setText and setOnClickListener are the ways to use it; this class
     * attaches no listener to it.
     */
    @NonNull
    public final TextView buttonAcceptRide;
    @NonNull
    public final android.widget.RelativeLayout driverFareFactor;
    @NonNull
    public final PrefixedEditText etPlaceBid;
    /**
     * Holds a LinearLayout container, so code must use LinearLayout or View methods on it; a cast
     * to ImageView would throw ClassCastException.
     */
    @NonNull
    public final LinearLayout imageViewDeliveryAddress;
    @NonNull
    public final ImageView imageViewDeliveryList;
    @NonNull
    public final LinearLayout linearLayoutDeliveryParams;
    /**
     * Holds a RelativeLayout, so LinearLayout-only calls such as setOrientation are not available
     * on it without a failing cast.
     */
    @NonNull
    public final android.widget.RelativeLayout linearLayoutRideValues;
    @NonNull
    public final LinearLayout llMinus;
    @NonNull
    public final LinearLayout llPlaceBid;
    @NonNull
    public final LinearLayout llPlus;
    @NonNull
    public final LinearLayout llRentalRequest;
    @NonNull
    public final LinearLayout llRequestProgress;
    @NonNull
    public final LinearLayout llRideValues;
    @NonNull
    public final LinearLayout llServicesRequired;
    @NonNull
    public final CircleProgressView progressBarRequest;
    /**
     * Not a separate child: bind assigns the root itself here, so relative and getRoot() return
     * one object, and a change made through either, such as visibility or padding, shows through
     * the other.
     */
    @NonNull
    public final LinearLayout relative;
    @NonNull
    public final android.widget.RelativeLayout relativeLayoutDriverCOD;
    @NonNull
    public final android.widget.RelativeLayout relativeLayoutDropPoints;
    /**
     * Only located by this class; no adapter or layout manager is set here, so a RecyclerView left
     * without both shows no bid rows.
     */
    @NonNull
    public final RecyclerView rvBidValues;
    @NonNull
    public final TextView textViewDeliveryFare;
    @NonNull
    public final TextView textViewDropPoint;
    /**
     * One of exactly three numbered drop point views beside textViewDropPoint; the binding has no
     * fourth numbered field.
     */
    @NonNull
    public final TextView textViewDropPoint1;
    @NonNull
    public final TextView textViewDropPoint2;
    @NonNull
    public final TextView textViewDropPoint3;
    @NonNull
    public final TextView textViewDropPointCount;
    @NonNull
    public final TextView textViewEstimatedDist;
    @NonNull
    public final TextView textViewEstimatedFareValue;
    @NonNull
    public final TextView textViewEstimatedTripDistance;
    @NonNull
    public final TextView textViewRequestDetails;
    @NonNull
    public final TextView textViewRequestDistance;
    @NonNull
    public final TextView textViewRequestFareFactor;
    @NonNull
    public final TextView textViewRequestName;
    @NonNull
    public final TextView textViewRequestTime;
    @NonNull
    public final TextView textViewServiceRequired;
    @NonNull
    public final TextView tvCancelRide;
    @NonNull
    public final TextView tvDecrease;
    @NonNull
    public final TextView tvIncrease;
    @NonNull
    public final TextView tvMultiDestStop;
    @NonNull
    public final TextView tvPickupTime;
    @NonNull
    public final TextView tvPlaceBid;
    @NonNull
    public final TextView tvRentalRideInfo;
    @NonNull
    public final TextView tvRequestType;
    @NonNull
    public final TextView tvRydeType;
    /**
     * A plain View, found last in bind's order, so it is reported as missing only when every
     * earlier lookup succeeded.
     */
    @NonNull
    public final View viewSeparator;

    private ListItemDriverRequestNewBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView buttonAcceptRide,
            @NonNull android.widget.RelativeLayout driverFareFactor,
            @NonNull PrefixedEditText etPlaceBid,
            @NonNull LinearLayout imageViewDeliveryAddress,
            @NonNull ImageView imageViewDeliveryList,
            @NonNull LinearLayout linearLayoutDeliveryParams,
            @NonNull android.widget.RelativeLayout linearLayoutRideValues,
            @NonNull LinearLayout llMinus,
            @NonNull LinearLayout llPlaceBid,
            @NonNull LinearLayout llPlus,
            @NonNull LinearLayout llRentalRequest,
            @NonNull LinearLayout llRequestProgress,
            @NonNull LinearLayout llRideValues,
            @NonNull LinearLayout llServicesRequired,
            @NonNull CircleProgressView progressBarRequest,
            @NonNull LinearLayout relative,
            @NonNull android.widget.RelativeLayout relativeLayoutDriverCOD,
            @NonNull android.widget.RelativeLayout relativeLayoutDropPoints,
            @NonNull RecyclerView rvBidValues,
            @NonNull TextView textViewDeliveryFare,
            @NonNull TextView textViewDropPoint,
            @NonNull TextView textViewDropPoint1,
            @NonNull TextView textViewDropPoint2,
            @NonNull TextView textViewDropPoint3,
            @NonNull TextView textViewDropPointCount,
            @NonNull TextView textViewEstimatedDist,
            @NonNull TextView textViewEstimatedFareValue,
            @NonNull TextView textViewEstimatedTripDistance,
            @NonNull TextView textViewRequestDetails,
            @NonNull TextView textViewRequestDistance,
            @NonNull TextView textViewRequestFareFactor,
            @NonNull TextView textViewRequestName,
            @NonNull TextView textViewRequestTime,
            @NonNull TextView textViewServiceRequired,
            @NonNull TextView tvCancelRide,
            @NonNull TextView tvDecrease,
            @NonNull TextView tvIncrease,
            @NonNull TextView tvMultiDestStop,
            @NonNull TextView tvPickupTime,
            @NonNull TextView tvPlaceBid,
            @NonNull TextView tvRentalRideInfo,
            @NonNull TextView tvRequestType,
            @NonNull TextView tvRydeType,
            @NonNull View viewSeparator) {
        this.rootView = rootView;
        this.buttonAcceptRide = buttonAcceptRide;
        this.driverFareFactor = driverFareFactor;
        this.etPlaceBid = etPlaceBid;
        this.imageViewDeliveryAddress = imageViewDeliveryAddress;
        this.imageViewDeliveryList = imageViewDeliveryList;
        this.linearLayoutDeliveryParams = linearLayoutDeliveryParams;
        this.linearLayoutRideValues = linearLayoutRideValues;
        this.llMinus = llMinus;
        this.llPlaceBid = llPlaceBid;
        this.llPlus = llPlus;
        this.llRentalRequest = llRentalRequest;
        this.llRequestProgress = llRequestProgress;
        this.llRideValues = llRideValues;
        this.llServicesRequired = llServicesRequired;
        this.progressBarRequest = progressBarRequest;
        this.relative = relative;
        this.relativeLayoutDriverCOD = relativeLayoutDriverCOD;
        this.relativeLayoutDropPoints = relativeLayoutDropPoints;
        this.rvBidValues = rvBidValues;
        this.textViewDeliveryFare = textViewDeliveryFare;
        this.textViewDropPoint = textViewDropPoint;
        this.textViewDropPoint1 = textViewDropPoint1;
        this.textViewDropPoint2 = textViewDropPoint2;
        this.textViewDropPoint3 = textViewDropPoint3;
        this.textViewDropPointCount = textViewDropPointCount;
        this.textViewEstimatedDist = textViewEstimatedDist;
        this.textViewEstimatedFareValue = textViewEstimatedFareValue;
        this.textViewEstimatedTripDistance = textViewEstimatedTripDistance;
        this.textViewRequestDetails = textViewRequestDetails;
        this.textViewRequestDistance = textViewRequestDistance;
        this.textViewRequestFareFactor = textViewRequestFareFactor;
        this.textViewRequestName = textViewRequestName;
        this.textViewRequestTime = textViewRequestTime;
        this.textViewServiceRequired = textViewServiceRequired;
        this.tvCancelRide = tvCancelRide;
        this.tvDecrease = tvDecrease;
        this.tvIncrease = tvIncrease;
        this.tvMultiDestStop = tvMultiDestStop;
        this.tvPickupTime = tvPickupTime;
        this.tvPlaceBid = tvPlaceBid;
        this.tvRentalRideInfo = tvRentalRideInfo;
        this.tvRequestType = tvRequestType;
        this.tvRydeType = tvRydeType;
        this.viewSeparator = viewSeparator;
    }

    /**
     * Narrows the ViewBinding return type from View to LinearLayout, so callers get the row
     * container without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so LayoutInflater builds no LayoutParams for the root from a parent;
     * use the three-argument form with the list as parent when the root's layout_width and
     * layout_height must take effect.
     */
    @NonNull
    public static ListItemDriverRequestNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used for LayoutParams and, when attachToParent is true, as the view to add the
     * root to.
     */
    @NonNull
    public static ListItemDriverRequestNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because inflate would otherwise return parent rather
        // than the layout's own root, and bind needs the root.
        View root = inflater.inflate(R.layout.list_item_driver_request_new, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException. The view is added before bind runs, so if an id is then missing,
        // the root stays attached even though no binding is returned.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds the inflated root, not parent, so the lookups search only this row's views.
        return bind(root);
    }

    /**
     * Accepts a view inflated elsewhere, such as an item view handed to a list adapter. rootView
     * must be a LinearLayout; otherwise the cast below throws ClassCastException before any id
     * lookup, and no missing-view message is produced.
     */
    @NonNull
    public static ListItemDriverRequestNewBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id whose
        // lookup failed, which the throw at the end turns into a resource name.
        int id;
        // A break from any check leaves this block, skipping the return, and lands on the throw;
        // passing every check is the only way to return normally.
        missingId: {
        // The cast both checks the root type and supplies relative further down. relative gets no
        // lookup because ViewBindings.findChildViewById searches only the root's children and
        // their descendants and would never return the root itself.
        LinearLayout root = (LinearLayout) rootView;

        // Each step sets id before searching, so id names the view being looked for. The lookup
        // returns null when no descendant has the id. Checks run in field order, so when
        // tvPickupTime and viewSeparator are both absent, the error names tvPickupTime only.
        id = R.id.buttonAcceptRide;
        // The result is assigned to the declared type, so a view found under this id with an
        // unrelated class throws ClassCastException here rather than the missing-view error.
        TextView buttonAcceptRide = ViewBindings.findChildViewById(rootView, R.id.buttonAcceptRide);
        if (buttonAcceptRide == null) {
            break missingId;
        }

        id = R.id.driverFareFactor;
        android.widget.RelativeLayout driverFareFactor = ViewBindings.findChildViewById(rootView, R.id.driverFareFactor);
        if (driverFareFactor == null) {
            break missingId;
        }

        id = R.id.etPlaceBid;
        // Bound as PrefixedEditText; a plain EditText carrying this id fails the assignment with
        // ClassCastException.
        PrefixedEditText etPlaceBid = ViewBindings.findChildViewById(rootView, R.id.etPlaceBid);
        if (etPlaceBid == null) {
            break missingId;
        }

        id = R.id.imageViewDeliveryAddress;
        LinearLayout imageViewDeliveryAddress = ViewBindings.findChildViewById(rootView, R.id.imageViewDeliveryAddress);
        if (imageViewDeliveryAddress == null) {
            break missingId;
        }

        id = R.id.imageViewDeliveryList;
        ImageView imageViewDeliveryList = ViewBindings.findChildViewById(rootView, R.id.imageViewDeliveryList);
        if (imageViewDeliveryList == null) {
            break missingId;
        }

        id = R.id.linearLayoutDeliveryParams;
        LinearLayout linearLayoutDeliveryParams = ViewBindings.findChildViewById(rootView, R.id.linearLayoutDeliveryParams);
        if (linearLayoutDeliveryParams == null) {
            break missingId;
        }

        id = R.id.linearLayoutRideValues;
        android.widget.RelativeLayout linearLayoutRideValues = ViewBindings.findChildViewById(rootView, R.id.linearLayoutRideValues);
        if (linearLayoutRideValues == null) {
            break missingId;
        }

        id = R.id.llMinus;
        LinearLayout llMinus = ViewBindings.findChildViewById(rootView, R.id.llMinus);
        if (llMinus == null) {
            break missingId;
        }

        id = R.id.llPlaceBid;
        LinearLayout llPlaceBid = ViewBindings.findChildViewById(rootView, R.id.llPlaceBid);
        if (llPlaceBid == null) {
            break missingId;
        }

        id = R.id.llPlus;
        LinearLayout llPlus = ViewBindings.findChildViewById(rootView, R.id.llPlus);
        if (llPlus == null) {
            break missingId;
        }

        id = R.id.llRentalRequest;
        LinearLayout llRentalRequest = ViewBindings.findChildViewById(rootView, R.id.llRentalRequest);
        if (llRentalRequest == null) {
            break missingId;
        }

        id = R.id.llRequestProgress;
        LinearLayout llRequestProgress = ViewBindings.findChildViewById(rootView, R.id.llRequestProgress);
        if (llRequestProgress == null) {
            break missingId;
        }

        id = R.id.llRideValues;
        LinearLayout llRideValues = ViewBindings.findChildViewById(rootView, R.id.llRideValues);
        if (llRideValues == null) {
            break missingId;
        }

        id = R.id.llServicesRequired;
        LinearLayout llServicesRequired = ViewBindings.findChildViewById(rootView, R.id.llServicesRequired);
        if (llServicesRequired == null) {
            break missingId;
        }

        id = R.id.progressBarRequest;
        CircleProgressView progressBarRequest = ViewBindings.findChildViewById(rootView, R.id.progressBarRequest);
        if (progressBarRequest == null) {
            break missingId;
        }

        // `relative` is the root view itself.
        LinearLayout relative = root;

        id = R.id.relativeLayoutDriverCOD;
        android.widget.RelativeLayout relativeLayoutDriverCOD = ViewBindings.findChildViewById(rootView, R.id.relativeLayoutDriverCOD);
        if (relativeLayoutDriverCOD == null) {
            break missingId;
        }

        id = R.id.relativeLayoutDropPoints;
        android.widget.RelativeLayout relativeLayoutDropPoints = ViewBindings.findChildViewById(rootView, R.id.relativeLayoutDropPoints);
        if (relativeLayoutDropPoints == null) {
            break missingId;
        }

        id = R.id.rvBidValues;
        RecyclerView rvBidValues = ViewBindings.findChildViewById(rootView, R.id.rvBidValues);
        if (rvBidValues == null) {
            break missingId;
        }

        id = R.id.textViewDeliveryFare;
        TextView textViewDeliveryFare = ViewBindings.findChildViewById(rootView, R.id.textViewDeliveryFare);
        if (textViewDeliveryFare == null) {
            break missingId;
        }

        id = R.id.textViewDropPoint;
        TextView textViewDropPoint = ViewBindings.findChildViewById(rootView, R.id.textViewDropPoint);
        if (textViewDropPoint == null) {
            break missingId;
        }

        id = R.id.textViewDropPoint1;
        TextView textViewDropPoint1 = ViewBindings.findChildViewById(rootView, R.id.textViewDropPoint1);
        if (textViewDropPoint1 == null) {
            break missingId;
        }

        id = R.id.textViewDropPoint2;
        TextView textViewDropPoint2 = ViewBindings.findChildViewById(rootView, R.id.textViewDropPoint2);
        if (textViewDropPoint2 == null) {
            break missingId;
        }

        id = R.id.textViewDropPoint3;
        TextView textViewDropPoint3 = ViewBindings.findChildViewById(rootView, R.id.textViewDropPoint3);
        if (textViewDropPoint3 == null) {
            break missingId;
        }

        id = R.id.textViewDropPointCount;
        TextView textViewDropPointCount = ViewBindings.findChildViewById(rootView, R.id.textViewDropPointCount);
        if (textViewDropPointCount == null) {
            break missingId;
        }

        id = R.id.textViewEstimatedDist;
        TextView textViewEstimatedDist = ViewBindings.findChildViewById(rootView, R.id.textViewEstimatedDist);
        if (textViewEstimatedDist == null) {
            break missingId;
        }

        id = R.id.textViewEstimatedFareValue;
        TextView textViewEstimatedFareValue = ViewBindings.findChildViewById(rootView, R.id.textViewEstimatedFareValue);
        if (textViewEstimatedFareValue == null) {
            break missingId;
        }

        id = R.id.textViewEstimatedTripDistance;
        TextView textViewEstimatedTripDistance = ViewBindings.findChildViewById(rootView, R.id.textViewEstimatedTripDistance);
        if (textViewEstimatedTripDistance == null) {
            break missingId;
        }

        id = R.id.textViewRequestDetails;
        TextView textViewRequestDetails = ViewBindings.findChildViewById(rootView, R.id.textViewRequestDetails);
        if (textViewRequestDetails == null) {
            break missingId;
        }

        id = R.id.textViewRequestDistance;
        TextView textViewRequestDistance = ViewBindings.findChildViewById(rootView, R.id.textViewRequestDistance);
        if (textViewRequestDistance == null) {
            break missingId;
        }

        id = R.id.textViewRequestFareFactor;
        TextView textViewRequestFareFactor = ViewBindings.findChildViewById(rootView, R.id.textViewRequestFareFactor);
        if (textViewRequestFareFactor == null) {
            break missingId;
        }

        id = R.id.textViewRequestName;
        TextView textViewRequestName = ViewBindings.findChildViewById(rootView, R.id.textViewRequestName);
        if (textViewRequestName == null) {
            break missingId;
        }

        id = R.id.textViewRequestTime;
        TextView textViewRequestTime = ViewBindings.findChildViewById(rootView, R.id.textViewRequestTime);
        if (textViewRequestTime == null) {
            break missingId;
        }

        id = R.id.textViewServiceRequired;
        TextView textViewServiceRequired = ViewBindings.findChildViewById(rootView, R.id.textViewServiceRequired);
        if (textViewServiceRequired == null) {
            break missingId;
        }

        id = R.id.tvCancelRide;
        TextView tvCancelRide = ViewBindings.findChildViewById(rootView, R.id.tvCancelRide);
        if (tvCancelRide == null) {
            break missingId;
        }

        id = R.id.tvDecrease;
        TextView tvDecrease = ViewBindings.findChildViewById(rootView, R.id.tvDecrease);
        if (tvDecrease == null) {
            break missingId;
        }

        id = R.id.tvIncrease;
        TextView tvIncrease = ViewBindings.findChildViewById(rootView, R.id.tvIncrease);
        if (tvIncrease == null) {
            break missingId;
        }

        id = R.id.tvMultiDestStop;
        TextView tvMultiDestStop = ViewBindings.findChildViewById(rootView, R.id.tvMultiDestStop);
        if (tvMultiDestStop == null) {
            break missingId;
        }

        id = R.id.tvPickupTime;
        TextView tvPickupTime = ViewBindings.findChildViewById(rootView, R.id.tvPickupTime);
        if (tvPickupTime == null) {
            break missingId;
        }

        id = R.id.tvPlaceBid;
        TextView tvPlaceBid = ViewBindings.findChildViewById(rootView, R.id.tvPlaceBid);
        if (tvPlaceBid == null) {
            break missingId;
        }

        id = R.id.tvRentalRideInfo;
        TextView tvRentalRideInfo = ViewBindings.findChildViewById(rootView, R.id.tvRentalRideInfo);
        if (tvRentalRideInfo == null) {
            break missingId;
        }

        id = R.id.tvRequestType;
        TextView tvRequestType = ViewBindings.findChildViewById(rootView, R.id.tvRequestType);
        if (tvRequestType == null) {
            break missingId;
        }

        id = R.id.tvRydeType;
        TextView tvRydeType = ViewBindings.findChildViewById(rootView, R.id.tvRydeType);
        if (tvRydeType == null) {
            break missingId;
        }

        id = R.id.viewSeparator;
        View viewSeparator = ViewBindings.findChildViewById(rootView, R.id.viewSeparator);
        if (viewSeparator == null) {
            break missingId;
        }

        // rootView is cast again here; it is the same object as root and relative, so all three
        // references point to one LinearLayout.
        return new ListItemDriverRequestNewBinding((LinearLayout) rootView,
                buttonAcceptRide, driverFareFactor, etPlaceBid, imageViewDeliveryAddress,
                imageViewDeliveryList, linearLayoutDeliveryParams, linearLayoutRideValues,
                llMinus, llPlaceBid, llPlus, llRentalRequest, llRequestProgress, llRideValues,
                llServicesRequired, progressBarRequest, relative, relativeLayoutDriverCOD,
                relativeLayoutDropPoints, rvBidValues, textViewDeliveryFare, textViewDropPoint,
                textViewDropPoint1, textViewDropPoint2, textViewDropPoint3, textViewDropPointCount,
                textViewEstimatedDist, textViewEstimatedFareValue, textViewEstimatedTripDistance,
                textViewRequestDetails, textViewRequestDistance, textViewRequestFareFactor,
                textViewRequestName, textViewRequestTime, textViewServiceRequired, tvCancelRide,
                tvDecrease, tvIncrease, tvMultiDestStop, tvPickupTime, tvPlaceBid, tvRentalRideInfo,
                tvRequestType, tvRydeType, viewSeparator);
        }
        // Reached only by a break. getResourceName turns the int id into its package:type/entry
        // form, so a missing tvPickupTime gives a message ending in ":id/tvPickupTime". No partly
        // built binding escapes, because the constructor is never reached on this path.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
