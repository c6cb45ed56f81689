/*
 * Binds the dialog_ringtone_selection layout to typed fields: cancel and OK CustomButtonViews, a
 * message text and a RecyclerView of ringtones, with the LinearLayout root also exposed as rl1.
 * inflate creates the tree and hands its root to bind. bind finds the four child views by id,
 * fails with a NullPointerException naming the first missing one, and otherwise returns one
 * immutable binding. Callers use that binding to attach an adapter to the list and handle the two
 * buttons.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;
import product.clicklabs.mivevex.driver.utils.CustomButtonView;

public final class DialogRingtoneSelectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomButtonView btnCancel;

    @NonNull
    public final CustomButtonView btnOk;

    /**
     * Filled by bind with the root itself rather than by id lookup, so rl1 and getRoot are one
     * view.
     */
    @NonNull
    public final LinearLayout rl1;

    @NonNull
    public final RecyclerView rvRingtones;

    @NonNull
    public final TextView tvMessage;

    private DialogRingtoneSelectionBinding(@NonNull LinearLayout rootView,
            @NonNull CustomButtonView btnCancel, @NonNull CustomButtonView btnOk,
            @NonNull LinearLayout rl1, @NonNull RecyclerView rvRingtones,
            @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.rl1 = rl1;
        this.rvRingtones = rvRingtones;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRingtoneSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root comes back detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRingtoneSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; false makes inflate return the layout root,
        // which bind needs instead of the parent.
        View root = inflater.inflate(R.layout.dialog_ringtone_selection, parent, false);
        // Needs a non-null parent when the flag is true, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRingtoneSelectionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Breaking out of this labeled block carries the id of the failed lookup to the error path
        // below.
        missingId: {
            id = R.id.btnCancel;
            // The view found under this id is cast to CustomButtonView; if no view below the root
            // has the id, null sends control to the error path.
            CustomButtonView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOk;
            CustomButtonView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            // The root is cast directly because searching below it cannot return the root; a
            // non-LinearLayout root throws ClassCastException here.
            LinearLayout rl1 = (LinearLayout) rootView;

            id = R.id.rvRingtones;
            RecyclerView rvRingtones = ViewBindings.findChildViewById(rootView, id);
            if (rvRingtones == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            return new DialogRingtoneSelectionBinding((LinearLayout) rootView, btnCancel, btnOk,
                    rl1, rvRingtones, tvMessage);
        }
        // getResourceName yields the full id name, such as one ending in "id/rvRingtones", for the
        // thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
