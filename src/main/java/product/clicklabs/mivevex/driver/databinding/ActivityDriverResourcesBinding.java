/*
 * Wraps the views of the activity_driver_resources layout: four text views, four plain views and
 * the root RelativeLayout. inflate builds the tree from that layout and passes the root to bind.
 * bind resolves each id below the root in turn and either returns a binding with all references
 * filled or throws, naming the first id it could not find. All references are final and assigned
 * once in the private constructor.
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

public final class ActivityDriverResourcesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Set from the root itself in bind, not by id lookup, so it refers to the same RelativeLayout
     * as getRoot.
     */
    @NonNull
    public final RelativeLayout relative;

    @NonNull
    public final TextView textViewResource;

    @NonNull
    public final TextView textViewSupport;

    @NonNull
    public final TextView textViewTraining;

    @NonNull
    public final TextView tvBrandingImages;

    /**
     * Typed as plain View, so any view class may carry this id without a cast failure in bind; the
     * same holds for the three View fields below.
     */
    @NonNull
    public final View vBranding;

    @NonNull
    public final View vResources;

    @NonNull
    public final View vSupport;

    @NonNull
    public final View vTraining;

    private ActivityDriverResourcesBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout relative, @NonNull TextView textViewResource,
            @NonNull TextView textViewSupport, @NonNull TextView textViewTraining,
            @NonNull TextView tvBrandingImages, @NonNull View vBranding, @NonNull View vResources,
            @NonNull View vSupport, @NonNull View vTraining) {
        this.rootView = rootView;
        this.relative = relative;
        this.textViewResource = textViewResource;
        this.textViewSupport = textViewSupport;
        this.textViewTraining = textViewTraining;
        this.tvBrandingImages = tvBrandingImages;
        this.vBranding = vBranding;
        this.vResources = vResources;
        this.vSupport = vSupport;
        this.vTraining = vTraining;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDriverResourcesBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDriverResourcesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params for the root here. Attaching is done
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_driver_resources, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The tree is complete and, if requested, attached before the lookups run.
        return bind(root);
    }

    @NonNull
    public static ActivityDriverResourcesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // First step of the block and not a lookup: a root that is not a RelativeLayout throws
            // ClassCastException before any id is checked.
            RelativeLayout relative = (RelativeLayout) rootView;

            id = R.id.textViewResource;
            TextView textViewResource = ViewBindings.findChildViewById(rootView, id);
            if (textViewResource == null) {
                break missingId;
            }

            id = R.id.textViewSupport;
            TextView textViewSupport = ViewBindings.findChildViewById(rootView, id);
            if (textViewSupport == null) {
                break missingId;
            }

            id = R.id.textViewTraining;
            TextView textViewTraining = ViewBindings.findChildViewById(rootView, id);
            if (textViewTraining == null) {
                break missingId;
            }

            id = R.id.tvBrandingImages;
            TextView tvBrandingImages = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandingImages == null) {
                break missingId;
            }

            // From here on the lookups expect plain Views, so only an absent view, not its class,
            // can stop binding.
            id = R.id.vBranding;
            View vBranding = ViewBindings.findChildViewById(rootView, id);
            if (vBranding == null) {
                break missingId;
            }

            id = R.id.vResources;
            View vResources = ViewBindings.findChildViewById(rootView, id);
            if (vResources == null) {
                break missingId;
            }

            id = R.id.vSupport;
            View vSupport = ViewBindings.findChildViewById(rootView, id);
            if (vSupport == null) {
                break missingId;
            }

            id = R.id.vTraining;
            View vTraining = ViewBindings.findChildViewById(rootView, id);
            if (vTraining == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the root fills both the private root
            // and relative.
            return new ActivityDriverResourcesBinding((RelativeLayout) rootView, relative,
                    textViewResource, textViewSupport, textViewTraining, tvBrandingImages, vBranding,
                    vResources, vSupport, vTraining);
        }
        // id names the first missing view in lookup order. For example, with all text views
        // present but vBranding absent, the message ends in id/vBranding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
