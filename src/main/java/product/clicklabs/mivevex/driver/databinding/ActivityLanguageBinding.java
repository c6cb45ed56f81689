/*
 * Gives typed access to the views of the activity_language layout, so callers skip repeated id
 * lookups. Both inflate overloads build the view tree from that layout and pass its root to bind.
 * bind resolves each required child by id and returns a filled instance, or throws with the name
 * of the first id it could not find. getRoot and the relative field return the same LinearLayout.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ActivityLanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView listView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout relative;

    @NonNull
    public final TextView textViewInfoDisplay;

    private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
                                    @NonNull ProgressBar progressBar, @NonNull LinearLayout relative,
                                    @NonNull TextView textViewInfoDisplay) {
        this.rootView = rootView;
        this.listView = listView;
        this.progressBar = progressBar;
        this.relative = relative;
        this.textViewInfoDisplay = textViewInfoDisplay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater, so parent only supplies layout parameters and
        // the addView below does the attaching. A true attachToParent with a null parent fails at
        // addView with a NullPointerException.
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block to the throw while id still holds the
        // id that failed. For example, a missing progressBar leaves id at R.id.progressBar, and
        // textViewInfoDisplay is never looked up.
        missingId: {
            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // No lookup is done here, because this field is the root itself; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout relative = (LinearLayout) rootView;

            id = R.id.textViewInfoDisplay;
            TextView textViewInfoDisplay = ViewBindings.findChildViewById(rootView, id);
            if (textViewInfoDisplay == null) {
                break missingId;
            }

            return new ActivityLanguageBinding((LinearLayout) rootView, listView, progressBar, relative,
                    textViewInfoDisplay);
        }
        // Reached only through a break, and turns the numeric id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
