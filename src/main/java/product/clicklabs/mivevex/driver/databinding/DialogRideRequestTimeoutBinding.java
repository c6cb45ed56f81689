/*
 * Binds the dialog_ride_request_timeout layout to typed fields: a heading, a message, a
 * CustomTextVeiw and a value text inside a LinearLayout, with the RelativeLayout root also exposed
 * as rv. Both inflate overloads end in bind. bind finds five views by id below the root, takes rv
 * from the root itself, and then either returns the complete binding or throws a
 * NullPointerException naming the first id it could not find. Callers then set the timeout text
 * and value through the public fields of that one instance.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.CustomTextVeiw;

public final class DialogRideRequestTimeoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout rl1;

    /**
     * Assigned from the root by bind, not looked up by id, so it is the same view getRoot returns.
     */
    @NonNull
    public final RelativeLayout rv;

    @NonNull
    public final TextView textHead;

    @NonNull
    public final TextView textMessage;

    /**
     * Declared as the project's CustomTextVeiw type; the view under this id must be assignable to
     * it, or the lookup's cast fails.
     */
    @NonNull
    public final CustomTextVeiw timeOutText;

    @NonNull
    public final TextView timeOutValue;

    /**
     * Private; only bind creates instances, once every view has been checked.
     */
    private DialogRideRequestTimeoutBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout rl1, @NonNull RelativeLayout rv, @NonNull TextView textHead,
            @NonNull TextView textMessage, @NonNull CustomTextVeiw timeOutText,
            @NonNull TextView timeOutValue) {
        this.rootView = rootView;
        this.rl1 = rl1;
        this.rv = rv;
        this.textHead = textHead;
        this.textMessage = textMessage;
        this.timeOutText = timeOutText;
        this.timeOutValue = timeOutValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRideRequestTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRideRequestTimeoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent and false, inflate returns the layout root itself; attaching happens
        // separately so bind always receives that root.
        View root = inflater.inflate(R.layout.dialog_ride_request_timeout, parent, false);
        // Attaching requires a non-null parent; a null one makes addView throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRideRequestTimeoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup records its id first, so breaking out of this block leaves id holding the
        // failed one; checks run in field order.
        missingId: {
            id = R.id.rl1;
            LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
            if (rl1 == null) {
                break missingId;
            }

            // The root is cast directly because the lookup searches only below it; this step sets
            // no id, so the error path stays correct for the lookups around it.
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

            id = R.id.timeOutText;
            CustomTextVeiw timeOutText = ViewBindings.findChildViewById(rootView, id);
            if (timeOutText == null) {
                break missingId;
            }

            id = R.id.timeOutValue;
            TextView timeOutValue = ViewBindings.findChildViewById(rootView, id);
            if (timeOutValue == null) {
                break missingId;
            }

            return new DialogRideRequestTimeoutBinding((RelativeLayout) rootView, rl1, rv, textHead,
                    textMessage, timeOutText, timeOutValue);
        }
        // Turns the int id into its resource name, for example one ending in "id/timeOutValue",
        // and the throw keeps a partly filled binding from reaching the caller.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
