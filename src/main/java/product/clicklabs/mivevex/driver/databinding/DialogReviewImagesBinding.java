/*
 * Binds the dialog_review_images layout to typed fields: a close image, a like/share count text
 * and a ViewPager, with the RelativeLayout root also exposed as rlRoot. inflate builds the tree
 * and passes its root to bind. bind finds the three child views by id and throws a
 * NullPointerException naming the first missing one, or returns the filled binding.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import product.clicklabs.mivevex.driver.R;

public final class DialogReviewImagesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * Not found by id: bind assigns the root view itself, so rlRoot and getRoot are the same
     * object.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TextView tvLikeShareCount;

    @NonNull
    public final ViewPager vpImages;

    private DialogReviewImagesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
            @NonNull RelativeLayout rlRoot, @NonNull TextView tvLikeShareCount,
            @NonNull ViewPager vpImages) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rlRoot = rlRoot;
        this.tvLikeShareCount = tvLikeShareCount;
        this.vpImages = vpImages;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReviewImagesBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached root with no parent layout params; the caller decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReviewImagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here; with false the returned view is
        // the layout root, which bind requires.
        View root = inflater.inflate(R.layout.dialog_review_images, parent, false);
        // parent must be non-null when attaching, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReviewImagesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup jumps out of this block with id still set to the id that failed, so the
        // error below can name it.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // Cast rather than searched, because the lookup helper only searches views below the
            // root; the cast throws ClassCastException if the root is not a RelativeLayout.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.tvLikeShareCount;
            TextView tvLikeShareCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeShareCount == null) {
                break missingId;
            }

            id = R.id.vpImages;
            ViewPager vpImages = ViewBindings.findChildViewById(rootView, id);
            if (vpImages == null) {
                break missingId;
            }

            return new DialogReviewImagesBinding((RelativeLayout) rootView, ivClose, rlRoot,
                    tvLikeShareCount, vpImages);
        }
        // Converts the failing id to its resource name, such as one ending in "id/vpImages", for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
