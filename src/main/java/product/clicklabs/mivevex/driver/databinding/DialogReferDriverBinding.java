/*
 * Binds the dialog_refer_driver layout, a RelativeLayout root holding fourteen named views, to
 * typed public fields. Inflation goes through one of the inflate overloads and always ends in
 * bind. bind resolves thirteen views by id under the root and takes the fourteenth, relative, as
 * the root itself. It either returns a binding with every field set or throws a
 * NullPointerException naming the first id that was not found. The two name and phone edit texts,
 * the country code text, the refer button and the back image are all fields of the same instance,
 * so code that reads the form and code that handles clicks share one binding.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class DialogReferDriverBinding implements ViewBinding {
    /**
     * Holds the same object as the public field relative; getRoot returns this one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton buttonRefer;

    @NonNull
    public final AppCompatEditText editTextName;

    @NonNull
    public final AppCompatEditText editTextPhone;

    @NonNull
    public final AppCompatImageView imageViewBack;

    @NonNull
    public final AppCompatImageView ivC2DReferralImage;

    @NonNull
    public final AppCompatImageView ivCall;

    @NonNull
    public final LinearLayoutCompat linearLayoutMain;

    /**
     * Not looked up by id: bind fills it with the root view cast to RelativeLayout, so it and
     * getRoot refer to one view.
     */
    @NonNull
    public final RelativeLayout relative;

    @NonNull
    public final RelativeLayout rlDriverName;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatTextView textViewCameAcross;

    @NonNull
    public final AppCompatTextView textViewScroll;

    @NonNull
    public final AppCompatTextView textViewTitle;

    @NonNull
    public final AppCompatTextView tvC2DReferralMessage;

    /**
     * A plain TextView, unlike the AppCompat text views around it; the view with this id in the
     * layout must be assignable to TextView.
     */
    @NonNull
    public final TextView tvCountryCode;

    /**
     * Private; instances come only from bind, once all views have been found.
     */
    private DialogReferDriverBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton buttonRefer, @NonNull AppCompatEditText editTextName,
            @NonNull AppCompatEditText editTextPhone, @NonNull AppCompatImageView imageViewBack,
            @NonNull AppCompatImageView ivC2DReferralImage, @NonNull AppCompatImageView ivCall,
            @NonNull LinearLayoutCompat linearLayoutMain, @NonNull RelativeLayout relative,
            @NonNull RelativeLayout rlDriverName, @NonNull ScrollView scrollView,
            @NonNull AppCompatTextView textViewCameAcross, @NonNull AppCompatTextView textViewScroll,
            @NonNull AppCompatTextView textViewTitle, @NonNull AppCompatTextView tvC2DReferralMessage,
            @NonNull TextView tvCountryCode) {
        this.rootView = rootView;
        this.buttonRefer = buttonRefer;
        this.editTextName = editTextName;
        this.editTextPhone = editTextPhone;
        this.imageViewBack = imageViewBack;
        this.ivC2DReferralImage = ivC2DReferralImage;
        this.ivCall = ivCall;
        this.linearLayoutMain = linearLayoutMain;
        this.relative = relative;
        this.rlDriverName = rlDriverName;
        this.scrollView = scrollView;
        this.textViewCameAcross = textViewCameAcross;
        this.textViewScroll = textViewScroll;
        this.textViewTitle = textViewTitle;
        this.tvC2DReferralMessage = tvC2DReferralMessage;
        this.tvCountryCode = tvCountryCode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReferDriverBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller receives a detached root
        // with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReferDriverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent but with false still returns the layout root, not the
        // parent; attaching is done by hand below so bind always gets that root.
        View root = inflater.inflate(R.layout.dialog_refer_driver, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReferDriverBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block gives each failed check one exit; id is set before every lookup, so
        // after a break it names exactly the view that was missing.
        missingId: {
            id = R.id.buttonRefer;
            // Searches the views below rootView for the id and returns null if none matches; the
            // match is cast to AppCompatButton.
            AppCompatButton buttonRefer = ViewBindings.findChildViewById(rootView, id);
            if (buttonRefer == null) {
                break missingId;
            }

            id = R.id.editTextName;
            AppCompatEditText editTextName = ViewBindings.findChildViewById(rootView, id);
            if (editTextName == null) {
                break missingId;
            }

            id = R.id.editTextPhone;
            AppCompatEditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
            if (editTextPhone == null) {
                break missingId;
            }

            id = R.id.imageViewBack;
            AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBack == null) {
                break missingId;
            }

            id = R.id.ivC2DReferralImage;
            AppCompatImageView ivC2DReferralImage = ViewBindings.findChildViewById(rootView, id);
            if (ivC2DReferralImage == null) {
                break missingId;
            }

            id = R.id.ivCall;
            AppCompatImageView ivCall = ViewBindings.findChildViewById(rootView, id);
            if (ivCall == null) {
                break missingId;
            }

            // This id is looked up as a LinearLayoutCompat; a view of an unrelated type under that
            // id fails the cast rather than returning null.
            id = R.id.linearLayoutMain;
            LinearLayoutCompat linearLayoutMain = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutMain == null) {
                break missingId;
            }

            // The root can't be found by searching below itself, so it is cast directly; no id is
            // set here, and the later checks go on with the next id.
            RelativeLayout relative = (RelativeLayout) rootView;

            id = R.id.rlDriverName;
            RelativeLayout rlDriverName = ViewBindings.findChildViewById(rootView, id);
            if (rlDriverName == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.textViewCameAcross;
            AppCompatTextView textViewCameAcross = ViewBindings.findChildViewById(rootView, id);
            if (textViewCameAcross == null) {
                break missingId;
            }

            id = R.id.textViewScroll;
            AppCompatTextView textViewScroll = ViewBindings.findChildViewById(rootView, id);
            if (textViewScroll == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = R.id.tvC2DReferralMessage;
            AppCompatTextView tvC2DReferralMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvC2DReferralMessage == null) {
                break missingId;
            }

            // Last lookup; if the country code view is missing, the message names tvCountryCode
            // even when every earlier view was found.
            id = R.id.tvCountryCode;
            TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryCode == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as relative, and both fields end
            // up pointing at the same RelativeLayout.
            return new DialogReferDriverBinding((RelativeLayout) rootView, buttonRefer, editTextName,
                    editTextPhone, imageViewBack, ivC2DReferralImage, ivCall, linearLayoutMain,
                    relative, rlDriverName, scrollView, textViewCameAcross, textViewScroll,
                    textViewTitle, tvC2DReferralMessage, tvCountryCode);
        }
        // getResourceName gives the id's full name, for example one ending in "id/editTextPhone"
        // when the phone field is absent; throwing here means no binding with null fields ever
        // reaches the caller.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
