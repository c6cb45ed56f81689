/*
 * Binds the views of the activity_splash_new layout, rooted at a LinearLayout, to typed final
 * fields: buttons, image views, text views, layouts, a Spinner and a ProgressBar. Control runs
 * from either inflate overload into bind. bind looks up each required id in the order written,
 * stops at the first absent one and throws with its resource name, and otherwise passes every
 * found view to the private constructor. The binding holds no listeners or state of its own, only
 * the references, so any behavior on these views is attached by its callers. Each binding belongs
 * to the one view tree passed to bind.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ActivitySplashNewBinding implements ViewBinding {
    /**
     * Top of the tree. The cast in bind requires the layout's top element to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button backBtn;

    @NonNull
    public final Button buttonLogin;

    @NonNull
    public final Button buttonRegister;

    @NonNull
    public final Button buttonRegisterObvalin;

    @NonNull
    public final ImageView imageViewHorizontal3;

    @NonNull
    public final ImageView imageViewHorizontal4;

    @NonNull
    public final ImageView imageViewMivevexLogo;

    @NonNull
    public final ImageView mivevexTextImg;

    @NonNull
    public final ImageView mivevexTextImg2;

    @NonNull
    public final RelativeLayout mivevexTextImgRl;

    /**
     * The field name differs from its layout id: bind finds this view through
     * R.id.language_spinner.
     */
    @NonNull
    public final Spinner languageSpinner;

    @NonNull
    public final LinearLayout linearLayoutLoginSignupButtons;

    @NonNull
    public final ProgressBar progressBar1;

    /**
     * Filled from the root itself, so this field and getRoot return the same object; no child
     * lookup backs it.
     */
    @NonNull
    public final LinearLayout relative;

    @NonNull
    public final RelativeLayout relativeLayoutMivevexLogo;

    @NonNull
    public final RelativeLayout relativeLayoutLS;

    @NonNull
    public final RelativeLayout selectLanguageLl;

    @NonNull
    public final TextView textViewCustomerApp;

    @NonNull
    public final TextView textViewDriver;

    @NonNull
    public final TextView textViewName;

    @NonNull
    public final TextView textViewRegDriver;

    @NonNull
    public final TextView textViewTerms;

    @NonNull
    public final ImageView viewInitMivevex;

    @NonNull
    public final ImageView viewInitLS;

    @NonNull
    public final ImageView viewInitSplashMivevex;

    /**
     * Private, so a binding exists only after bind has found every view. The parameter order
     * matches the call in bind, and each argument is stored unchanged.
     */
    private ActivitySplashNewBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
            @NonNull Button buttonLogin, @NonNull Button buttonRegister,
            @NonNull Button buttonRegisterObvalin, @NonNull ImageView imageViewHorizontal3,
            @NonNull ImageView imageViewHorizontal4, @NonNull ImageView imageViewMivevexLogo,
            @NonNull ImageView mivevexTextImg, @NonNull ImageView mivevexTextImg2,
            @NonNull RelativeLayout mivevexTextImgRl, @NonNull Spinner languageSpinner,
            @NonNull LinearLayout linearLayoutLoginSignupButtons,
            @NonNull ProgressBar progressBar1, @NonNull LinearLayout relative,
            @NonNull RelativeLayout relativeLayoutMivevexLogo,
            @NonNull RelativeLayout relativeLayoutLS, @NonNull RelativeLayout selectLanguageLl,
            @NonNull TextView textViewCustomerApp, @NonNull TextView textViewDriver,
            @NonNull TextView textViewName, @NonNull TextView textViewRegDriver,
            @NonNull TextView textViewTerms, @NonNull ImageView viewInitMivevex,
            @NonNull ImageView viewInitLS, @NonNull ImageView viewInitSplashMivevex) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.buttonLogin = buttonLogin;
        this.buttonRegister = buttonRegister;
        this.buttonRegisterObvalin = buttonRegisterObvalin;
        this.imageViewHorizontal3 = imageViewHorizontal3;
        this.imageViewHorizontal4 = imageViewHorizontal4;
        this.imageViewMivevexLogo = imageViewMivevexLogo;
        this.mivevexTextImg = mivevexTextImg;
        this.mivevexTextImg2 = mivevexTextImg2;
        this.mivevexTextImgRl = mivevexTextImgRl;
        this.languageSpinner = languageSpinner;
        this.linearLayoutLoginSignupButtons = linearLayoutLoginSignupButtons;
        this.progressBar1 = progressBar1;
        this.relative = relative;
        this.relativeLayoutMivevexLogo = relativeLayoutMivevexLogo;
        this.relativeLayoutLS = relativeLayoutLS;
        this.selectLanguageLl = selectLanguageLl;
        this.textViewCustomerApp = textViewCustomerApp;
        this.textViewDriver = textViewDriver;
        this.textViewName = textViewName;
        this.textViewRegDriver = textViewRegDriver;
        this.textViewTerms = textViewTerms;
        this.viewInitMivevex = viewInitMivevex;
        this.viewInitLS = viewInitLS;
        this.viewInitSplashMivevex = viewInitSplashMivevex;
    }

    /**
     * Returns the root as a LinearLayout, narrowing ViewBinding's View return type so callers need
     * no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached: with no parent, the root gets no parent-derived layout params and must be
     * attached by the caller.
     */
    @NonNull
    public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater is always told not to attach, and when a parent is given it uses that parent
     * only to create the root's layout params. The root is added afterward only when
     * attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a failing lookup leaves the root already attached to the
        // parent.
        return bind(root);
    }

    /**
     * Resolves each required child with ViewBindings.findChildViewById, which searches beneath
     * rootView. The generic result takes the receiving local's type, so a view of another class
     * fails with ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static ActivitySplashNewBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id, which is reported below.
        int id;
        // id holds the id being looked up at each step, so the break carries out the first absent
        // one. For example, if backBtn through mivevexTextImgRl are found but language_spinner is
        // not, the break leaves id as R.id.language_spinner and the ids after it are never
        // checked.
        missingId: {
            id = R.id.backBtn;
            Button backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.buttonLogin;
            Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
            if (buttonLogin == null) {
                break missingId;
            }

            id = R.id.buttonRegister;
            Button buttonRegister = ViewBindings.findChildViewById(rootView, id);
            if (buttonRegister == null) {
                break missingId;
            }

            id = R.id.buttonRegisterObvalin;
            Button buttonRegisterObvalin = ViewBindings.findChildViewById(rootView, id);
            if (buttonRegisterObvalin == null) {
                break missingId;
            }

            id = R.id.imageViewHorizontal3;
            ImageView imageViewHorizontal3 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewHorizontal3 == null) {
                break missingId;
            }

            id = R.id.imageViewHorizontal4;
            ImageView imageViewHorizontal4 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewHorizontal4 == null) {
                break missingId;
            }

            id = R.id.imageViewMivevexLogo;
            ImageView imageViewMivevexLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMivevexLogo == null) {
                break missingId;
            }

            id = R.id.mivevexTextImg;
            ImageView mivevexTextImg = ViewBindings.findChildViewById(rootView, id);
            if (mivevexTextImg == null) {
                break missingId;
            }

            id = R.id.mivevexTextImg2;
            ImageView mivevexTextImg2 = ViewBindings.findChildViewById(rootView, id);
            if (mivevexTextImg2 == null) {
                break missingId;
            }

            id = R.id.mivevexTextImgRl;
            RelativeLayout mivevexTextImgRl = ViewBindings.findChildViewById(rootView, id);
            if (mivevexTextImgRl == null) {
                break missingId;
            }

            id = R.id.language_spinner;
            Spinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
            if (languageSpinner == null) {
                break missingId;
            }

            id = R.id.linearLayoutLoginSignupButtons;
            LinearLayout linearLayoutLoginSignupButtons = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutLoginSignupButtons == null) {
                break missingId;
            }

            id = R.id.progressBar1;
            ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }

            // The root is cast directly. A root that is not a LinearLayout throws
            // ClassCastException here, before relativeLayoutMivevexLogo and the later ids are
            // checked.
            LinearLayout relative = (LinearLayout) rootView;

            id = R.id.relativeLayoutMivevexLogo;
            RelativeLayout relativeLayoutMivevexLogo = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutMivevexLogo == null) {
                break missingId;
            }

            id = R.id.relativeLayoutLS;
            RelativeLayout relativeLayoutLS = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutLS == null) {
                break missingId;
            }

            id = R.id.selectLanguageLl;
            RelativeLayout selectLanguageLl = ViewBindings.findChildViewById(rootView, id);
            if (selectLanguageLl == null) {
                break missingId;
            }

            id = R.id.textViewCustomerApp;
            TextView textViewCustomerApp = ViewBindings.findChildViewById(rootView, id);
            if (textViewCustomerApp == null) {
                break missingId;
            }

            id = R.id.textViewDriver;
            TextView textViewDriver = ViewBindings.findChildViewById(rootView, id);
            if (textViewDriver == null) {
                break missingId;
            }

            id = R.id.textViewName;
            TextView textViewName = ViewBindings.findChildViewById(rootView, id);
            if (textViewName == null) {
                break missingId;
            }

            id = R.id.textViewRegDriver;
            TextView textViewRegDriver = ViewBindings.findChildViewById(rootView, id);
            if (textViewRegDriver == null) {
                break missingId;
            }

            id = R.id.textViewTerms;
            TextView textViewTerms = ViewBindings.findChildViewById(rootView, id);
            if (textViewTerms == null) {
                break missingId;
            }

            id = R.id.viewInitMivevex;
            ImageView viewInitMivevex = ViewBindings.findChildViewById(rootView, id);
            if (viewInitMivevex == null) {
                break missingId;
            }

            id = R.id.viewInitLS;
            ImageView viewInitLS = ViewBindings.findChildViewById(rootView, id);
            if (viewInitLS == null) {
                break missingId;
            }

            id = R.id.viewInitSplashMivevex;
            ImageView viewInitSplashMivevex = ViewBindings.findChildViewById(rootView, id);
            if (viewInitSplashMivevex == null) {
                break missingId;
            }

            // Only reached after all lookups succeeded. The root cast is repeated for rootView,
            // making rootView and relative one object.
            return new ActivitySplashNewBinding((LinearLayout) rootView, backBtn, buttonLogin,
                    buttonRegister, buttonRegisterObvalin, imageViewHorizontal3, imageViewHorizontal4,
                    imageViewMivevexLogo, mivevexTextImg, mivevexTextImg2, mivevexTextImgRl,
                    languageSpinner, linearLayoutLoginSignupButtons, progressBar1, relative,
                    relativeLayoutMivevexLogo, relativeLayoutLS, selectLanguageLl,
                    textViewCustomerApp, textViewDriver, textViewName, textViewRegDriver,
                    textViewTerms, viewInitMivevex, viewInitLS, viewInitSplashMivevex);
        }
        // getResourceName gives the id's full name, including package and type, so the message
        // identifies which required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so bind never returns a
        // partial binding and callers need no null check on its result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
