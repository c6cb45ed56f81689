/*
 * Gives typed access to the views of the activity_manual_ride layout, with the toolbar wrapped in
 * its own nested binding. The inflate overloads build the tree from the layout and hand its root
 * to bind. bind looks up nine children by id in a fixed order and returns an instance only when
 * all are found. Otherwise it throws, naming the first missing id. The private constructor is
 * reached only from bind, so every field is set once and is non-null.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ActivityManualRideBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final View backgroundPhone;

    @NonNull
    public final Button btnRequestManualRide;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final EditText edtPhoneNo;

    @NonNull
    public final TextView labelDescriptionManualRide;

    @NonNull
    public final Space space;

    /**
     * Holds a binding for the toolbar view rather than the raw view, so the toolbar's children are
     * reached through this object.
     */
    @NonNull
    public final ActivityToolbarBinding toolbar;

    @NonNull
    public final AppCompatTextView tvCountryCode;

    @NonNull
    public final AppCompatTextView tvLabel;

    private ActivityManualRideBinding(@NonNull CoordinatorLayout rootView,
                                      @NonNull View backgroundPhone, @NonNull Button btnRequestManualRide,
                                      @NonNull ConstraintLayout container, @NonNull EditText edtPhoneNo,
                                      @NonNull TextView labelDescriptionManualRide, @NonNull Space space,
                                      @NonNull ActivityToolbarBinding toolbar,
                                      @NonNull AppCompatTextView tvCountryCode,
                                      @NonNull AppCompatTextView tvLabel) {
        this.rootView = rootView;
        this.backgroundPhone = backgroundPhone;
        this.btnRequestManualRide = btnRequestManualRide;
        this.container = container;
        this.edtPhoneNo = edtPhoneNo;
        this.labelDescriptionManualRide = labelDescriptionManualRide;
        this.space = space;
        this.toolbar = toolbar;
        this.tvCountryCode = tvCountryCode;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManualRideBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given here, so the root gets no layout parameters from a container and is
        // not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManualRideBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; parent only shapes the layout
        // parameters, and attaching happens below. Passing true with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_manual_ride, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManualRideBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks to the code after this block with id still set to the failed id.
        // Views listed after the failed one are never looked up.
        missingId: {
            id = R.id.backgroundPhone;
            View backgroundPhone = ViewBindings.findChildViewById(rootView, id);
            if (backgroundPhone == null) {
                break missingId;
            }

            id = R.id.btnRequestManualRide;
            Button btnRequestManualRide = ViewBindings.findChildViewById(rootView, id);
            if (btnRequestManualRide == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.edtPhoneNo;
            EditText edtPhoneNo = ViewBindings.findChildViewById(rootView, id);
            if (edtPhoneNo == null) {
                break missingId;
            }

            id = R.id.labelDescriptionManualRide;
            TextView labelDescriptionManualRide = ViewBindings.findChildViewById(rootView, id);
            if (labelDescriptionManualRide == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Fetched as a plain View because it is handed to ActivityToolbarBinding.bind instead
            // of being stored directly.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs before tvCountryCode and tvLabel are checked, and nothing here catches what
            // that call throws. If it throws, it does so ahead of any missing-id error for the
            // last two views.
            ActivityToolbarBinding binding_toolbar = ActivityToolbarBinding.bind(toolbar);

            id = R.id.tvCountryCode;
            AppCompatTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryCode == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a CoordinatorLayout.
            return new ActivityManualRideBinding((CoordinatorLayout) rootView, backgroundPhone,
                    btnRequestManualRide, container, edtPhoneNo, labelDescriptionManualRide, space,
                    binding_toolbar, tvCountryCode, tvLabel);
        }
        // Builds the message from the resource name of the id that failed, not its raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
