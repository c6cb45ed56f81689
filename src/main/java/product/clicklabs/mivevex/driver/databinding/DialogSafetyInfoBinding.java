/*
 * Binds the dialog_safety_info layout to typed fields: cancel and OK buttons, a picture, a title
 * and a RecyclerView of safety options under a RelativeLayout root. Both inflate overloads build
 * the tree and call bind. bind looks up all five views by id and throws a NullPointerException
 * naming the first missing one, or returns a binding whose fields are all set. Unlike the other
 * dialog bindings, no field here is the root itself, so the root is reachable only through
 * getRoot.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class DialogSafetyInfoBinding implements ViewBinding {
    /**
     * The only reference to the root view; no public field duplicates it, so callers must use
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnOk;

    @NonNull
    public final ImageView ivPicture;

    @NonNull
    public final RecyclerView rvSafetyOptions;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so every instance passes through bind's null checks first.
     */
    private DialogSafetyInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnOk,
            @NonNull ImageView ivPicture, @NonNull RecyclerView rvSafetyOptions,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.ivPicture = ivPicture;
        this.rvSafetyOptions = rvSafetyOptions;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSafetyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSafetyInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets it supply layout params while inflate still returns
        // the layout root that bind expects.
        View root = inflater.inflate(R.layout.dialog_safety_info, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSafetyInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup sets id before it runs, so a break from this block tells the error path
        // which view was absent; with several absent, the first in field order is named.
        missingId: {
            id = R.id.btnCancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOk;
            AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.ivPicture;
            // A plain ImageView is expected under this id; a view of an incompatible type fails
            // the cast instead of being treated as missing.
            ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivPicture == null) {
                break missingId;
            }

            id = R.id.rvSafetyOptions;
            RecyclerView rvSafetyOptions = ViewBindings.findChildViewById(rootView, id);
            if (rvSafetyOptions == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all five views exist; the root is then cast to RelativeLayout,
            // which throws ClassCastException for any other root type.
            return new DialogSafetyInfoBinding((RelativeLayout) rootView, btnCancel, btnOk,
                    ivPicture, rvSafetyOptions, tvTitle);
        }
        // Maps the failing id to its resource name, for example one ending in
        // "id/rvSafetyOptions", for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
