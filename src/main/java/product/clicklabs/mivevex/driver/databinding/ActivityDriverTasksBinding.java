/*
 * Binds the activity_driver_tasks layout: a ConstraintLayout root holding a RecyclerView and a top
 * bar found under layout_top_bar. inflate creates the tree and hands the root to bind. bind finds
 * both children by id, passes the top bar view to LayoutTopBarBinding.bind, and throws naming the
 * missing id if either view is absent.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ActivityDriverTasksBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Stored as the LayoutTopBarBinding built from the view found under layout_top_bar, not as
     * that view.
     */
    @NonNull
    public final LayoutTopBarBinding layoutTopBar;

    @NonNull
    public final RecyclerView rvTasks;

    private ActivityDriverTasksBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutTopBarBinding layoutTopBar, @NonNull RecyclerView rvTasks) {
        this.rootView = rootView;
        this.layoutTopBar = layoutTopBar;
        this.rvTasks = rvTasks;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDriverTasksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDriverTasksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only; attaching is done by addView below, so
        // attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.activity_driver_tasks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDriverTasksBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The id is layout_top_bar while the field is layoutTopBar. A missing view stops
            // binding before LayoutTopBarBinding.bind is called.
            id = R.id.layout_top_bar;
            View layoutTopBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopBar == null) {
                break missingId;
            }
            // Runs only once the view is known to exist; anything it throws propagates before
            // rvTasks is looked up.
            LayoutTopBarBinding binding_layoutTopBar = LayoutTopBarBinding.bind(layoutTopBar);

            id = R.id.rvTasks;
            RecyclerView rvTasks = ViewBindings.findChildViewById(rootView, id);
            if (rvTasks == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after both lookups, so a wrong root
            // class is the last failure to show.
            return new ActivityDriverTasksBinding((ConstraintLayout) rootView, binding_layoutTopBar,
                    rvTasks);
        }
        // id still holds whichever of the two lookups failed, so the message names layout_top_bar
        // or rvTasks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
