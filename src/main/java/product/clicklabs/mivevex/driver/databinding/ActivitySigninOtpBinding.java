/*
 * Wraps the views of the activity_signin_otp layout in typed final fields, so callers can read
 * them without their own lookups or casts. Either inflate overload inflates the layout and hands
 * the root to bind. bind checks that every required child id is present, casts each found view and
 * passes them all to the private constructor. bind can also be called directly on a view tree
 * inflated elsewhere. The object keeps no state beyond these references, so one binding stays tied
 * to the single view tree it was built from.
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

/**
 * Holds one reference per required view. Each is assigned once in the constructor, and none is
 * null once bind returns.
 */
public final class ActivitySigninOtpBinding implements ViewBinding {
    /**
     * Top of the inflated tree, returned by getRoot. bind casts it to RelativeLayout, so the
     * layout's top element must be of that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnGenerateOtp;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final ImageView btnOtpViaCall;

    @NonNull
    public final LinearLayout btnReGenerateOtp;

    @NonNull
    public final LinearLayout etLayout;

    @NonNull
    public final ImageView imageViewChangePhoneNumber;

    @NonNull
    public final ImageView imageViewSep;

    @NonNull
    public final ImageView imgBtnReGenerateOtp;

    @NonNull
    public final LinearLayout layoutResendOtp;

    @NonNull
    public final LinearLayout linearLayoutTopDefault;

    @NonNull
    public final Button loginViaOtp;

    @NonNull
    public final LinearLayout mainLinear;

    @NonNull
    public final LinearLayout otpETextLLayout;

    @NonNull
    public final EditText otpEt;

    @NonNull
    public final TextView otpHelpText;

    /**
     * Same object as rootView: bind fills it by casting the root, not by a child lookup.
     */
    @NonNull
    public final RelativeLayout relative;

    @NonNull
    public final RelativeLayout relativeLayoutFake;

    @NonNull
    public final TextView textViewOr;

    @NonNull
    public final TextView textViewOtpNumber;

    @NonNull
    public final TextView textViewbtnReGenerateOtp;

