/*
 * Binds a one-button alert dialog's layout with an image to typed references: heading, message,
 * alert image and OK button. inflate creates the views and hands the root to bind. bind finds each
 * child by id and either returns an immutable holder or throws a NullPointerException naming the
 * first missing id. The root must be a RelativeLayout and is exposed both through getRoot and as
 * rv.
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

public final class DialogCustomOneButtonImageBinding implements ViewBinding {
    /**
     * Root of the inflated tree; the same object as the public rv.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final ImageView imageViewAlert;

    @NonNull
    public final LinearLayout rl1;

    @NonNull
    public final RelativeLayout rv;

    @NonNull
    public final TextView textHead;

    @NonNull
    public final TextView textMessage;

    /**
     * Private, so instances only come from bind, after each view was confirmed present.
     */
    private DialogCustomOneButtonImageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
                                              @NonNull ImageView imageViewAlert, @NonNull LinearLayout rl1,
                                              @NonNull RelativeLayout rv, @NonNull TextView textHead,
                                              @NonNull TextView textMessage) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.imageViewAlert = imageViewAlert;
        this.rl1 = rl1;
        this.rv = rv;
        this.textHead = textHead;
        this.textMessage = textMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomOneButtonImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container from which to build the root's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomOneButtonImageBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // false keeps the inflated root as the return value even when a parent is given; the
        // parent then only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_custom_one_button_image, parent, false);
        // True requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomOneButtonImageBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // A failed lookup jumps past the return to the throw, leaving id on the missing view.
        missingId: {
            id = R.id.btnOk;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            // Checked in order after btnOk, so when both are missing only btnOk is reported.
            id = R.id.imageViewAlert;
            ImageView imageViewAlert = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAlert == null) {
                break missingId;
            }

            id = R.id.rl1;
            LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
            if (rl1 == null) {
                break missingId;
            }

            // The root is cast directly; a layout whose root is not a RelativeLayout makes this
            // throw ClassCastException.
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

            return new DialogCustomOneButtonImageBinding((RelativeLayout) rootView, btnOk, imageViewAlert,
                    rl1, rv, textHead, textMessage);
        }
        // Example: a missing imageViewAlert gives the message ending
        // "<package>:id/imageViewAlert".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
