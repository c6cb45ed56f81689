/*
 * Gives typed access to the widgets of the activity_profile_screen layout, so callers reach each
 * one through a final field instead of repeated lookups. Either inflate overload builds the view
 * tree from the layout resource, attaches it to a parent if asked, and hands the root to bind.
 * bind looks up each required child by id in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names that id's resource. The private constructor
 * runs only after every lookup succeeds, so a returned binding never holds a null field.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.CustomTextVeiw;

/**
 * Holds one final reference per bound widget plus the root; the fields are public and are set once
 * in the constructor, so a caller reads them directly and they keep pointing at the same views for
 * the life of the binding.
 */
public final class ActivityProfileScreenBinding implements ViewBinding {
    /**
     * The same object as rootView: bind casts the root once and passes it both as rootView and as
     * this field, so getRoot() and activityProfileScreen return the same instance.
     */
    public final RelativeLayout activityProfileScreen;
    public final ImageView backBtnNew;
    public final FrameLayout container;
    public final LinearLayout cvScore;
    public final LinearLayout cvSwitchNavigation;
    /**
     * Typed CardView, so the view with this id must be a CardView or a subclass, or the assignment
     * in bind fails with a ClassCastException rather than a missing-view error.
     */
    public final CardView cvUpiInfo;
    public final LinearLayout cvVehicleDetails;
    public final SwitchCompat deliveryEnable;
    public final LinearLayout driverDetailsRL;
    public final LinearLayout driverDetailsRLL;
    /**
     * AppCompatImageView rather than ImageView, so AppCompat-only methods are available without a
     * cast, but the layout must declare this id with that class or a subclass.
     */
    public final AppCompatImageView idEditVehicle;
    public final ImageView imageViewHorizontal1;
    public final ImageView imageViewHorizontal2;
    public final ImageView imageViewHorizontal3;
    /**
     * Declared as plain View, so callers get only View methods here without a cast; because bind
     * also looks it up with a View target, any widget class carrying this id is accepted.
     */
    public final View ivDeliveryEnable;
    public final View ivDivEmergencyContacts;
    public final View ivDivNavigation;
    public final View ivDivOnlyCashRides;
    public final View ivDivOnlyLongRides;
    /**
     * Typed ImageView, unlike the ivDiv fields around it that are plain View, so the view with
     * this id must be an ImageView or subclass or bind fails with a ClassCastException.
     */
    public final ImageView ivDivRideEndTakeCash;
    public final View ivDivRingtoneSelection;
    public final View ivDivVehicleServiceDetails;
    public final ImageView ivEditIcon;
    public final AppCompatImageView ivEditUpi;
    public final TextView labelServiceType;
    public final TextView labelVehicleInfo;
    public final LinearLayout layoutVehicleServiceDetails;
    public final LinearLayout llRideEndTakeCash;
    public final ImageView profileBack;
    public final ImageView profileImg;
    public final RelativeLayout profileRl;
    public final LinearLayout rlDriverCityNew;
    public final RelativeLayout rlMivevexCommission;
    public final RelativeLayout rlMonthlyEarnings;
    public final LinearLayout rlRiderCompliments;
    /**
     * The RecyclerView fields are only found here; this class sets no adapter or layout manager,
     * so a caller must configure each one before it shows any items.
     */
    public final RecyclerView rvBadgesList;
    public final RecyclerView rvRiderReviews;
    public final RecyclerView rvVehicleDetails;
    /**
     * Switch fields start in whatever checked state the layout gives them; this class attaches no
     * listeners, so toggling one has no effect until a caller registers a handler.
     */
    public final SwitchCompat switchMaxSound;
    public final SwitchCompat switchNavigation;
    public final SwitchCompat switchOnlyCashRides;
    public final SwitchCompat switchOnlyLongRides;
    public final TextView terms;
    /**
     * CustomTextVeiw is a project type; bind casts the found view to it, so the layout must use
     * this class for this id, and the same holds for every other CustomTextVeiw field.
     */
    public final CustomTextVeiw textViewDriverId;
    public final TextView textViewDriverName;
    public final TextView textViewDriverRating;
    public final TextView textViewMonthlyText;
    public final TextView textViewMonthlyValue;
    public final CustomTextVeiw textViewPhoneNumber;
    public final TextView textViewRSCashPaid;
    public final TextView textViewRSTotalFare;
    public final CustomTextVeiw textViewRankCity;
    public final CustomTextVeiw textViewRankOverall;
    public final TextView textViewRidesCancelledText;
    public final TextView textViewRidesCancelledValue;
    public final TextView textViewRidesMissedText;
    public final TextView textViewRidesMissedValue;
    public final TextView textViewRidesTakenText;
    public final TextView textViewRidesTakenValue;
    public final TextView textViewYears;
    public final TextView textViewmonthlyScore;
    public final RelativeLayout topbarProfile;
    public final TextView tvAppSettings;
    public final CustomTextVeiw tvDateOfBirth;
    public final TextView tvDocuments;
    public final TextView tvDriverCityNew;
    public final TextView tvEmergencyContacts;
    public final CustomTextVeiw tvGender;
    public final TextView tvMivevexCommission;
    public final TextView tvMivevexCommissionValue;
    /**
     * AppCompatTextView fields need the layout to declare that class or a subclass for these ids;
     * a plain TextView there would fail the cast in bind.
     */
    public final AppCompatTextView tvLabelUpiInfo;
    public final TextView tvLabelVehicleDetails;
    public final TextView tvPhoneNumberNew;
    public final TextView tvPlansRedirect;
    public final TextView tvSelectRingtone;
    public final TextView tvServiceType;
    public final AppCompatTextView tvUpi;
    /**
     * Kept private so the root is reached only through getRoot(), which is the accessor the
     * ViewBinding interface requires.
     */
    private final RelativeLayout rootView;