    /**
     * Private so that instances come only from bind, after every view has been found and cast. It
     * stores each argument unchanged.
     */
    private ActivitySigninOtpBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGenerateOtp,
            @NonNull Button btnLogin, @NonNull ImageView btnOtpViaCall,
            @NonNull LinearLayout btnReGenerateOtp, @NonNull LinearLayout etLayout,
            @NonNull ImageView imageViewChangePhoneNumber, @NonNull ImageView imageViewSep,
            @NonNull ImageView imgBtnReGenerateOtp, @NonNull LinearLayout layoutResendOtp,
            @NonNull LinearLayout linearLayoutTopDefault, @NonNull Button loginViaOtp,
            @NonNull LinearLayout mainLinear, @NonNull LinearLayout otpETextLLayout,
            @NonNull EditText otpEt, @NonNull TextView otpHelpText,
            @NonNull RelativeLayout relative, @NonNull RelativeLayout relativeLayoutFake,
            @NonNull TextView textViewOr, @NonNull TextView textViewOtpNumber,
            @NonNull TextView textViewbtnReGenerateOtp) {
        this.rootView = rootView;
        this.btnGenerateOtp = btnGenerateOtp;
        this.btnLogin = btnLogin;
        this.btnOtpViaCall = btnOtpViaCall;
        this.btnReGenerateOtp = btnReGenerateOtp;
        this.etLayout = etLayout;
        this.imageViewChangePhoneNumber = imageViewChangePhoneNumber;
        this.imageViewSep = imageViewSep;
        this.imgBtnReGenerateOtp = imgBtnReGenerateOtp;
        this.layoutResendOtp = layoutResendOtp;
        this.linearLayoutTopDefault = linearLayoutTopDefault;
        this.loginViaOtp = loginViaOtp;
        this.mainLinear = mainLinear;
        this.otpETextLLayout = otpETextLLayout;
        this.otpEt = otpEt;
        this.otpHelpText = otpHelpText;
        this.relative = relative;
        this.relativeLayoutFake = relativeLayoutFake;
        this.textViewOr = textViewOr;
        this.textViewOtpNumber = textViewOtpNumber;
        this.textViewbtnReGenerateOtp = textViewbtnReGenerateOtp;
    }

    /**
     * Returns the root as a RelativeLayout, narrowing the View return type of the ViewBinding
     * interface so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the returned root is detached and the
     * caller must place it in a view hierarchy itself.
     */
    @NonNull
    public static ActivitySigninOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater is always told not to attach, so a given parent only supplies the root's
     * layout params during inflation. The root is then added with addView only when attachToParent
     * is true, and a non-null parent is required in that case.
     */
    @NonNull
    public static ActivitySigninOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_signin_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a layout missing a required id throws after its root has
        // already been added to the parent.
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and stops at the first one that is absent. The
     * generic findChildViewById result takes the type of the receiving local, so a view of another
     * class fails with ClassCastException at that assignment.
     */
    @NonNull
    public static ActivitySigninOtpBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id, which is reported below.
        int id;
        // id is reassigned before each lookup, so when a break leaves the block it still holds the
        // id that was not found. For example, if btnGenerateOtp is found but btnLogin is not, id
        // equals R.id.btnLogin at the break and the message names that resource.
        missingId: {
            id = R.id.btnGenerateOtp;
            Button btnGenerateOtp = ViewBindings.findChildViewById(rootView, id);
            if (btnGenerateOtp == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnOtpViaCall;
            ImageView btnOtpViaCall = ViewBindings.findChildViewById(rootView, id);
            if (btnOtpViaCall == null) {
                break missingId;
            }

            id = R.id.btnReGenerateOtp;
            LinearLayout btnReGenerateOtp = ViewBindings.findChildViewById(rootView, id);
            if (btnReGenerateOtp == null) {
                break missingId;
            }

            id = R.id.etLayout;
            LinearLayout etLayout = ViewBindings.findChildViewById(rootView, id);
            if (etLayout == null) {
                break missingId;
            }

            id = R.id.imageViewChangePhoneNumber;
            ImageView imageViewChangePhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (imageViewChangePhoneNumber == null) {
                break missingId;
            }

            id = R.id.imageViewSep;
            ImageView imageViewSep = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSep == null) {
                break missingId;
            }

            id = R.id.imgBtnReGenerateOtp;
            ImageView imgBtnReGenerateOtp = ViewBindings.findChildViewById(rootView, id);
            if (imgBtnReGenerateOtp == null) {
                break missingId;
            }

            id = R.id.layoutResendOtp;
            LinearLayout layoutResendOtp = ViewBindings.findChildViewById(rootView, id);
            if (layoutResendOtp == null) {
                break missingId;
            }

            id = R.id.linearLayoutTopDefault;
            LinearLayout linearLayoutTopDefault = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutTopDefault == null) {
                break missingId;
            }

            id = R.id.loginViaOtp;
            Button loginViaOtp = ViewBindings.findChildViewById(rootView, id);
            if (loginViaOtp == null) {
                break missingId;
            }

            id = R.id.mainLinear;
            LinearLayout mainLinear = ViewBindings.findChildViewById(rootView, id);
            if (mainLinear == null) {
                break missingId;
            }

            id = R.id.otpETextLLayout;
            LinearLayout otpETextLLayout = ViewBindings.findChildViewById(rootView, id);
            if (otpETextLLayout == null) {
                break missingId;
            }

            id = R.id.otpEt;
            EditText otpEt = ViewBindings.findChildViewById(rootView, id);
            if (otpEt == null) {
                break missingId;
            }

            id = R.id.otpHelpText;
            TextView otpHelpText = ViewBindings.findChildViewById(rootView, id);
            if (otpHelpText == null) {
                break missingId;
            }

            // No lookup backs relative; the root itself is cast. A root that is not a
            // RelativeLayout therefore throws ClassCastException here, before the remaining ids
            // are checked.
            RelativeLayout relative = (RelativeLayout) rootView;

            id = R.id.relativeLayoutFake;
            RelativeLayout relativeLayoutFake = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutFake == null) {
                break missingId;
            }

            id = R.id.textViewOr;
            TextView textViewOr = ViewBindings.findChildViewById(rootView, id);
            if (textViewOr == null) {
                break missingId;
            }

            id = R.id.textViewOtpNumber;
            TextView textViewOtpNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewOtpNumber == null) {
                break missingId;
            }

            id = R.id.textViewbtnReGenerateOtp;
            TextView textViewbtnReGenerateOtp = ViewBindings.findChildViewById(rootView, id);
            if (textViewbtnReGenerateOtp == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast again for the rootView
            // field, so rootView and relative refer to the same object.
            return new ActivitySigninOtpBinding((RelativeLayout) rootView, btnGenerateOtp, btnLogin,
                    btnOtpViaCall, btnReGenerateOtp, etLayout, imageViewChangePhoneNumber,
                    imageViewSep, imgBtnReGenerateOtp, layoutResendOtp, linearLayoutTopDefault,
                    loginViaOtp, mainLinear, otpETextLLayout, otpEt, otpHelpText, relative,
                    relativeLayoutFake, textViewOr, textViewOtpNumber, textViewbtnReGenerateOtp);
        }
        // Runs only after a break. getResourceName turns the numeric id into its full
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so a missing view surfaces as that type and bind never
        // returns a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
