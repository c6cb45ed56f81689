/*
 * Binds a three-button dialog layout to typed references: heading, message, an inner container,
 * and cancel, neutral and OK buttons. inflate builds the views and passes the root to bind. bind
 * finds every child by id in a fixed order and either returns an immutable holder or throws a
 * NullPointerException naming the first absent id. The root must be a RelativeLayout and is
 * exposed both by getRoot and as rv.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.CustomButtonView;

public final class DialogCustomThreeButtonsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as CustomButtonView, unlike the two plain Buttons, so the view with this id must be
     * that class or the lookup's assignment throws ClassCastException.
     */
    @NonNull
    public final CustomButtonView btnCancel;

    @NonNull
    public final Button btnNeutral;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final RelativeLayout innerRl;

    @NonNull
    public final LinearLayout rl1;

    /**
     * The root itself, filled by a cast in bind rather than by an id lookup.
     */
    @NonNull
    public final RelativeLayout rv;

    @NonNull
    public final TextView textHead;

    @NonNull
    public final TextView textMessage;

    /**
     * Private, so each instance comes from bind after every view was found.
     */
    private DialogCustomThreeButtonsBinding(@NonNull RelativeLayout rootView,
                                            @NonNull CustomButtonView btnCancel, @NonNull Button btnNeutral,
                                            @NonNull Button btnOk, @NonNull RelativeLayout innerRl,
                                            @NonNull LinearLayout rl1, @NonNull RelativeLayout rv,
                                            @NonNull TextView textHead, @NonNull TextView textMessage) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnNeutral = btnNeutral;
        this.btnOk = btnOk;
        this.innerRl = innerRl;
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
    public static DialogCustomThreeButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the inflater has no container from which to build the root's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomThreeButtonsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value; attaching is done separately below.
        View root = inflater.inflate(R.layout.dialog_custom_three_buttons, parent, false);
        // A true attachToParent needs a non-null parent, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomThreeButtonsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Any failed lookup breaks to the throw after this block with id holding the missing
        // view's id.
        missingId: {
            // Checked first, so a cancel button of the wrong class or missing is found before any
            // other view is looked at.
            id = R.id.btnCancel;
            CustomButtonView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnNeutral;
            Button btnNeutral = ViewBindings.findChildViewById(rootView, id);
            if (btnNeutral == null) {
                break missingId;
            }

            id = R.id.btnOk;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.innerRl;
            RelativeLayout innerRl = ViewBindings.findChildViewById(rootView, id);
            if (innerRl == null) {
                break missingId;
            }

            id = R.id.rl1;
            LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
            if (rl1 == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a RelativeLayout; id keeps
            // its previous value.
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

            return new DialogCustomThreeButtonsBinding((RelativeLayout) rootView, btnCancel, btnNeutral,
                    btnOk, innerRl, rl1, rv, textHead, textMessage);
        }
        // Example: with innerRl absent, id equals R.id.innerRl and the message ends
        // "<package>:id/innerRl".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
