/*
 * Holds typed references to the views of the activity_driver_leaderboard layout, so callers can
 * reach them without doing their own lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds each required child by id and builds the instance only when
 * all of them are present; otherwise it throws, naming the first missing id. The object only
 * carries final references set once in the private constructor, so the only order it needs is
 * inflating or binding before use.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ActivityDriverLeaderboardBinding implements ViewBinding {
    /**
     * Root of the inflated tree. The same object is also exposed as linearLayoutRoot, because bind
     * fills that field with the root itself.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout linearLayoutContainer;

    /**
     * Not found by id: bind fills it with the root view cast to LinearLayout, so it is the same
     * object getRoot returns.
     */
    @NonNull
    public final LinearLayout linearLayoutRoot;

    @NonNull
    public final ListView listViewDriverLB;

    @NonNull
    public final RelativeLayout relativeLayoutPositionBottom;

    @NonNull
    public final TextView textViewDaily;

    @NonNull
    public final TextView textViewMonthlyValue;

    @NonNull
    public final TextView textViewNoRides;

    @NonNull
    public final TextView textViewPositionBottom;

    @NonNull
    public final TextView textViewPositionTop;

    @NonNull
    public final TextView textViewPositions;

    @NonNull
    public final TextView textViewWeekly;

    /**
     * Private, so instances come only from bind, which passes views it has already found; the
     * constructor only stores them.
     */
    private ActivityDriverLeaderboardBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout linearLayoutContainer, @NonNull LinearLayout linearLayoutRoot,
            @NonNull ListView listViewDriverLB, @NonNull RelativeLayout relativeLayoutPositionBottom,
            @NonNull TextView textViewDaily, @NonNull TextView textViewMonthlyValue,
            @NonNull TextView textViewNoRides, @NonNull TextView textViewPositionBottom,
            @NonNull TextView textViewPositionTop, @NonNull TextView textViewPositions,
            @NonNull TextView textViewWeekly) {
        this.rootView = rootView;
        this.linearLayoutContainer = linearLayoutContainer;
        this.linearLayoutRoot = linearLayoutRoot;
        this.listViewDriverLB = listViewDriverLB;
        this.relativeLayoutPositionBottom = relativeLayoutPositionBottom;
        this.textViewDaily = textViewDaily;
        this.textViewMonthlyValue = textViewMonthlyValue;
        this.textViewNoRides = textViewNoRides;
        this.textViewPositionBottom = textViewPositionBottom;
        this.textViewPositionTop = textViewPositionTop;
        this.textViewPositions = textViewPositions;
        this.textViewWeekly = textViewWeekly;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDriverLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and is left detached
        // for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDriverLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for the
        // root from the parent without adding it; adding happens separately below. When
        // attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_driver_leaderboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so the lookups see the same tree either way.
        return bind(root);
    }

    @NonNull
    public static ActivityDriverLeaderboardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup writes its id into id before searching, so a break leaves id holding the id
        // of the first missing view. The lookups run in field order: with linearLayoutContainer
        // present but listViewDriverLB absent, id ends as R.id.listViewDriverLB.
        missingId: {
            id = R.id.linearLayoutContainer;
            LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutContainer == null) {
                break missingId;
            }

            // The root itself fills this field. The cast throws ClassCastException if the root is
            // not a LinearLayout, after the first lookup and before any later one.
            LinearLayout linearLayoutRoot = (LinearLayout) rootView;

            id = R.id.listViewDriverLB;
            ListView listViewDriverLB = ViewBindings.findChildViewById(rootView, id);
            if (listViewDriverLB == null) {
                break missingId;
            }

            id = R.id.relativeLayoutPositionBottom;
            RelativeLayout relativeLayoutPositionBottom = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutPositionBottom == null) {
                break missingId;
            }

            id = R.id.textViewDaily;
            TextView textViewDaily = ViewBindings.findChildViewById(rootView, id);
            if (textViewDaily == null) {
                break missingId;
            }

            id = R.id.textViewMonthlyValue;
            TextView textViewMonthlyValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewMonthlyValue == null) {
                break missingId;
            }

            id = R.id.textViewNoRides;
            TextView textViewNoRides = ViewBindings.findChildViewById(rootView, id);
            if (textViewNoRides == null) {
                break missingId;
            }

            id = R.id.textViewPositionBottom;
            TextView textViewPositionBottom = ViewBindings.findChildViewById(rootView, id);
            if (textViewPositionBottom == null) {
                break missingId;
            }

            id = R.id.textViewPositionTop;
            TextView textViewPositionTop = ViewBindings.findChildViewById(rootView, id);
            if (textViewPositionTop == null) {
                break missingId;
            }

            id = R.id.textViewPositions;
            TextView textViewPositions = ViewBindings.findChildViewById(rootView, id);
            if (textViewPositions == null) {
                break missingId;
            }

            id = R.id.textViewWeekly;
            TextView textViewWeekly = ViewBindings.findChildViewById(rootView, id);
            if (textViewWeekly == null) {
                break missingId;
            }

            // Reached only when every lookup found a view; rootView is cast again for the private
            // root field.
            return new ActivityDriverLeaderboardBinding((LinearLayout) rootView, linearLayoutContainer,
                    linearLayoutRoot, listViewDriverLB, relativeLayoutPositionBottom, textViewDaily,
                    textViewMonthlyValue, textViewNoRides, textViewPositionBottom, textViewPositionTop,
                    textViewPositions, textViewWeekly);
        }
        // getResourceName turns the numeric id into its full name, e.g.
        // <package>:id/textViewWeekly, so the message names the layout entry rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
