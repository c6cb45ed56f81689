/*
 * Wraps the view tree of the fragment_earnings_new layout resource in one object whose final
 * fields point straight at its child views, so callers reach each view without repeated lookups.
 * Control runs from either inflate overload into bind. bind finds each required child by its R.id
 * constant inside the root, then hands every reference to the private constructor, which stores
 * them. The root must be a RelativeLayout, and it also fills the relativeLayoutRoot field. If any
 * required child is absent, bind throws instead of returning a partly filled object, so every
 * field of a returned binding is non-null. Once built, the object never changes which views it
 * holds.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class FragmentEarningsNewBinding implements ViewBinding {
    /**
     * The inflated root returned by getRoot. bind passes the cast root view both here and to the
     * relativeLayoutRoot slot, so the two fields always hold the same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * First of the 42 public RelativeLayout fields. bind finds 41 of them by id under the root;
     * relativeLayoutRoot is the root itself. Each is final and is non-null in any binding that
     * bind returns, because a null lookup stops construction before the constructor runs.
     */
    @NonNull
    public final RelativeLayout relativeLayoutCurrentMonth;

    @NonNull
    public final RelativeLayout relativeLayoutCurrentWeek;

    /**
     * relativeLayoutHeadDay, HeadMonth and HeadWeek, with their Value companions, are all plain
     * containers found by id like the others. The binding only exposes them and sets no properties
     * on them, so their look comes entirely from the layout resource.
     */
    @NonNull
    public final RelativeLayout relativeLayoutHeadDay;

    @NonNull
    public final RelativeLayout relativeLayoutHeadMonth;

    @NonNull
    public final RelativeLayout relativeLayoutHeadMonthValue;

    @NonNull
    public final RelativeLayout relativeLayoutHeadValue;

    @NonNull
    public final RelativeLayout relativeLayoutHeadWeek;

    @NonNull
    public final RelativeLayout relativeLayoutHeadWeekValue;

    @NonNull
    public final RelativeLayout relativeLayoutMonth;

    @NonNull
    public final RelativeLayout relativeLayoutOrange;

    /**
     * This field is not looked up by id. bind fills it by casting the root, so it and getRoot()
     * give back the very same view. Anything done to one, such as changing visibility or padding,
     * is seen through the other.
     */
    @NonNull
    public final RelativeLayout relativeLayoutRoot;

    @NonNull
    public final RelativeLayout relativeLayoutToday;

    @NonNull
    public final RelativeLayout relativeLayoutWeek;

    @NonNull
    public final RelativeLayout relativeLayoutYesterday;

    /**
     * The field name matches R.id.relativeLayoutgrey character for character, lower-case tail
     * included. The lookup in bind goes by that id constant, so renaming the id in the layout must
     * be matched in bind, or the code stops compiling.
     */
    @NonNull
    public final RelativeLayout relativeLayoutgrey;

    /**
     * rlCurrenntMonthEarningsRides and rlCurrenntWeekEarningsRides use the spelling Currennt,
     * unlike their Deliveries and Referrals siblings that use Current. The R.id constants that
     * bind reads carry the same spelling, so any code that refers to these views or their ids must
     * use it exactly.
     */
    @NonNull
    public final RelativeLayout rlCurrenntMonthEarningsRides;

    @NonNull
    public final RelativeLayout rlCurrenntWeekEarningsRides;

    @NonNull
    public final RelativeLayout rlCurrentMonthEarningsDeliveries;

    @NonNull
    public final RelativeLayout rlCurrentMonthEarningsReferrals;

    @NonNull
    public final RelativeLayout rlCurrentWeekEarningsDeliveries;

    @NonNull
    public final RelativeLayout rlCurrentWeekEarningsReferrals;

    /**
     * The rlLC, rlLCM and rlTY sets each hold three containers, one apiece for Deliveries,
     * Referral and Rides. They follow the singular Referral form, while the CurrentMonth,
     * CurrentWeek, Month and Week sets use Referrals; code that builds names for these fields must
     * follow each set's own form.
     */
    @NonNull
    public final RelativeLayout rlLCEarningsDeliveries;

    @NonNull
    public final RelativeLayout rlLCEarningsReferral;

    @NonNull
    public final RelativeLayout rlLCEarningsRides;

    @NonNull
    public final RelativeLayout rlLCMEarningsDeliveries;

    @NonNull
    public final RelativeLayout rlLCMEarningsReferral;

    @NonNull
    public final RelativeLayout rlLCMEarningsRides;

    @NonNull
    public final RelativeLayout rlMonthEarningsDeliveries;

    @NonNull
    public final RelativeLayout rlMonthEarningsReferrals;

    @NonNull
    public final RelativeLayout rlMonthEarningsRides;

    /**
     * rlTYEarningsDeliveries, rlTYEarningsReferral and rlTYEarningsRides close out the two-letter
     * set. Like every rl field, each is a RelativeLayout that bind checks by id, and a wrong class
     * under that id fails with ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final RelativeLayout rlTYEarningsDeliveries;

    @NonNull
    public final RelativeLayout rlTYEarningsReferral;

    @NonNull
    public final RelativeLayout rlTYEarningsRides;

    @NonNull
    public final RelativeLayout rlTodayEarningsDeliveries;

    @NonNull
    public final RelativeLayout rlTodayEarningsReferral;

    @NonNull
    public final RelativeLayout rlTodayEarningsRides;

    @NonNull
    public final RelativeLayout rlWeekEarningsDeliveries;

    @NonNull
    public final RelativeLayout rlWeekEarningsReferrals;

    @NonNull
    public final RelativeLayout rlWeekEarningsRides;

    @NonNull
    public final RelativeLayout rlYesterdayEarningsDeliveries;

    @NonNull
    public final RelativeLayout rlYesterdayEarningsReferral;

    @NonNull
    public final RelativeLayout rlYesterdayEarningsRides;

    /**
     * First of the 64 TextView fields. textViewCondtion keeps that spelling in its id as well.
     * bind looks it up right after the last rl container and before any of the period groups.
     */
    @NonNull
    public final TextView textViewCondtion;

    /**
     * The CurrentMonth TextView group has nine members: a heading, a Date, a Value, and a Number
     * and Value pair for each of Deliveries, Referral and Rides. It has no ...Text labels, unlike
     * the Month, Today and Week groups, so code that fills every group the same way must leave
     * those three out here.
     */
    @NonNull
    public final TextView textViewCurrentMonth;

    @NonNull
    public final TextView textViewCurrentMonthDate;

    @NonNull
    public final TextView textViewCurrentMonthDeliveriesNumber;

    @NonNull
    public final TextView textViewCurrentMonthDeliveriesValue;

    @NonNull
    public final TextView textViewCurrentMonthReferralNumber;

    @NonNull
    public final TextView textViewCurrentMonthReferralValue;

    @NonNull
    public final TextView textViewCurrentMonthRidesNumber;

    @NonNull
    public final TextView textViewCurrentMonthRidesValue;

    @NonNull
    public final TextView textViewCurrentMonthValue;

    /**
     * The CurrentWeek group mirrors CurrentMonth member for member: nine TextViews, with no Text
     * labels. The same loop or helper can fill both groups if it is given the matching fields.
     */
    @NonNull
    public final TextView textViewCurrentWeek;

    @NonNull
    public final TextView textViewCurrentWeekDate;

    @NonNull
    public final TextView textViewCurrentWeekDeliveriesNumber;

    @NonNull
    public final TextView textViewCurrentWeekDeliveriesValue;

    @NonNull
    public final TextView textViewCurrentWeekReferralNumber;

    @NonNull
    public final TextView textViewCurrentWeekReferralValue;

    @NonNull
    public final TextView textViewCurrentWeekRidesNumber;

    @NonNull
    public final TextView textViewCurrentWeekRidesValue;

    @NonNull
    public final TextView textViewCurrentWeekValue;

    /**
     * The Month group has twelve TextViews. These are the nine-member shape plus DeliveriesText,
     * ReferralText and RidesText, which sit beside each Number and Value pair.
     */
    @NonNull
    public final TextView textViewMonth;

    @NonNull
    public final TextView textViewMonthDate;

    @NonNull
    public final TextView textViewMonthDeliveriesNumber;

    /**
     * textViewMonthDeliveriesText sits between the Number and Value fields in declaration order.
     * That order is repeated in the constructor parameters and in the call at the end of bind, so
     * a new Text field must go into all three places at the matching position.
     */
    @NonNull
    public final TextView textViewMonthDeliveriesText;

    @NonNull
    public final TextView textViewMonthDeliveriesValue;

    @NonNull
    public final TextView textViewMonthReferralNumber;

    @NonNull
    public final TextView textViewMonthReferralText;

    @NonNull
    public final TextView textViewMonthReferralValue;

    @NonNull
    public final TextView textViewMonthRidesNumber;

    @NonNull
    public final TextView textViewMonthRidesText;

    @NonNull
    public final TextView textViewMonthRidesValue;

    @NonNull
    public final TextView textViewMonthValue;

    /**
     * The Today group has the same twelve-member shape as Month: heading, Date, Value, plus
     * Number, Text and Value for each of Deliveries, Referral and Rides.
     */
    @NonNull
    public final TextView textViewToday;

    @NonNull
    public final TextView textViewTodayDate;

    @NonNull
    public final TextView textViewTodayDeliveriesNumber;

    @NonNull
    public final TextView textViewTodayDeliveriesText;

    @NonNull
    public final TextView textViewTodayDeliveriesValue;

    @NonNull
    public final TextView textViewTodayReferralNumber;

    @NonNull
    public final TextView textViewTodayReferralText;

    @NonNull
    public final TextView textViewTodayReferralValue;

    @NonNull
    public final TextView textViewTodayRidesNumber;

    @NonNull
    public final TextView textViewTodayRidesText;

    @NonNull
    public final TextView textViewTodayRidesValue;

    @NonNull
    public final TextView textViewTodayValue;

    /**
     * The Week group is the third twelve-member group. Along with Month and Today, it is one of
     * only three groups that carry Text labels.
     */
    @NonNull
    public final TextView textViewWeek;

    @NonNull
    public final TextView textViewWeekDate;

    @NonNull
    public final TextView textViewWeekDeliveriesNumber;

    @NonNull
    public final TextView textViewWeekDeliveriesText;

    @NonNull
    public final TextView textViewWeekDeliveriesValue;

    @NonNull
    public final TextView textViewWeekReferralNumber;

    @NonNull
    public final TextView textViewWeekReferralText;

    @NonNull
    public final TextView textViewWeekReferralValue;

    @NonNull
    public final TextView textViewWeekRidesNumber;

    @NonNull
    public final TextView textViewWeekRidesText;

    @NonNull
    public final TextView textViewWeekRidesValue;

    @NonNull
    public final TextView textViewWeekValue;

    /**
     * The Yesterday group returns to the nine-member shape, with no Text labels, matching
     * CurrentMonth and CurrentWeek.
     */
    @NonNull
    public final TextView textViewYesterday;

    @NonNull
    public final TextView textViewYesterdayDate;

    @NonNull
    public final TextView textViewYesterdayDeliveriesNumber;

    @NonNull
    public final TextView textViewYesterdayDeliveriesValue;

    @NonNull
    public final TextView textViewYesterdayReferralNumber;

    @NonNull
    public final TextView textViewYesterdayReferralValue;

    @NonNull
    public final TextView textViewYesterdayRidesNumber;

    @NonNull
    public final TextView textViewYesterdayRidesValue;

    /**
     * Last field. Its lookup is the final check in bind, so it is reported missing only when all
     * 104 lookups before it have succeeded.
     */
    @NonNull
    public final TextView textViewYesterdayValue;

    /**
     * Private, so instances come only from bind, which has already checked every view for null.
     * There are 107 parameters, one per field including rootView, and all are positional. Many
     * share a type, so swapping two RelativeLayout or two TextView arguments in the call from bind
     * would still compile, yet would wire fields to the wrong views without any error.
     */
    private FragmentEarningsNewBinding(@NonNull RelativeLayout rootView,
        @NonNull RelativeLayout relativeLayoutCurrentMonth,
        @NonNull RelativeLayout relativeLayoutCurrentWeek,
        @NonNull RelativeLayout relativeLayoutHeadDay,
        @NonNull RelativeLayout relativeLayoutHeadMonth,
        @NonNull RelativeLayout relativeLayoutHeadMonthValue,
        @NonNull RelativeLayout relativeLayoutHeadValue,
        @NonNull RelativeLayout relativeLayoutHeadWeek,
        @NonNull RelativeLayout relativeLayoutHeadWeekValue,
        @NonNull RelativeLayout relativeLayoutMonth, @NonNull RelativeLayout relativeLayoutOrange,
        @NonNull RelativeLayout relativeLayoutRoot, @NonNull RelativeLayout relativeLayoutToday,
        @NonNull RelativeLayout relativeLayoutWeek,
        @NonNull RelativeLayout relativeLayoutYesterday,
        @NonNull RelativeLayout relativeLayoutgrey,
        @NonNull RelativeLayout rlCurrenntMonthEarningsRides,
        @NonNull RelativeLayout rlCurrenntWeekEarningsRides,
        @NonNull RelativeLayout rlCurrentMonthEarningsDeliveries,
        @NonNull RelativeLayout rlCurrentMonthEarningsReferrals,
        @NonNull RelativeLayout rlCurrentWeekEarningsDeliveries,
        @NonNull RelativeLayout rlCurrentWeekEarningsReferrals,
        @NonNull RelativeLayout rlLCEarningsDeliveries, @NonNull RelativeLayout rlLCEarningsReferral,
        @NonNull RelativeLayout rlLCEarningsRides, @NonNull RelativeLayout rlLCMEarningsDeliveries,
        @NonNull RelativeLayout rlLCMEarningsReferral,
        @NonNull RelativeLayout rlLCMEarningsRides,
        @NonNull RelativeLayout rlMonthEarningsDeliveries,
        @NonNull RelativeLayout rlMonthEarningsReferrals,
        @NonNull RelativeLayout rlMonthEarningsRides,
        @NonNull RelativeLayout rlTYEarningsDeliveries,
        @NonNull RelativeLayout rlTYEarningsReferral, @NonNull RelativeLayout rlTYEarningsRides,
        @NonNull RelativeLayout rlTodayEarningsDeliveries,
        @NonNull RelativeLayout rlTodayEarningsReferral,
        @NonNull RelativeLayout rlTodayEarningsRides,
        @NonNull RelativeLayout rlWeekEarningsDeliveries,
        @NonNull RelativeLayout rlWeekEarningsReferrals,
        @NonNull RelativeLayout rlWeekEarningsRides,
        @NonNull RelativeLayout rlYesterdayEarningsDeliveries,
        @NonNull RelativeLayout rlYesterdayEarningsReferral,
        @NonNull RelativeLayout rlYesterdayEarningsRides, @NonNull TextView textViewCondtion,
        @NonNull TextView textViewCurrentMonth, @NonNull TextView textViewCurrentMonthDate,
        @NonNull TextView textViewCurrentMonthDeliveriesNumber,
        @NonNull TextView textViewCurrentMonthDeliveriesValue,
        @NonNull TextView textViewCurrentMonthReferralNumber,
        @NonNull TextView textViewCurrentMonthReferralValue,
        @NonNull TextView textViewCurrentMonthRidesNumber,
        @NonNull TextView textViewCurrentMonthRidesValue,
        @NonNull TextView textViewCurrentMonthValue, @NonNull TextView textViewCurrentWeek,
        @NonNull TextView textViewCurrentWeekDate,
        @NonNull TextView textViewCurrentWeekDeliveriesNumber,
        @NonNull TextView textViewCurrentWeekDeliveriesValue,
        @NonNull TextView textViewCurrentWeekReferralNumber,
        @NonNull TextView textViewCurrentWeekReferralValue,
        @NonNull TextView textViewCurrentWeekRidesNumber,
        @NonNull TextView textViewCurrentWeekRidesValue,
        @NonNull TextView textViewCurrentWeekValue, @NonNull TextView textViewMonth,
        @NonNull TextView textViewMonthDate, @NonNull TextView textViewMonthDeliveriesNumber,
        @NonNull TextView textViewMonthDeliveriesText,
        @NonNull TextView textViewMonthDeliveriesValue,
        @NonNull TextView textViewMonthReferralNumber,
        @NonNull TextView textViewMonthReferralText,
        @NonNull TextView textViewMonthReferralValue, @NonNull TextView textViewMonthRidesNumber,
        @NonNull TextView textViewMonthRidesText, @NonNull TextView textViewMonthRidesValue,
        @NonNull TextView textViewMonthValue, @NonNull TextView textViewToday,
        @NonNull TextView textViewTodayDate, @NonNull TextView textViewTodayDeliveriesNumber,
        @NonNull TextView textViewTodayDeliveriesText,
        @NonNull TextView textViewTodayDeliveriesValue,
        @NonNull TextView textViewTodayReferralNumber,
        @NonNull TextView textViewTodayReferralText,
        @NonNull TextView textViewTodayReferralValue, @NonNull TextView textViewTodayRidesNumber,
        @NonNull TextView textViewTodayRidesText, @NonNull TextView textViewTodayRidesValue,
        @NonNull TextView textViewTodayValue, @NonNull TextView textViewWeek,
        @NonNull TextView textViewWeekDate, @NonNull TextView textViewWeekDeliveriesNumber,
        @NonNull TextView textViewWeekDeliveriesText,
        @NonNull TextView textViewWeekDeliveriesValue, @NonNull TextView textViewWeekReferralNumber,
        @NonNull TextView textViewWeekReferralText,
        @NonNull TextView textViewWeekReferralValue, @NonNull TextView textViewWeekRidesNumber,
        @NonNull TextView textViewWeekRidesText, @NonNull TextView textViewWeekRidesValue,
        @NonNull TextView textViewWeekValue, @NonNull TextView textViewYesterday,
        @NonNull TextView textViewYesterdayDate,
        @NonNull TextView textViewYesterdayDeliveriesNumber,
        @NonNull TextView textViewYesterdayDeliveriesValue,
        @NonNull TextView textViewYesterdayReferralNumber,
        @NonNull TextView textViewYesterdayReferralValue,
        @NonNull TextView textViewYesterdayRidesNumber,
        @NonNull TextView textViewYesterdayRidesValue, @NonNull TextView textViewYesterdayValue) {
        // Each assignment copies only a reference; the binding never searches the tree again. A
        // view that is later removed from or replaced in the hierarchy stays referenced by its
        // field for as long as the binding object is kept.
        this.rootView = rootView;
        this.relativeLayoutCurrentMonth = relativeLayoutCurrentMonth;
        this.relativeLayoutCurrentWeek = relativeLayoutCurrentWeek;
        this.relativeLayoutHeadDay = relativeLayoutHeadDay;
        this.relativeLayoutHeadMonth = relativeLayoutHeadMonth;
        this.relativeLayoutHeadMonthValue = relativeLayoutHeadMonthValue;
        this.relativeLayoutHeadValue = relativeLayoutHeadValue;
        this.relativeLayoutHeadWeek = relativeLayoutHeadWeek;
        this.relativeLayoutHeadWeekValue = relativeLayoutHeadWeekValue;
        this.relativeLayoutMonth = relativeLayoutMonth;
        this.relativeLayoutOrange = relativeLayoutOrange;
        // relativeLayoutRoot gets the same object as rootView above, so the two fields are aliases
        // and not two separate views.
        this.relativeLayoutRoot = relativeLayoutRoot;
        this.relativeLayoutToday = relativeLayoutToday;
        this.relativeLayoutWeek = relativeLayoutWeek;
        this.relativeLayoutYesterday = relativeLayoutYesterday;
        this.relativeLayoutgrey = relativeLayoutgrey;
        this.rlCurrenntMonthEarningsRides = rlCurrenntMonthEarningsRides;
        this.rlCurrenntWeekEarningsRides = rlCurrenntWeekEarningsRides;
        this.rlCurrentMonthEarningsDeliveries = rlCurrentMonthEarningsDeliveries;
        this.rlCurrentMonthEarningsReferrals = rlCurrentMonthEarningsReferrals;
        this.rlCurrentWeekEarningsDeliveries = rlCurrentWeekEarningsDeliveries;
        this.rlCurrentWeekEarningsReferrals = rlCurrentWeekEarningsReferrals;
        this.rlLCEarningsDeliveries = rlLCEarningsDeliveries;
        this.rlLCEarningsReferral = rlLCEarningsReferral;
        this.rlLCEarningsRides = rlLCEarningsRides;
        this.rlLCMEarningsDeliveries = rlLCMEarningsDeliveries;
        this.rlLCMEarningsReferral = rlLCMEarningsReferral;
        this.rlLCMEarningsRides = rlLCMEarningsRides;
        this.rlMonthEarningsDeliveries = rlMonthEarningsDeliveries;
        this.rlMonthEarningsReferrals = rlMonthEarningsReferrals;
        this.rlMonthEarningsRides = rlMonthEarningsRides;
        this.rlTYEarningsDeliveries = rlTYEarningsDeliveries;
        this.rlTYEarningsReferral = rlTYEarningsReferral;
        this.rlTYEarningsRides = rlTYEarningsRides;
        this.rlTodayEarningsDeliveries = rlTodayEarningsDeliveries;
        this.rlTodayEarningsReferral = rlTodayEarningsReferral;
        this.rlTodayEarningsRides = rlTodayEarningsRides;
        this.rlWeekEarningsDeliveries = rlWeekEarningsDeliveries;
        this.rlWeekEarningsReferrals = rlWeekEarningsReferrals;
        this.rlWeekEarningsRides = rlWeekEarningsRides;
        this.rlYesterdayEarningsDeliveries = rlYesterdayEarningsDeliveries;
        this.rlYesterdayEarningsReferral = rlYesterdayEarningsReferral;
        this.rlYesterdayEarningsRides = rlYesterdayEarningsRides;
        // From here on the TextView fields are set, in the same order as their declarations and as
        // the arguments bind passes. The order only matters for matching parameters to fields, not
        // for behaviour, since assignments have no side effects.
        this.textViewCondtion = textViewCondtion;
        this.textViewCurrentMonth = textViewCurrentMonth;
        this.textViewCurrentMonthDate = textViewCurrentMonthDate;
        this.textViewCurrentMonthDeliveriesNumber = textViewCurrentMonthDeliveriesNumber;
        this.textViewCurrentMonthDeliveriesValue = textViewCurrentMonthDeliveriesValue;
        this.textViewCurrentMonthReferralNumber = textViewCurrentMonthReferralNumber;
        this.textViewCurrentMonthReferralValue = textViewCurrentMonthReferralValue;
        this.textViewCurrentMonthRidesNumber = textViewCurrentMonthRidesNumber;
        this.textViewCurrentMonthRidesValue = textViewCurrentMonthRidesValue;
        this.textViewCurrentMonthValue = textViewCurrentMonthValue;
        this.textViewCurrentWeek = textViewCurrentWeek;
        this.textViewCurrentWeekDate = textViewCurrentWeekDate;
        this.textViewCurrentWeekDeliveriesNumber = textViewCurrentWeekDeliveriesNumber;
        this.textViewCurrentWeekDeliveriesValue = textViewCurrentWeekDeliveriesValue;
        this.textViewCurrentWeekReferralNumber = textViewCurrentWeekReferralNumber;
        this.textViewCurrentWeekReferralValue = textViewCurrentWeekReferralValue;
        this.textViewCurrentWeekRidesNumber = textViewCurrentWeekRidesNumber;
        this.textViewCurrentWeekRidesValue = textViewCurrentWeekRidesValue;
        this.textViewCurrentWeekValue = textViewCurrentWeekValue;
        this.textViewMonth = textViewMonth;
        this.textViewMonthDate = textViewMonthDate;
        this.textViewMonthDeliveriesNumber = textViewMonthDeliveriesNumber;
        this.textViewMonthDeliveriesText = textViewMonthDeliveriesText;
        this.textViewMonthDeliveriesValue = textViewMonthDeliveriesValue;
        this.textViewMonthReferralNumber = textViewMonthReferralNumber;
        this.textViewMonthReferralText = textViewMonthReferralText;
        this.textViewMonthReferralValue = textViewMonthReferralValue;
        this.textViewMonthRidesNumber = textViewMonthRidesNumber;
        this.textViewMonthRidesText = textViewMonthRidesText;
        this.textViewMonthRidesValue = textViewMonthRidesValue;
        this.textViewMonthValue = textViewMonthValue;
        this.textViewToday = textViewToday;
        this.textViewTodayDate = textViewTodayDate;
        this.textViewTodayDeliveriesNumber = textViewTodayDeliveriesNumber;
        this.textViewTodayDeliveriesText = textViewTodayDeliveriesText;
        this.textViewTodayDeliveriesValue = textViewTodayDeliveriesValue;
        this.textViewTodayReferralNumber = textViewTodayReferralNumber;
        this.textViewTodayReferralText = textViewTodayReferralText;
        this.textViewTodayReferralValue = textViewTodayReferralValue;
        this.textViewTodayRidesNumber = textViewTodayRidesNumber;
        this.textViewTodayRidesText = textViewTodayRidesText;
        this.textViewTodayRidesValue = textViewTodayRidesValue;
        this.textViewTodayValue = textViewTodayValue;
        this.textViewWeek = textViewWeek;
        this.textViewWeekDate = textViewWeekDate;
        this.textViewWeekDeliveriesNumber = textViewWeekDeliveriesNumber;
        this.textViewWeekDeliveriesText = textViewWeekDeliveriesText;
        this.textViewWeekDeliveriesValue = textViewWeekDeliveriesValue;
        this.textViewWeekReferralNumber = textViewWeekReferralNumber;
        this.textViewWeekReferralText = textViewWeekReferralText;
        this.textViewWeekReferralValue = textViewWeekReferralValue;
        this.textViewWeekRidesNumber = textViewWeekRidesNumber;
        this.textViewWeekRidesText = textViewWeekRidesText;
        this.textViewWeekRidesValue = textViewWeekRidesValue;
        this.textViewWeekValue = textViewWeekValue;
        this.textViewYesterday = textViewYesterday;
        this.textViewYesterdayDate = textViewYesterdayDate;
        this.textViewYesterdayDeliveriesNumber = textViewYesterdayDeliveriesNumber;
        this.textViewYesterdayDeliveriesValue = textViewYesterdayDeliveriesValue;
        this.textViewYesterdayReferralNumber = textViewYesterdayReferralNumber;
        this.textViewYesterdayReferralValue = textViewYesterdayReferralValue;
        this.textViewYesterdayRidesNumber = textViewYesterdayRidesNumber;
        this.textViewYesterdayRidesValue = textViewYesterdayRidesValue;
        this.textViewYesterdayValue = textViewYesterdayValue;
    }

    /**
     * Meets the ViewBinding contract. It declares RelativeLayout as its return type, narrower than
     * View, so callers needing layout-specific methods on the root need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the stored root unchanged. Every call gives the same instance, which is also the
        // one held in relativeLayoutRoot.
        return rootView;
    }

    /**
     * Convenience overload for callers with no parent. It delegates with a null parent and
     * attachToParent false, so the inflater has no parent from which to build layout params for
     * the root. The returned root is left detached, and the caller must add it to a view tree
     * itself.
     */
    @NonNull
    public static FragmentEarningsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, it is passed to the inflater so the root's layout attributes are
     * turned into params suited to that parent. When attachToParent is true, parent must be
     * non-null, because addView is called on it directly.
     */
    @NonNull
    public static FragmentEarningsNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching is wanted. With true, LayoutInflater would return
        // the parent rather than the inflated root, so bind would then search the parent's tree
        // and cast the parent to RelativeLayout. Passing false always yields the layout's own
        // root, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_earnings_new, parent, false);
        // The flag only decides whether addView runs; it does not change what is inflated or
        // bound.
        if (attachToParent) {
            // Runs before bind, so root is added to parent as its last child even when bind then
            // throws for a missing view. In that case the caller gets an exception, but the partly
            // usable root stays attached to parent.
            parent.addView(root);
        }
        // A freshly inflated root goes through the same checks as any view tree passed to bind
        // directly.
        return bind(root);
    }

    /**
     * Also usable on a view tree inflated elsewhere, as long as its root is a RelativeLayout that
     * contains every required id among its descendants. Each call builds a new binding, so calling
     * it twice on one tree gives two distinct objects that point at the same views.
     */
    @NonNull
    public static FragmentEarningsNewBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // The labeled block lets any failed lookup skip the return and reach the error path with a
        // single break. id keeps the last constant tried. Example: if relativeLayoutCurrentMonth
        // and relativeLayoutCurrentWeek are found but relativeLayoutHeadDay is not, id still holds
        // R.id.relativeLayoutHeadDay when the third check breaks, and that is the name reported.
        missingId: {
            // Each step assigns id before its lookup, so on a null the variable already names the
            // view that was being sought. Without this ordering, the message would name the
            // previous, successfully found view.
            id = R.id.relativeLayoutCurrentMonth;
            // findChildViewById is generic in its return type, so the result is cast to
            // RelativeLayout when assigned. A view that has this id but is of another class throws
            // ClassCastException right here, not the missing-view NullPointerException.
            RelativeLayout relativeLayoutCurrentMonth = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutCurrentMonth == null) {
                break missingId;
            }

            // Lookups run top to bottom, and the first null wins. If both
            // relativeLayoutCurrentWeek and textViewToday were missing, the message would name
            // relativeLayoutCurrentWeek only; after that was restored, the next run would report
            // textViewToday.
            id = R.id.relativeLayoutCurrentWeek;
            RelativeLayout relativeLayoutCurrentWeek = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutCurrentWeek == null) {
                break missingId;
            }

            id = R.id.relativeLayoutHeadDay;
            RelativeLayout relativeLayoutHeadDay = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutHeadDay == null) {
                break missingId;
            }

            id = R.id.relativeLayoutHeadMonth;
            RelativeLayout relativeLayoutHeadMonth = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutHeadMonth == null) {
                break missingId;
            }

            id = R.id.relativeLayoutHeadMonthValue;
            RelativeLayout relativeLayoutHeadMonthValue = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutHeadMonthValue == null) {
                break missingId;
            }

            id = R.id.relativeLayoutHeadValue;
            RelativeLayout relativeLayoutHeadValue = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutHeadValue == null) {
                break missingId;
            }

            id = R.id.relativeLayoutHeadWeek;
            RelativeLayout relativeLayoutHeadWeek = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutHeadWeek == null) {
                break missingId;
            }

            id = R.id.relativeLayoutHeadWeekValue;
            RelativeLayout relativeLayoutHeadWeekValue = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutHeadWeekValue == null) {
                break missingId;
            }

            id = R.id.relativeLayoutMonth;
            RelativeLayout relativeLayoutMonth = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutMonth == null) {
                break missingId;
            }

            // relativeLayoutOrange is the last container looked up before the root is read. The
            // cast on the next step therefore runs only after ten lookups have succeeded.
            id = R.id.relativeLayoutOrange;
            RelativeLayout relativeLayoutOrange = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutOrange == null) {
                break missingId;
            }

            // No id lookup and no null check here: the root itself becomes relativeLayoutRoot. If
            // the root is not a RelativeLayout, this cast throws ClassCastException. That
            // exception is not caught, so it bypasses the missing-id message entirely.
            RelativeLayout relativeLayoutRoot = (RelativeLayout) rootView;

            id = R.id.relativeLayoutToday;
            RelativeLayout relativeLayoutToday = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutToday == null) {
                break missingId;
            }

            id = R.id.relativeLayoutWeek;
            RelativeLayout relativeLayoutWeek = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutWeek == null) {
                break missingId;
            }

            id = R.id.relativeLayoutYesterday;
            RelativeLayout relativeLayoutYesterday = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutYesterday == null) {
                break missingId;
            }

            // Looked up by the exact constant R.id.relativeLayoutgrey. If the layout's id differs
            // even in letter case, this lookup fails to compile rather than returning null at run
            // time.
            id = R.id.relativeLayoutgrey;
            RelativeLayout relativeLayoutgrey = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutgrey == null) {
                break missingId;
            }

            // The id constant carries the Currenn spelling, so this lookup and the layout entry
            // must both keep it. Correcting only one side stops this code compiling.
            id = R.id.rlCurrenntMonthEarningsRides;
            RelativeLayout rlCurrenntMonthEarningsRides = ViewBindings.findChildViewById(rootView, id);
            if (rlCurrenntMonthEarningsRides == null) {
                break missingId;
            }

            id = R.id.rlCurrenntWeekEarningsRides;
            RelativeLayout rlCurrenntWeekEarningsRides = ViewBindings.findChildViewById(rootView, id);
            if (rlCurrenntWeekEarningsRides == null) {
                break missingId;
            }

            id = R.id.rlCurrentMonthEarningsDeliveries;
            RelativeLayout rlCurrentMonthEarningsDeliveries = ViewBindings.findChildViewById(rootView, id);
            if (rlCurrentMonthEarningsDeliveries == null) {
                break missingId;
            }

            id = R.id.rlCurrentMonthEarningsReferrals;
            RelativeLayout rlCurrentMonthEarningsReferrals = ViewBindings.findChildViewById(rootView, id);
            if (rlCurrentMonthEarningsReferrals == null) {
                break missingId;
            }

            id = R.id.rlCurrentWeekEarningsDeliveries;
            RelativeLayout rlCurrentWeekEarningsDeliveries = ViewBindings.findChildViewById(rootView, id);
            if (rlCurrentWeekEarningsDeliveries == null) {
                break missingId;
            }

            id = R.id.rlCurrentWeekEarningsReferrals;
            RelativeLayout rlCurrentWeekEarningsReferrals = ViewBindings.findChildViewById(rootView, id);
            if (rlCurrentWeekEarningsReferrals == null) {
                break missingId;
            }

            // First of the rlLC containers. The three rlLC and three rlLCM lookups follow back to
            // back, each with its own null check and break.
            id = R.id.rlLCEarningsDeliveries;
            RelativeLayout rlLCEarningsDeliveries = ViewBindings.findChildViewById(rootView, id);
            if (rlLCEarningsDeliveries == null) {
                break missingId;
            }

            id = R.id.rlLCEarningsReferral;
            RelativeLayout rlLCEarningsReferral = ViewBindings.findChildViewById(rootView, id);
            if (rlLCEarningsReferral == null) {
                break missingId;
            }

            id = R.id.rlLCEarningsRides;
            RelativeLayout rlLCEarningsRides = ViewBindings.findChildViewById(rootView, id);
            if (rlLCEarningsRides == null) {
                break missingId;
            }

            id = R.id.rlLCMEarningsDeliveries;
            RelativeLayout rlLCMEarningsDeliveries = ViewBindings.findChildViewById(rootView, id);
            if (rlLCMEarningsDeliveries == null) {
                break missingId;
            }

            id = R.id.rlLCMEarningsReferral;
            RelativeLayout rlLCMEarningsReferral = ViewBindings.findChildViewById(rootView, id);
            if (rlLCMEarningsReferral == null) {
                break missingId;
            }

            id = R.id.rlLCMEarningsRides;
            RelativeLayout rlLCMEarningsRides = ViewBindings.findChildViewById(rootView, id);
            if (rlLCMEarningsRides == null) {
                break missingId;
            }

            id = R.id.rlMonthEarningsDeliveries;
            RelativeLayout rlMonthEarningsDeliveries = ViewBindings.findChildViewById(rootView, id);
            if (rlMonthEarningsDeliveries == null) {
                break missingId;
            }

            id = R.id.rlMonthEarningsReferrals;
            RelativeLayout rlMonthEarningsReferrals = ViewBindings.findChildViewById(rootView, id);
            if (rlMonthEarningsReferrals == null) {
                break missingId;
            }

            id = R.id.rlMonthEarningsRides;
            RelativeLayout rlMonthEarningsRides = ViewBindings.findChildViewById(rootView, id);
            if (rlMonthEarningsRides == null) {
                break missingId;
            }

            // The rlTY lookups come after the Month set and before the Today set, in the same
            // order as the field declarations.
            id = R.id.rlTYEarningsDeliveries;
            RelativeLayout rlTYEarningsDeliveries = ViewBindings.findChildViewById(rootView, id);
            if (rlTYEarningsDeliveries == null) {
                break missingId;
            }

            id = R.id.rlTYEarningsReferral;
            RelativeLayout rlTYEarningsReferral = ViewBindings.findChildViewById(rootView, id);
            if (rlTYEarningsReferral == null) {
                break missingId;
            }

            id = R.id.rlTYEarningsRides;
            RelativeLayout rlTYEarningsRides = ViewBindings.findChildViewById(rootView, id);
            if (rlTYEarningsRides == null) {
                break missingId;
            }

            id = R.id.rlTodayEarningsDeliveries;
            RelativeLayout rlTodayEarningsDeliveries = ViewBindings.findChildViewById(rootView, id);
            if (rlTodayEarningsDeliveries == null) {
                break missingId;
            }

            id = R.id.rlTodayEarningsReferral;
            RelativeLayout rlTodayEarningsReferral = ViewBindings.findChildViewById(rootView, id);
            if (rlTodayEarningsReferral == null) {
                break missingId;
            }

            id = R.id.rlTodayEarningsRides;
            RelativeLayout rlTodayEarningsRides = ViewBindings.findChildViewById(rootView, id);
            if (rlTodayEarningsRides == null) {
                break missingId;
            }

            id = R.id.rlWeekEarningsDeliveries;
            RelativeLayout rlWeekEarningsDeliveries = ViewBindings.findChildViewById(rootView, id);
            if (rlWeekEarningsDeliveries == null) {
                break missingId;
            }

            id = R.id.rlWeekEarningsReferrals;
            RelativeLayout rlWeekEarningsReferrals = ViewBindings.findChildViewById(rootView, id);
            if (rlWeekEarningsReferrals == null) {
                break missingId;
            }

            id = R.id.rlWeekEarningsRides;
            RelativeLayout rlWeekEarningsRides = ViewBindings.findChildViewById(rootView, id);
            if (rlWeekEarningsRides == null) {
                break missingId;
            }

            id = R.id.rlYesterdayEarningsDeliveries;
            RelativeLayout rlYesterdayEarningsDeliveries = ViewBindings.findChildViewById(rootView, id);
            if (rlYesterdayEarningsDeliveries == null) {
                break missingId;
            }

            id = R.id.rlYesterdayEarningsReferral;
            RelativeLayout rlYesterdayEarningsReferral = ViewBindings.findChildViewById(rootView, id);
            if (rlYesterdayEarningsReferral == null) {
                break missingId;
            }

            // Last of the 41 RelativeLayout lookups. After it, any break names a TextView id
            // instead.
            id = R.id.rlYesterdayEarningsRides;
            RelativeLayout rlYesterdayEarningsRides = ViewBindings.findChildViewById(rootView, id);
            if (rlYesterdayEarningsRides == null) {
                break missingId;
            }

            // The TextView lookups start here. A view with a matching id that is a TextView
            // subclass passes the assignment; any other view class fails with ClassCastException.
            id = R.id.textViewCondtion;
            TextView textViewCondtion = ViewBindings.findChildViewById(rootView, id);
            if (textViewCondtion == null) {
                break missingId;
            }

            // Start of the nine CurrentMonth lookups. A null for any one of them ends bind with
            // that view's id, and the later groups are not checked.
            id = R.id.textViewCurrentMonth;
            TextView textViewCurrentMonth = ViewBindings.findChildViewById(rootView, id);
            if (textViewCurrentMonth == null) {
                break missingId;
            }

            id = R.id.textViewCurrentMonthDate;
            TextView textViewCurrentMonthDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewCurrentMonthDate == null) {
                break missingId;
            }

            id = R.id.textViewCurrentMonthDeliveriesNumber;
            TextView textViewCurrentMonthDeliveriesNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewCurrentMonthDeliveriesNumber == null) {
                break missingId;
            }

            id = R.id.textViewCurrentMonthDeliveriesValue;
            TextView textViewCurrentMonthDeliveriesValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewCurrentMonthDeliveriesValue == null) {
                break missingId;
            }

            id = R.id.textViewCurrentMonthReferralNumber;
            TextView textViewCurrentMonthReferralNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewCurrentMonthReferralNumber == null) {
                break missingId;
            }

            id = R.id.textViewCurrentMonthReferralValue;
            TextView textViewCurrentMonthReferralValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewCurrentMonthReferralValue == null) {
                break missingId;
            }

            id = R.id.textViewCurrentMonthRidesNumber;
            TextView textViewCurrentMonthRidesNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewCurrentMonthRidesNumber == null) {
                break missingId;
            }

            id = R.id.textViewCurrentMonthRidesValue;
            TextView textViewCurrentMonthRidesValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewCurrentMonthRidesValue == null) {
                break missingId;
            }

            id = R.id.textViewCurrentMonthValue;
            TextView textViewCurrentMonthValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewCurrentMonthValue == null) {
                break missingId;
            }

            // Start of the nine CurrentWeek lookups, in the same member order as CurrentMonth.
            id = R.id.textViewCurrentWeek;
            TextView textViewCurrentWeek = ViewBindings.findChildViewById(rootView, id);
            if (textViewCurrentWeek == null) {
                break missingId;
            }

            id = R.id.textViewCurrentWeekDate;
            TextView textViewCurrentWeekDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewCurrentWeekDate == null) {
                break missingId;
            }

            id = R.id.textViewCurrentWeekDeliveriesNumber;
            TextView textViewCurrentWeekDeliveriesNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewCurrentWeekDeliveriesNumber == null) {
                break missingId;
            }

            id = R.id.textViewCurrentWeekDeliveriesValue;
            TextView textViewCurrentWeekDeliveriesValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewCurrentWeekDeliveriesValue == null) {
                break missingId;
            }

            id = R.id.textViewCurrentWeekReferralNumber;
            TextView textViewCurrentWeekReferralNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewCurrentWeekReferralNumber == null) {
                break missingId;
            }

            id = R.id.textViewCurrentWeekReferralValue;
            TextView textViewCurrentWeekReferralValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewCurrentWeekReferralValue == null) {
                break missingId;
            }

            id = R.id.textViewCurrentWeekRidesNumber;
            TextView textViewCurrentWeekRidesNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewCurrentWeekRidesNumber == null) {
                break missingId;
            }

            id = R.id.textViewCurrentWeekRidesValue;
            TextView textViewCurrentWeekRidesValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewCurrentWeekRidesValue == null) {
                break missingId;
            }

            id = R.id.textViewCurrentWeekValue;
            TextView textViewCurrentWeekValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewCurrentWeekValue == null) {
                break missingId;
            }

            // Start of the twelve Month lookups. This is the first group whose checks include Text
            // labels.
            id = R.id.textViewMonth;
            TextView textViewMonth = ViewBindings.findChildViewById(rootView, id);
            if (textViewMonth == null) {
                break missingId;
            }

            id = R.id.textViewMonthDate;
            TextView textViewMonthDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewMonthDate == null) {
                break missingId;
            }

            id = R.id.textViewMonthDeliveriesNumber;
            TextView textViewMonthDeliveriesNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewMonthDeliveriesNumber == null) {
                break missingId;
            }

            // textViewMonthDeliveriesText is required like every other view. A layout that drops
            // these labels would make bind throw here, even though the Number and Value views are
            // present.
            id = R.id.textViewMonthDeliveriesText;
            TextView textViewMonthDeliveriesText = ViewBindings.findChildViewById(rootView, id);
            if (textViewMonthDeliveriesText == null) {
                break missingId;
            }

            id = R.id.textViewMonthDeliveriesValue;
            TextView textViewMonthDeliveriesValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewMonthDeliveriesValue == null) {
                break missingId;
            }

            id = R.id.textViewMonthReferralNumber;
            TextView textViewMonthReferralNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewMonthReferralNumber == null) {
                break missingId;
            }

            id = R.id.textViewMonthReferralText;
            TextView textViewMonthReferralText = ViewBindings.findChildViewById(rootView, id);
            if (textViewMonthReferralText == null) {
                break missingId;
            }

            id = R.id.textViewMonthReferralValue;
            TextView textViewMonthReferralValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewMonthReferralValue == null) {
                break missingId;
            }

            id = R.id.textViewMonthRidesNumber;
            TextView textViewMonthRidesNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewMonthRidesNumber == null) {
                break missingId;
            }

            id = R.id.textViewMonthRidesText;
            TextView textViewMonthRidesText = ViewBindings.findChildViewById(rootView, id);
            if (textViewMonthRidesText == null) {
                break missingId;
            }

            id = R.id.textViewMonthRidesValue;
            TextView textViewMonthRidesValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewMonthRidesValue == null) {
                break missingId;
            }

            id = R.id.textViewMonthValue;
            TextView textViewMonthValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewMonthValue == null) {
                break missingId;
            }

            // Start of the twelve Today lookups. Their order matches the Month group: heading,
            // Date, then Number, Text and Value for Deliveries, Referral and Rides, then Value.
            id = R.id.textViewToday;
            TextView textViewToday = ViewBindings.findChildViewById(rootView, id);
            if (textViewToday == null) {
                break missingId;
            }

            id = R.id.textViewTodayDate;
            TextView textViewTodayDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewTodayDate == null) {
                break missingId;
            }

            id = R.id.textViewTodayDeliveriesNumber;
            TextView textViewTodayDeliveriesNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewTodayDeliveriesNumber == null) {
                break missingId;
            }

            id = R.id.textViewTodayDeliveriesText;
            TextView textViewTodayDeliveriesText = ViewBindings.findChildViewById(rootView, id);
            if (textViewTodayDeliveriesText == null) {
                break missingId;
            }

            id = R.id.textViewTodayDeliveriesValue;
            TextView textViewTodayDeliveriesValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewTodayDeliveriesValue == null) {
                break missingId;
            }

            id = R.id.textViewTodayReferralNumber;
            TextView textViewTodayReferralNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewTodayReferralNumber == null) {
                break missingId;
            }

            id = R.id.textViewTodayReferralText;
            TextView textViewTodayReferralText = ViewBindings.findChildViewById(rootView, id);
            if (textViewTodayReferralText == null) {
                break missingId;
            }

            id = R.id.textViewTodayReferralValue;
            TextView textViewTodayReferralValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewTodayReferralValue == null) {
                break missingId;
            }

            id = R.id.textViewTodayRidesNumber;
            TextView textViewTodayRidesNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewTodayRidesNumber == null) {
                break missingId;
            }

            id = R.id.textViewTodayRidesText;
            TextView textViewTodayRidesText = ViewBindings.findChildViewById(rootView, id);
            if (textViewTodayRidesText == null) {
                break missingId;
            }

            id = R.id.textViewTodayRidesValue;
            TextView textViewTodayRidesValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewTodayRidesValue == null) {
                break missingId;
            }

            id = R.id.textViewTodayValue;
            TextView textViewTodayValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewTodayValue == null) {
                break missingId;
            }

            // Start of the twelve Week lookups, the last group to include Text labels.
            id = R.id.textViewWeek;
            TextView textViewWeek = ViewBindings.findChildViewById(rootView, id);
            if (textViewWeek == null) {
                break missingId;
            }

            id = R.id.textViewWeekDate;
            TextView textViewWeekDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewWeekDate == null) {
                break missingId;
            }

            id = R.id.textViewWeekDeliveriesNumber;
            TextView textViewWeekDeliveriesNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewWeekDeliveriesNumber == null) {
                break missingId;
            }

            id = R.id.textViewWeekDeliveriesText;
            TextView textViewWeekDeliveriesText = ViewBindings.findChildViewById(rootView, id);
            if (textViewWeekDeliveriesText == null) {
                break missingId;
            }

            id = R.id.textViewWeekDeliveriesValue;
            TextView textViewWeekDeliveriesValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewWeekDeliveriesValue == null) {
                break missingId;
            }

            id = R.id.textViewWeekReferralNumber;
            TextView textViewWeekReferralNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewWeekReferralNumber == null) {
                break missingId;
            }

            id = R.id.textViewWeekReferralText;
            TextView textViewWeekReferralText = ViewBindings.findChildViewById(rootView, id);
            if (textViewWeekReferralText == null) {
                break missingId;
            }

            id = R.id.textViewWeekReferralValue;
            TextView textViewWeekReferralValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewWeekReferralValue == null) {
                break missingId;
            }

            id = R.id.textViewWeekRidesNumber;
            TextView textViewWeekRidesNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewWeekRidesNumber == null) {
                break missingId;
            }

            id = R.id.textViewWeekRidesText;
            TextView textViewWeekRidesText = ViewBindings.findChildViewById(rootView, id);
            if (textViewWeekRidesText == null) {
                break missingId;
            }

            id = R.id.textViewWeekRidesValue;
            TextView textViewWeekRidesValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewWeekRidesValue == null) {
                break missingId;
            }

            id = R.id.textViewWeekValue;
            TextView textViewWeekValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewWeekValue == null) {
                break missingId;
            }

            // Start of the nine Yesterday lookups, without Text labels, matching the CurrentMonth
            // shape.
            id = R.id.textViewYesterday;
            TextView textViewYesterday = ViewBindings.findChildViewById(rootView, id);
            if (textViewYesterday == null) {
                break missingId;
            }

            id = R.id.textViewYesterdayDate;
            TextView textViewYesterdayDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewYesterdayDate == null) {
                break missingId;
            }

            id = R.id.textViewYesterdayDeliveriesNumber;
            TextView textViewYesterdayDeliveriesNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewYesterdayDeliveriesNumber == null) {
                break missingId;
            }

            id = R.id.textViewYesterdayDeliveriesValue;
            TextView textViewYesterdayDeliveriesValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewYesterdayDeliveriesValue == null) {
                break missingId;
            }

            id = R.id.textViewYesterdayReferralNumber;
            TextView textViewYesterdayReferralNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewYesterdayReferralNumber == null) {
                break missingId;
            }

            id = R.id.textViewYesterdayReferralValue;
            TextView textViewYesterdayReferralValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewYesterdayReferralValue == null) {
                break missingId;
            }

            id = R.id.textViewYesterdayRidesNumber;
            TextView textViewYesterdayRidesNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewYesterdayRidesNumber == null) {
                break missingId;
            }

            id = R.id.textViewYesterdayRidesValue;
            TextView textViewYesterdayRidesValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewYesterdayRidesValue == null) {
                break missingId;
            }

            // Last check. Reaching the return below means all 105 lookups found views of the right
            // classes and the root cast succeeded.
            id = R.id.textViewYesterdayValue;
            TextView textViewYesterdayValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewYesterdayValue == null) {
                break missingId;
            }

            // The first and twelfth arguments are both the root cast to RelativeLayout. The rest
            // follow the constructor's order exactly. The compiler checks only their types, not
            // whether each name lines up with the matching parameter.
            return new FragmentEarningsNewBinding((RelativeLayout) rootView,
                    relativeLayoutCurrentMonth, relativeLayoutCurrentWeek, relativeLayoutHeadDay,
                    relativeLayoutHeadMonth, relativeLayoutHeadMonthValue, relativeLayoutHeadValue,
                    relativeLayoutHeadWeek, relativeLayoutHeadWeekValue, relativeLayoutMonth,
                    relativeLayoutOrange, relativeLayoutRoot, relativeLayoutToday,
                    relativeLayoutWeek, relativeLayoutYesterday, relativeLayoutgrey,
                    rlCurrenntMonthEarningsRides, rlCurrenntWeekEarningsRides,
                    rlCurrentMonthEarningsDeliveries, rlCurrentMonthEarningsReferrals,
                    rlCurrentWeekEarningsDeliveries, rlCurrentWeekEarningsReferrals,
                    rlLCEarningsDeliveries, rlLCEarningsReferral, rlLCEarningsRides,
                    rlLCMEarningsDeliveries, rlLCMEarningsReferral, rlLCMEarningsRides,
                    rlMonthEarningsDeliveries, rlMonthEarningsReferrals, rlMonthEarningsRides,
                    rlTYEarningsDeliveries, rlTYEarningsReferral, rlTYEarningsRides,
                    rlTodayEarningsDeliveries, rlTodayEarningsReferral, rlTodayEarningsRides,
                    rlWeekEarningsDeliveries, rlWeekEarningsReferrals, rlWeekEarningsRides,
                    rlYesterdayEarningsDeliveries, rlYesterdayEarningsReferral,
                    rlYesterdayEarningsRides, textViewCondtion, textViewCurrentMonth,
                    textViewCurrentMonthDate, textViewCurrentMonthDeliveriesNumber,
                    textViewCurrentMonthDeliveriesValue, textViewCurrentMonthReferralNumber,
                    textViewCurrentMonthReferralValue, textViewCurrentMonthRidesNumber,
                    textViewCurrentMonthRidesValue, textViewCurrentMonthValue, textViewCurrentWeek,
                    textViewCurrentWeekDate, textViewCurrentWeekDeliveriesNumber,
                    textViewCurrentWeekDeliveriesValue, textViewCurrentWeekReferralNumber,
                    textViewCurrentWeekReferralValue, textViewCurrentWeekRidesNumber,
                    textViewCurrentWeekRidesValue, textViewCurrentWeekValue, textViewMonth,
                    textViewMonthDate, textViewMonthDeliveriesNumber, textViewMonthDeliveriesText,
                    textViewMonthDeliveriesValue, textViewMonthReferralNumber,
                    textViewMonthReferralText, textViewMonthReferralValue, textViewMonthRidesNumber,
                    textViewMonthRidesText, textViewMonthRidesValue, textViewMonthValue,
                    textViewToday, textViewTodayDate, textViewTodayDeliveriesNumber,
                    textViewTodayDeliveriesText, textViewTodayDeliveriesValue,
                    textViewTodayReferralNumber, textViewTodayReferralText,
                    textViewTodayReferralValue, textViewTodayRidesNumber, textViewTodayRidesText,
                    textViewTodayRidesValue, textViewTodayValue, textViewWeek, textViewWeekDate,
                    textViewWeekDeliveriesNumber, textViewWeekDeliveriesText,
                    textViewWeekDeliveriesValue, textViewWeekReferralNumber,
                    textViewWeekReferralText, textViewWeekReferralValue, textViewWeekRidesNumber,
                    textViewWeekRidesText, textViewWeekRidesValue, textViewWeekValue,
                    textViewYesterday, textViewYesterdayDate, textViewYesterdayDeliveriesNumber,
                    textViewYesterdayDeliveriesValue, textViewYesterdayReferralNumber,
                    textViewYesterdayReferralValue, textViewYesterdayRidesNumber,
                    textViewYesterdayRidesValue, textViewYesterdayValue);
        }
        // Reached only through a break, so id holds the constant whose lookup returned null.
        // getResourceName gives the package:type/entry form. In the HeadDay example, the text
        // therefore ends with :id/relativeLayoutHeadDay after the package name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller of the @NonNull bind never holds a binding
        // with absent views. Nothing in this class catches the exception; it reaches whoever
        // called bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
