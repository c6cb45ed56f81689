/*
 * Gives typed access to the root RelativeLayout of the activity_new_earnings layout and its one
 * looked-up child, rlContainer. The inflate overloads build the tree and pass its root to bind,
 * which fills an instance or throws with the resource name of rlContainer's id if it is missing.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ActivityNewEarningsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout relative;

    @NonNull
    public final RelativeLayout rlContainer;

    private ActivityNewEarningsBinding(@NonNull RelativeLayout rootView,
                                       @NonNull RelativeLayout relative,
                                       @NonNull RelativeLayout rlContainer) {
        this.rootView = rootView;
        this.relative = relative;
        this.rlContainer = rlContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewEarningsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewEarningsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_new_earnings, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewEarningsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The relative field is the root itself, taken by cast without a lookup. It throws
            // ClassCastException if the root is not a RelativeLayout. id is still unassigned here,
            // but no break can happen before it is set.
            RelativeLayout relative = (RelativeLayout) rootView;

            id = R.id.rlContainer;
            RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlContainer == null) {
                break missingId;
            }

            // The root is passed twice, so relative and getRoot return the same view.
            return new ActivityNewEarningsBinding((RelativeLayout) rootView, relative, rlContainer);
        }
        // Only a missing rlContainer can lead here, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