    /**
     * Private, so bind is the only way to build an instance, and bind calls it only after checking
     * every argument for null; it only stores references and does no validation of its own.
     */
    private ActivityProfileScreenBinding(RelativeLayout rootView, RelativeLayout activityProfileScreen, ImageView backBtnNew, FrameLayout container, LinearLayout cvScore, LinearLayout cvSwitchNavigation, CardView cvUpiInfo, LinearLayout cvVehicleDetails, SwitchCompat deliveryEnable, LinearLayout driverDetailsRL, LinearLayout driverDetailsRLL, AppCompatImageView idEditVehicle, ImageView imageViewHorizontal1, ImageView imageViewHorizontal2, ImageView imageViewHorizontal3, View ivDeliveryEnable, View ivDivEmergencyContacts, View ivDivNavigation, View ivDivOnlyCashRides, View ivDivOnlyLongRides, ImageView ivDivRideEndTakeCash, View ivDivRingtoneSelection, View ivDivVehicleServiceDetails, ImageView ivEditIcon, AppCompatImageView ivEditUpi, TextView labelServiceType, TextView labelVehicleInfo, LinearLayout layoutVehicleServiceDetails, LinearLayout llRideEndTakeCash, ImageView profileBack, ImageView profileImg, RelativeLayout profileRl, LinearLayout rlDriverCityNew, RelativeLayout rlMivevexCommission, RelativeLayout rlMonthlyEarnings, LinearLayout rlRiderCompliments, RecyclerView rvBadgesList, RecyclerView rvRiderReviews, RecyclerView rvVehicleDetails, SwitchCompat switchMaxSound, SwitchCompat switchNavigation, SwitchCompat switchOnlyCashRides, SwitchCompat switchOnlyLongRides, TextView terms, CustomTextVeiw textViewDriverId, TextView textViewDriverName, TextView textViewDriverRating, TextView textViewMonthlyText, TextView textViewMonthlyValue, CustomTextVeiw textViewPhoneNumber, TextView textViewRSCashPaid, TextView textViewRSTotalFare, CustomTextVeiw textViewRankCity, CustomTextVeiw textViewRankOverall, TextView textViewRidesCancelledText, TextView textViewRidesCancelledValue, TextView textViewRidesMissedText, TextView textViewRidesMissedValue, TextView textViewRidesTakenText, TextView textViewRidesTakenValue, TextView textViewYears, TextView textViewmonthlyScore, RelativeLayout topbarProfile, TextView tvAppSettings, CustomTextVeiw tvDateOfBirth, TextView tvDocuments, TextView tvDriverCityNew, TextView tvEmergencyContacts, CustomTextVeiw tvGender, TextView tvMivevexCommission, TextView tvMivevexCommissionValue, AppCompatTextView tvLabelUpiInfo, TextView tvLabelVehicleDetails, TextView tvPhoneNumberNew, TextView tvPlansRedirect, TextView tvSelectRingtone, TextView tvServiceType, AppCompatTextView tvUpi) {
        // Assignment order has no effect, since each field is independent and nothing reads them
        // before the constructor returns.
        this.rootView = rootView;
        this.activityProfileScreen = activityProfileScreen;
        this.backBtnNew = backBtnNew;
        this.container = container;
        this.cvScore = cvScore;
        this.cvSwitchNavigation = cvSwitchNavigation;
        this.cvUpiInfo = cvUpiInfo;
        this.cvVehicleDetails = cvVehicleDetails;
        this.deliveryEnable = deliveryEnable;
        this.driverDetailsRL = driverDetailsRL;
        this.driverDetailsRLL = driverDetailsRLL;
        this.idEditVehicle = idEditVehicle;
        this.imageViewHorizontal1 = imageViewHorizontal1;
        this.imageViewHorizontal2 = imageViewHorizontal2;
        this.imageViewHorizontal3 = imageViewHorizontal3;
        this.ivDeliveryEnable = ivDeliveryEnable;
        this.ivDivEmergencyContacts = ivDivEmergencyContacts;
        this.ivDivNavigation = ivDivNavigation;
        this.ivDivOnlyCashRides = ivDivOnlyCashRides;
        this.ivDivOnlyLongRides = ivDivOnlyLongRides;
        this.ivDivRideEndTakeCash = ivDivRideEndTakeCash;
        this.ivDivRingtoneSelection = ivDivRingtoneSelection;
        this.ivDivVehicleServiceDetails = ivDivVehicleServiceDetails;
        this.ivEditIcon = ivEditIcon;
        this.ivEditUpi = ivEditUpi;
        this.labelServiceType = labelServiceType;
        this.labelVehicleInfo = labelVehicleInfo;
        this.layoutVehicleServiceDetails = layoutVehicleServiceDetails;
        this.llRideEndTakeCash = llRideEndTakeCash;
        this.profileBack = profileBack;
        this.profileImg = profileImg;
        this.profileRl = profileRl;
        this.rlDriverCityNew = rlDriverCityNew;
        this.rlMivevexCommission = rlMivevexCommission;
        this.rlMonthlyEarnings = rlMonthlyEarnings;
        this.rlRiderCompliments = rlRiderCompliments;
        this.rvBadgesList = rvBadgesList;
        this.rvRiderReviews = rvRiderReviews;
        this.rvVehicleDetails = rvVehicleDetails;
        this.switchMaxSound = switchMaxSound;
        this.switchNavigation = switchNavigation;
        this.switchOnlyCashRides = switchOnlyCashRides;
        this.switchOnlyLongRides = switchOnlyLongRides;
        this.terms = terms;
        this.textViewDriverId = textViewDriverId;
        this.textViewDriverName = textViewDriverName;
        this.textViewDriverRating = textViewDriverRating;
        this.textViewMonthlyText = textViewMonthlyText;
        this.textViewMonthlyValue = textViewMonthlyValue;
        this.textViewPhoneNumber = textViewPhoneNumber;
        this.textViewRSCashPaid = textViewRSCashPaid;
        this.textViewRSTotalFare = textViewRSTotalFare;
        this.textViewRankCity = textViewRankCity;
        this.textViewRankOverall = textViewRankOverall;
        this.textViewRidesCancelledText = textViewRidesCancelledText;
        this.textViewRidesCancelledValue = textViewRidesCancelledValue;
        this.textViewRidesMissedText = textViewRidesMissedText;
        this.textViewRidesMissedValue = textViewRidesMissedValue;
        this.textViewRidesTakenText = textViewRidesTakenText;
        this.textViewRidesTakenValue = textViewRidesTakenValue;
        this.textViewYears = textViewYears;
        this.textViewmonthlyScore = textViewmonthlyScore;
        this.topbarProfile = topbarProfile;
        this.tvAppSettings = tvAppSettings;
        this.tvDateOfBirth = tvDateOfBirth;
        this.tvDocuments = tvDocuments;
        this.tvDriverCityNew = tvDriverCityNew;
        this.tvEmergencyContacts = tvEmergencyContacts;
        this.tvGender = tvGender;
        this.tvMivevexCommission = tvMivevexCommission;
        this.tvMivevexCommissionValue = tvMivevexCommissionValue;
        this.tvLabelUpiInfo = tvLabelUpiInfo;
        this.tvLabelVehicleDetails = tvLabelVehicleDetails;
        this.tvPhoneNumberNew = tvPhoneNumberNew;
        this.tvPlansRedirect = tvPlansRedirect;
        this.tvSelectRingtone = tvSelectRingtone;
        this.tvServiceType = tvServiceType;
        this.tvUpi = tvUpi;
    }

