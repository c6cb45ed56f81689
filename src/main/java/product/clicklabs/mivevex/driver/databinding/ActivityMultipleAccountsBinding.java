/*
 * Gives typed access to the views of the activity_multiple_accounts layout. The inflate overloads
 * build the tree from that layout and pass its root to bind. bind resolves eight children by id in
 * a fixed order and takes the relative field straight from the root. It returns an instance when
 * all are found and otherwise throws with the first missing id's resource name. The fields are
 * final, and each is set only through the private constructor that bind calls.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ActivityMultipleAccountsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView listViewPreviousAccounts;

    /**
     * A child found by id, unlike relative below, which is the root LinearLayout itself.
     */
    @NonNull
    public final LinearLayout mainLinear;

    /**
     * Same object as rootView and as the value getRoot returns.
     */
    @NonNull
    public final LinearLayout relative;

    @NonNull
    public final RelativeLayout relativeLayoutMailUs;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView textViewContactUs;

    @NonNull
    public final TextView textViewLikeToCreate;

    @NonNull
    public final TextView textViewMailUs;

    @NonNull
    public final TextView textViewMultipleAccountsCreated;

    @NonNull
    public final TextView textViewPleaseLogin;

    private ActivityMultipleAccountsBinding(@NonNull LinearLayout rootView,
                                            @NonNull ListView listViewPreviousAccounts,
                                            @NonNull LinearLayout mainLinear, @NonNull LinearLayout relative,
                                            @NonNull RelativeLayout relativeLayoutMailUs,
                                            @NonNull ScrollView scrollView, @NonNull TextView textViewContactUs,
                                            @NonNull TextView textViewLikeToCreate,
                                            @NonNull TextView textViewMailUs,
                                            @NonNull TextView textViewMultipleAccountsCreated,
                                            @NonNull TextView textViewPleaseLogin) {
        this.rootView = rootView;
        this.listViewPreviousAccounts = listViewPreviousAccounts;
        this.mainLinear = mainLinear;
        this.relative = relative;
        this.relativeLayoutMailUs = relativeLayoutMailUs;
        this.scrollView = scrollView;
        this.textViewContactUs = textViewContactUs;
        this.textViewLikeToCreate = textViewLikeToCreate;
        this.textViewMailUs = textViewMailUs;
        this.textViewMultipleAccountsCreated = textViewMultipleAccountsCreated;
        this.textViewPleaseLogin = textViewPleaseLogin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMultipleAccountsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given a container's layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMultipleAccountsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach; parent only shapes the layout parameters, and
        // attaching is done explicitly below.
        View root = inflater.inflate(R.layout.activity_multiple_accounts, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMultipleAccountsBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id still naming the failed view, and every lookup after it
        // is skipped. For example, a missing textViewMailUs makes the message name
        // R.id.textViewMailUs, and the two text views after it are never looked up.
        missingId: {
            id = R.id.listViewPreviousAccounts;
            ListView listViewPreviousAccounts = ViewBindings.findChildViewById(rootView, id);
            if (listViewPreviousAccounts == null) {
                break missingId;
            }

            id = R.id.mainLinear;
            LinearLayout mainLinear = ViewBindings.findChildViewById(rootView, id);
            if (mainLinear == null) {
                break missingId;
            }

            // Taken from the root by cast instead of a lookup, so no break is possible here. The
            // cast throws ClassCastException if the root is not a LinearLayout.
            LinearLayout relative = (LinearLayout) rootView;

            id = R.id.relativeLayoutMailUs;
            RelativeLayout relativeLayoutMailUs = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutMailUs == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.textViewContactUs;
            TextView textViewContactUs = ViewBindings.findChildViewById(rootView, id);
            if (textViewContactUs == null) {
                break missingId;
            }

            id = R.id.textViewLikeToCreate;
            TextView textViewLikeToCreate = ViewBindings.findChildViewById(rootView, id);
            if (textViewLikeToCreate == null) {
                break missingId;
            }

            id = R.id.textViewMailUs;
            TextView textViewMailUs = ViewBindings.findChildViewById(rootView, id);
            if (textViewMailUs == null) {
                break missingId;
            }

            id = R.id.textViewMultipleAccountsCreated;
            TextView textViewMultipleAccountsCreated = ViewBindings.findChildViewById(rootView, id);
            if (textViewMultipleAccountsCreated == null) {
                break missingId;
            }

            id = R.id.textViewPleaseLogin;
            TextView textViewPleaseLogin = ViewBindings.findChildViewById(rootView, id);
            if (textViewPleaseLogin == null) {
                break missingId;
            }

            // rootView is passed twice, as the root and as relative, so both fields refer to the
            // same view.
            return new ActivityMultipleAccountsBinding((LinearLayout) rootView, listViewPreviousAccounts,
                    mainLinear, relative, relativeLayoutMailUs, scrollView, textViewContactUs,
                    textViewLikeToCreate, textViewMailUs, textViewMultipleAccountsCreated,
                    textViewPleaseLogin);
        }
        // Reached only after a break; getResourceName converts the failed numeric id into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
