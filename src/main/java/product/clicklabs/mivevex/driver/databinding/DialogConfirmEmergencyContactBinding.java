/*
 * Binds the emergency-contact confirmation dialog's layout to typed view references. inflate
 * builds the view tree and hands its root to bind. bind looks up each required child by id and
 * fails fast, naming the id, if any is absent. A successful bind returns a holder whose final
 * public fields point at the heading, message, phone-number entry, country-code views, close icon
 * and OK button, so callers set text and listeners through them instead of repeated lookups. The
 * layout's root must be a RelativeLayout, which is exposed both by getRoot and as rv.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class DialogConfirmEmergencyContactBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; it is the same object as the public rv
     * field.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final ImageView close;

    @NonNull
    public final EditText editTextPhoneNumber;

    @NonNull
    public final RelativeLayout linearLayoutInner;

    @NonNull
    public final LinearLayout llCountryCode;

    @NonNull
    public final LinearLayout rl1;

    @NonNull
    public final RelativeLayout rlPhone;

    /**
     * Not found by id: bind fills it by casting the root itself, so rv and getRoot always return
     * one view.
     */
    @NonNull
    public final RelativeLayout rv;

    @NonNull
    public final TextView textHead;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final TextView tvCountryCode;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found; nothing reassigns these fields afterwards.
     */
    private DialogConfirmEmergencyContactBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
                                                 @NonNull ImageView close, @NonNull EditText editTextPhoneNumber,
                                                 @NonNull RelativeLayout linearLayoutInner,
                                                 @NonNull LinearLayout llCountryCode, @NonNull LinearLayout rl1,
                                                 @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rv,
                                                 @NonNull TextView textHead, @NonNull TextView textMessage,
                                                 @NonNull TextView tvCountryCode) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.close = close;
        this.editTextPhoneNumber = editTextPhoneNumber;
        this.linearLayoutInner = linearLayoutInner;
        this.llCountryCode = llCountryCode;
        this.rl1 = rl1;
        this.rlPhone = rlPhone;
        this.rv = rv;
        this.textHead = textHead;
        this.textMessage = textMessage;
        this.tvCountryCode = tvCountryCode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container from which to build layout params for the
     * root; use the three-argument form when the view must size against a parent.
     */
    @NonNull
    public static DialogConfirmEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the call returns the inflated root rather than the parent. A
        // given parent only supplies layout params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.dialog_confirm_emergency_contact, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmEmergencyContactBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Labeled block: a failed lookup breaks out to the throw below with id still holding the
        // view that was not found, and reaching the return means all were found.
        missingId: {
            id = R.id.btnOk;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.editTextPhoneNumber;
            EditText editTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (editTextPhoneNumber == null) {
                break missingId;
            }

            id = R.id.linearLayoutInner;
            RelativeLayout linearLayoutInner = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutInner == null) {
                break missingId;
            }

            id = R.id.llCountryCode;
            LinearLayout llCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (llCountryCode == null) {
                break missingId;
            }

            id = R.id.rl1;
            LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
            if (rl1 == null) {
                break missingId;
            }

            id = R.id.rlPhone;
            RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
            if (rlPhone == null) {
                break missingId;
            }

            // The root doubles as rv; the cast throws ClassCastException if the layout's root is
            // not a RelativeLayout. id is left unchanged because this step needs no lookup.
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

            id = R.id.tvCountryCode;
            TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryCode == null) {
                break missingId;
            }

            return new DialogConfirmEmergencyContactBinding((RelativeLayout) rootView, btnOk, close,
                    editTextPhoneNumber, linearLayoutInner, llCountryCode, rl1, rlPhone, rv, textHead,
                    textMessage, tvCountryCode);
        }
        // Example: if textHead is missing, id equals R.id.textHead and getResourceName yields the
        // qualified form "<package>:id/textHead", which ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
