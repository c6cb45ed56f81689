/*
 * Binds a one-button dialog layout to typed references: heading, message, OK button, and a tour
 * area made of a container, its text and a close icon. inflate creates the views and passes the
 * root to bind. bind looks up each child by id and either builds an immutable holder or throws a
 * NullPointerException naming the first absent id. The root must be a RelativeLayout; it is both
 * returned by getRoot and stored as rv.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class DialogCustomOneButtonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnOk;

    /**
     * Bound from the layout id cross_tour; underscore ids map to camelCase fields, as do
     * tour_layout and tour_textView.
     */
    @NonNull
    public final ImageView crossTour;

    @NonNull
    public final LinearLayout rl1;

    /**
     * Same object as the root, set by a cast in bind rather than found by id.
     */
    @NonNull
    public final RelativeLayout rv;

    @NonNull
    public final TextView textHead;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final RelativeLayout tourLayout;

    @NonNull
    public final TextView tourTextView;

    /**
     * Private, so every instance passes through bind's checks first; the fields are final.
     */
    private DialogCustomOneButtonBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
                                         @NonNull ImageView crossTour, @NonNull LinearLayout rl1,
                                         @NonNull RelativeLayout rv, @NonNull TextView textHead,
                                         @NonNull TextView textMessage, @NonNull RelativeLayout tourLayout,
                                         @NonNull TextView tourTextView) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.crossTour = crossTour;
        this.rl1 = rl1;
        this.rv = rv;
        this.textHead = textHead;
        this.textMessage = textMessage;
        this.tourLayout = tourLayout;
        this.tourTextView = tourTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the inflater has no container from which to build the root's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomOneButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Passing false keeps the return value as the inflated root; attaching, if asked, happens
        // next.
        View root = inflater.inflate(R.layout.dialog_custom_one_button, parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomOneButtonBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Breaking out of this block skips the return and reaches the throw, with id naming the
        // lookup that failed.
        missingId: {
            id = R.id.btnOk;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            // A missing view is reported by its layout id, so this case names cross_tour, not
            // crossTour.
            id = R.id.cross_tour;
            ImageView crossTour = ViewBindings.findChildViewById(rootView, id);
            if (crossTour == null) {
                break missingId;
            }

            id = R.id.rl1;
            LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
            if (rl1 == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a RelativeLayout; id is not
            // touched because nothing is looked up.
            RelativeLayout rv = (RelativeLayout) rootView;

            id = R.id.textHead;
            TextView textHead = ViewBindings.findChildViewById(rootView, id);
            if (textHead == null) {
                break missingId;
            }

            id = R.id.textMessage;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            id = R.id.tour_layout;
            RelativeLayout tourLayout = ViewBindings.findChildViewById(rootView, id);
            if (tourLayout == null) {
                break missingId;
            }

            id = R.id.tour_textView;
            TextView tourTextView = ViewBindings.findChildViewById(rootView, id);
            if (tourTextView == null) {
                break missingId;
            }

            return new DialogCustomOneButtonBinding((RelativeLayout) rootView, btnOk, crossTour, rl1, rv,
                    textHead, textMessage, tourLayout, tourTextView);
        }
        // Example: if tour_textView is absent, the message ends with "<package>:id/tour_textView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