    /**
     * Narrows the return type of the ViewBinding method to RelativeLayout, so callers can use
     * layout-specific methods on the root without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        // Returns the stored reference, not a new lookup, so repeated calls give the same instance
        // that was passed to bind.
        return rootView;
    }

    /**
     * Convenience form that inflates without a parent; with a null parent LayoutInflater ignores
     * the root element's layout_* attributes, so the root gets default layout params when it is
     * later added to a container, such as an activity content view.
     */
    public static ActivityProfileScreenBinding inflate(LayoutInflater inflater) {
        // Passing false is required here, since attaching needs a parent and the parent is null.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent so the root's layout params come from it, then attaches only when
     * attachToParent is true; when it is true, parent must be non-null because addView is called
     * on it directly.
     */
    public static ActivityProfileScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, even when the caller asked for attachment, so
        // that inflate returns the layout's own root and not the parent; that root is what bind
        // needs to find the children.
        View root = inflater.inflate(R.layout.activity_profile_screen, parent, false);
        // Attachment happens before bind, so if a required view is missing the root has already
        // been added to parent when the exception is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        // Delegates all lookups to bind, so both inflate paths share one validation path and fail
        // the same way on a missing id.
        return bind(root);
    }

    /**
     * Works on any already-inflated view tree, not just one from inflate; rootView must be a
     * RelativeLayout, since it is cast to one both here and when the binding is built, and every
     * required id must exist below it.
     */
    public static ActivityProfileScreenBinding bind(View rootView) {
        // Holds the id of the most recent lookup; because it is declared outside the labelled
        // block, the error path after the block can still read the id that failed.
        int id;
        // Labelled block used as an early exit: each break missingId skips the remaining lookups
        // and the return and lands on the code that throws, so there is a single error path for
        // all lookups.
        missingId: {
            // The root is not searched for; it is cast directly, and a root of any other type
            // throws ClassCastException here before any child lookup runs.
            RelativeLayout activityProfileScreen = (RelativeLayout) rootView;
            // id is set before each lookup so that, if the lookup returns null, the value left in
            // id identifies which view was missing.
            id = R.id.backBtnNew;
            // findChildViewById infers its return type from the variable, so a view that has the
            // right id but the wrong class causes a ClassCastException at this assignment instead
            // of a null.
            ImageView backBtnNew = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view with this id exists below the root; for example, if both
            // backBtnNew and tvUpi were absent, the error would name backBtnNew, because lookups
            // run in this order and stop at the first failure.
            if (backBtnNew == null) {
                break missingId;
            }
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.cvScore;
            LinearLayout cvScore = ViewBindings.findChildViewById(rootView, id);
            if (cvScore == null) {
                break missingId;
            }
            id = R.id.cvSwitchNavigation;
            LinearLayout cvSwitchNavigation = ViewBindings.findChildViewById(rootView, id);
            if (cvSwitchNavigation == null) {
                break missingId;
            }
            id = R.id.cvUpiInfo;
            CardView cvUpiInfo = ViewBindings.findChildViewById(rootView, id);
            if (cvUpiInfo == null) {
                break missingId;
            }
            id = R.id.cvVehicleDetails;
            LinearLayout cvVehicleDetails = ViewBindings.findChildViewById(rootView, id);
            if (cvVehicleDetails == null) {
                break missingId;
            }
            // Switch lookups cast to SwitchCompat, so a framework Switch with this id would fail
            // the cast rather than be reported as missing.
            id = R.id.deliveryEnable;
            SwitchCompat deliveryEnable = ViewBindings.findChildViewById(rootView, id);
            if (deliveryEnable == null) {
                break missingId;
            }
            id = R.id.driverDetailsRL;
            LinearLayout driverDetailsRL = ViewBindings.findChildViewById(rootView, id);
            if (driverDetailsRL == null) {
                break missingId;
            }
            id = R.id.driverDetailsRLL;
            LinearLayout driverDetailsRLL = ViewBindings.findChildViewById(rootView, id);
            if (driverDetailsRLL == null) {
                break missingId;
            }
            id = R.id.idEditVehicle;
            AppCompatImageView idEditVehicle = ViewBindings.findChildViewById(rootView, id);
            if (idEditVehicle == null) {
                break missingId;
            }
            id = R.id.imageViewHorizontal1;
            ImageView imageViewHorizontal1 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewHorizontal1 == null) {
                break missingId;
            }
            id = R.id.imageViewHorizontal2;
            ImageView imageViewHorizontal2 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewHorizontal2 == null) {
                break missingId;
            }
            id = R.id.imageViewHorizontal3;
            ImageView imageViewHorizontal3 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewHorizontal3 == null) {
                break missingId;
            }
            id = R.id.ivDeliveryEnable;
            // The target type is View, so this lookup can only fail by returning null, never by a
            // class mismatch.
            View ivDeliveryEnable = ViewBindings.findChildViewById(rootView, id);
            if (ivDeliveryEnable == null) {
                break missingId;
            }
            id = R.id.ivDivEmergencyContacts;
            View ivDivEmergencyContacts = ViewBindings.findChildViewById(rootView, id);
            if (ivDivEmergencyContacts == null) {
                break missingId;
            }
            id = R.id.ivDivNavigation;
            View ivDivNavigation = ViewBindings.findChildViewById(rootView, id);
            if (ivDivNavigation == null) {
                break missingId;
            }
            id = R.id.ivDivOnlyCashRides;
            View ivDivOnlyCashRides = ViewBindings.findChildViewById(rootView, id);
            if (ivDivOnlyCashRides == null) {
                break missingId;
            }
            id = R.id.ivDivOnlyLongRides;
            View ivDivOnlyLongRides = ViewBindings.findChildViewById(rootView, id);
            if (ivDivOnlyLongRides == null) {
                break missingId;
            }
            id = R.id.ivDivRideEndTakeCash;
            // Cast to ImageView, matching the field type; this is the only ivDiv lookup that can
            // fail with a class mismatch.
            ImageView ivDivRideEndTakeCash = ViewBindings.findChildViewById(rootView, id);
            if (ivDivRideEndTakeCash == null) {
                break missingId;
            }
            id = R.id.ivDivRingtoneSelection;
            View ivDivRingtoneSelection = ViewBindings.findChildViewById(rootView, id);
            if (ivDivRingtoneSelection == null) {
                break missingId;
            }
            id = R.id.ivDivVehicleServiceDetails;
            View ivDivVehicleServiceDetails = ViewBindings.findChildViewById(rootView, id);
            if (ivDivVehicleServiceDetails == null) {
                break missingId;
            }
            id = R.id.ivEditIcon;
            ImageView ivEditIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivEditIcon == null) {
                break missingId;
            }
            id = R.id.ivEditUpi;
            AppCompatImageView ivEditUpi = ViewBindings.findChildViewById(rootView, id);
            if (ivEditUpi == null) {
                break missingId;
            }
            id = R.id.labelServiceType;
            TextView labelServiceType = ViewBindings.findChildViewById(rootView, id);
            if (labelServiceType == null) {
                break missingId;
            }
            id = R.id.labelVehicleInfo;
            TextView labelVehicleInfo = ViewBindings.findChildViewById(rootView, id);
            if (labelVehicleInfo == null) {
                break missingId;
            }
            id = R.id.layoutVehicleServiceDetails;
            LinearLayout layoutVehicleServiceDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutVehicleServiceDetails == null) {
                break missingId;
            }
            id = R.id.llRideEndTakeCash;
            LinearLayout llRideEndTakeCash = ViewBindings.findChildViewById(rootView, id);
            if (llRideEndTakeCash == null) {
                break missingId;
            }
            id = R.id.profileBack;
            ImageView profileBack = ViewBindings.findChildViewById(rootView, id);
            if (profileBack == null) {
                break missingId;
            }
            id = R.id.profileImg;
            ImageView profileImg = ViewBindings.findChildViewById(rootView, id);
            if (profileImg == null) {
                break missingId;
            }
            id = R.id.profileRl;
            // profileRl must be a RelativeLayout, matching the field type, or the assignment
            // throws a ClassCastException.
            RelativeLayout profileRl = ViewBindings.findChildViewById(rootView, id);
            if (profileRl == null) {
                break missingId;
            }
            id = R.id.rlDriverCityNew;
            LinearLayout rlDriverCityNew = ViewBindings.findChildViewById(rootView, id);
            if (rlDriverCityNew == null) {
                break missingId;
            }
            id = R.id.rlMivevexCommission;
            RelativeLayout rlMivevexCommission = ViewBindings.findChildViewById(rootView, id);
            if (rlMivevexCommission == null) {
                break missingId;
            }
            id = R.id.rlMonthlyEarnings;
            RelativeLayout rlMonthlyEarnings = ViewBindings.findChildViewById(rootView, id);
            if (rlMonthlyEarnings == null) {
                break missingId;
            }
            id = R.id.rlRiderCompliments;
            LinearLayout rlRiderCompliments = ViewBindings.findChildViewById(rootView, id);
            if (rlRiderCompliments == null) {
                break missingId;
            }
            id = R.id.rvBadgesList;
            // Finding the RecyclerView does not touch its adapter; an empty list in it is normal
            // after bind, since nothing here fills it.
            RecyclerView rvBadgesList = ViewBindings.findChildViewById(rootView, id);
            if (rvBadgesList == null) {
                break missingId;
            }
            id = R.id.rvRiderReviews;
            RecyclerView rvRiderReviews = ViewBindings.findChildViewById(rootView, id);
            if (rvRiderReviews == null) {
                break missingId;
            }
            id = R.id.rvVehicleDetails;
            RecyclerView rvVehicleDetails = ViewBindings.findChildViewById(rootView, id);
            if (rvVehicleDetails == null) {
                break missingId;
            }
            id = R.id.switchMaxSound;
            // The four switch lookups that follow are checked one at a time like the rest, so a
            // missing switchMaxSound is reported before a missing switchNavigation.
            SwitchCompat switchMaxSound = ViewBindings.findChildViewById(rootView, id);
            if (switchMaxSound == null) {
                break missingId;
            }
            id = R.id.switchNavigation;
            SwitchCompat switchNavigation = ViewBindings.findChildViewById(rootView, id);
            if (switchNavigation == null) {
                break missingId;
            }
            id = R.id.switchOnlyCashRides;
            SwitchCompat switchOnlyCashRides = ViewBindings.findChildViewById(rootView, id);
            if (switchOnlyCashRides == null) {
                break missingId;
            }
            id = R.id.switchOnlyLongRides;
            SwitchCompat switchOnlyLongRides = ViewBindings.findChildViewById(rootView, id);
            if (switchOnlyLongRides == null) {
                break missingId;
            }
            id = R.id.terms;
            TextView terms = ViewBindings.findChildViewById(rootView, id);
            if (terms == null) {
                break missingId;
            }
            id = R.id.textViewDriverId;
            // Cast to the project's CustomTextVeiw type; the layout must use that class for this
            // id, as it must for the other CustomTextVeiw lookups below.
            CustomTextVeiw textViewDriverId = ViewBindings.findChildViewById(rootView, id);
            if (textViewDriverId == null) {
                break missingId;
            }
            id = R.id.textViewDriverName;
            TextView textViewDriverName = ViewBindings.findChildViewById(rootView, id);
            if (textViewDriverName == null) {
                break missingId;
            }
            id = R.id.textViewDriverRating;
            TextView textViewDriverRating = ViewBindings.findChildViewById(rootView, id);
            if (textViewDriverRating == null) {
                break missingId;
            }
            id = R.id.textViewMonthlyText;
            TextView textViewMonthlyText = ViewBindings.findChildViewById(rootView, id);
            if (textViewMonthlyText == null) {
                break missingId;
            }
            id = R.id.textViewMonthlyValue;
            TextView textViewMonthlyValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewMonthlyValue == null) {
                break missingId;
            }
            id = R.id.textViewPhoneNumber;
            CustomTextVeiw textViewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewPhoneNumber == null) {
                break missingId;
            }
            id = R.id.textViewRSCashPaid;
            TextView textViewRSCashPaid = ViewBindings.findChildViewById(rootView, id);
            if (textViewRSCashPaid == null) {
                break missingId;
            }
            id = R.id.textViewRSTotalFare;
            TextView textViewRSTotalFare = ViewBindings.findChildViewById(rootView, id);
            if (textViewRSTotalFare == null) {
                break missingId;
            }
            id = R.id.textViewRankCity;
            CustomTextVeiw textViewRankCity = ViewBindings.findChildViewById(rootView, id);
            if (textViewRankCity == null) {
                break missingId;
            }
            id = R.id.textViewRankOverall;
            CustomTextVeiw textViewRankOverall = ViewBindings.findChildViewById(rootView, id);
            if (textViewRankOverall == null) {
                break missingId;
            }
            id = R.id.textViewRidesCancelledText;
            TextView textViewRidesCancelledText = ViewBindings.findChildViewById(rootView, id);
            if (textViewRidesCancelledText == null) {
                break missingId;
            }
            id = R.id.textViewRidesCancelledValue;
            TextView textViewRidesCancelledValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewRidesCancelledValue == null) {
                break missingId;
            }
            id = R.id.textViewRidesMissedText;
            TextView textViewRidesMissedText = ViewBindings.findChildViewById(rootView, id);
            if (textViewRidesMissedText == null) {
                break missingId;
            }
            id = R.id.textViewRidesMissedValue;
            TextView textViewRidesMissedValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewRidesMissedValue == null) {
                break missingId;
            }
            id = R.id.textViewRidesTakenText;
            TextView textViewRidesTakenText = ViewBindings.findChildViewById(rootView, id);
            if (textViewRidesTakenText == null) {
                break missingId;
            }
            id = R.id.textViewRidesTakenValue;
            TextView textViewRidesTakenValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewRidesTakenValue == null) {
                break missingId;
            }
            id = R.id.textViewYears;
            TextView textViewYears = ViewBindings.findChildViewById(rootView, id);
            if (textViewYears == null) {
                break missingId;
            }
            id = R.id.textViewmonthlyScore;
            TextView textViewmonthlyScore = ViewBindings.findChildViewById(rootView, id);
            if (textViewmonthlyScore == null) {
                break missingId;
            }
            id = R.id.topbarProfile;
            RelativeLayout topbarProfile = ViewBindings.findChildViewById(rootView, id);
            if (topbarProfile == null) {
                break missingId;
            }
            id = R.id.tvAppSettings;
            TextView tvAppSettings = ViewBindings.findChildViewById(rootView, id);
            if (tvAppSettings == null) {
                break missingId;
            }
            id = R.id.tvDateOfBirth;
            CustomTextVeiw tvDateOfBirth = ViewBindings.findChildViewById(rootView, id);
            if (tvDateOfBirth == null) {
                break missingId;
            }
            id = R.id.tvDocuments;
            TextView tvDocuments = ViewBindings.findChildViewById(rootView, id);
            if (tvDocuments == null) {
                break missingId;
            }
            id = R.id.tvDriverCityNew;
            TextView tvDriverCityNew = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverCityNew == null) {
                break missingId;
            }
            id = R.id.tvEmergencyContacts;
            TextView tvEmergencyContacts = ViewBindings.findChildViewById(rootView, id);
            if (tvEmergencyContacts == null) {
                break missingId;
            }
            id = R.id.tvGender;
            CustomTextVeiw tvGender = ViewBindings.findChildViewById(rootView, id);
            if (tvGender == null) {
                break missingId;
            }
            id = R.id.tvMivevexCommission;
            TextView tvMivevexCommission = ViewBindings.findChildViewById(rootView, id);
            if (tvMivevexCommission == null) {
                break missingId;
            }
            id = R.id.tvMivevexCommissionValue;
            TextView tvMivevexCommissionValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMivevexCommissionValue == null) {
                break missingId;
            }
            id = R.id.tvLabelUpiInfo;
            // Cast to AppCompatTextView, matching the field type; a plain TextView with this id
            // would throw a ClassCastException here.
            AppCompatTextView tvLabelUpiInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelUpiInfo == null) {
                break missingId;
            }
            id = R.id.tvLabelVehicleDetails;
            TextView tvLabelVehicleDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelVehicleDetails == null) {
                break missingId;
            }
            id = R.id.tvPhoneNumberNew;
            TextView tvPhoneNumberNew = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumberNew == null) {
                break missingId;
            }
            id = R.id.tvPlansRedirect;
            TextView tvPlansRedirect = ViewBindings.findChildViewById(rootView, id);
            if (tvPlansRedirect == null) {
                break missingId;
            }
            id = R.id.tvSelectRingtone;
            TextView tvSelectRingtone = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectRingtone == null) {
                break missingId;
            }
            id = R.id.tvServiceType;
            TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceType == null) {
                break missingId;
            }
            id = R.id.tvUpi;
            // Last lookup: once this check passes, every local view is non-null, which is what
            // lets the constructor skip its own checks.
            AppCompatTextView tvUpi = ViewBindings.findChildViewById(rootView, id);
            if (tvUpi == null) {
                break missingId;
            }

            // Arguments are passed by position and many share the TextView type, so swapping two
            // of them would still compile but bind the wrong view to a field; the order must track
            // the constructor parameters exactly.
            return new ActivityProfileScreenBinding((RelativeLayout) rootView, activityProfileScreen,
                    backBtnNew, container, cvScore, cvSwitchNavigation, cvUpiInfo, cvVehicleDetails,
                    deliveryEnable, driverDetailsRL, driverDetailsRLL, idEditVehicle,
                    imageViewHorizontal1, imageViewHorizontal2, imageViewHorizontal3,
                    ivDeliveryEnable, ivDivEmergencyContacts, ivDivNavigation, ivDivOnlyCashRides,
                    ivDivOnlyLongRides, ivDivRideEndTakeCash, ivDivRingtoneSelection,
                    ivDivVehicleServiceDetails, ivEditIcon, ivEditUpi, labelServiceType,
                    labelVehicleInfo, layoutVehicleServiceDetails, llRideEndTakeCash, profileBack,
                    profileImg, profileRl, rlDriverCityNew, rlMivevexCommission, rlMonthlyEarnings,
                    rlRiderCompliments, rvBadgesList, rvRiderReviews, rvVehicleDetails,
                    switchMaxSound, switchNavigation, switchOnlyCashRides, switchOnlyLongRides,
                    terms, textViewDriverId, textViewDriverName, textViewDriverRating,
                    textViewMonthlyText, textViewMonthlyValue, textViewPhoneNumber,
                    textViewRSCashPaid, textViewRSTotalFare, textViewRankCity, textViewRankOverall,
                    textViewRidesCancelledText, textViewRidesCancelledValue, textViewRidesMissedText,
                    textViewRidesMissedValue, textViewRidesTakenText, textViewRidesTakenValue,
                    textViewYears, textViewmonthlyScore, topbarProfile, tvAppSettings, tvDateOfBirth,
                    tvDocuments, tvDriverCityNew, tvEmergencyContacts, tvGender, tvMivevexCommission,
                    tvMivevexCommissionValue, tvLabelUpiInfo, tvLabelVehicleDetails, tvPhoneNumberNew,
                    tvPlansRedirect, tvSelectRingtone, tvServiceType, tvUpi);
        }
        // Reached only through a break, with id still set to the lookup that returned null;
        // getResourceName turns it into the full resource name in the package:type/entry form, so
        // the message names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a partly built binding; for a
        // missing terms view the message would end in id/terms.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
