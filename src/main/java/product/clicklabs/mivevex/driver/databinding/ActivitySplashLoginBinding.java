/*
 * Binds the views of the activity_splash_login layout, whose root is a LinearLayout, to typed
 * final fields. inflate builds the tree and passes it to bind. bind finds each required child by
 * id, stops at the first missing one and reports it, and otherwise builds the binding through the
 * private constructor. The fields, among them emailEt as an AutoCompleteTextView and passwordEt as
 * an EditText, keep the same references for the life of the binding.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ActivitySplashLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button backBtn;

    @NonNull
    public final AutoCompleteTextView emailEt;

    @NonNull
    public final LinearLayout etLayout;

    @NonNull
    public final Button forgotPasswordBtn;

    @NonNull
    public final LinearLayout mainLinear;

    @NonNull
    public final TextView or;

    @NonNull
    public final EditText passwordEt;

    /**
     * Not looked up by id: bind sets it to the root itself, so it is the same object that getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout relative;

    @NonNull
    public final Button signInBtn;

    @NonNull
    public final Button signInUsingOtp;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout topRl;

    /**
     * Reachable only from bind, which has already found and cast every argument; each one is
     * stored unchanged.
     */
    private ActivitySplashLoginBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
            @NonNull AutoCompleteTextView emailEt, @NonNull LinearLayout etLayout,
            @NonNull Button forgotPasswordBtn, @NonNull LinearLayout mainLinear,
            @NonNull TextView or, @NonNull EditText passwordEt, @NonNull LinearLayout relative,
            @NonNull Button signInBtn, @NonNull Button signInUsingOtp, @NonNull TextView title,
            @NonNull RelativeLayout topRl) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.emailEt = emailEt;
        this.etLayout = etLayout;
        this.forgotPasswordBtn = forgotPasswordBtn;
        this.mainLinear = mainLinear;
        this.or = or;
        this.passwordEt = passwordEt;
        this.relative = relative;
        this.signInBtn = signInBtn;
        this.signInUsingOtp = signInUsingOtp;
        this.title = title;
        this.topRl = topRl;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so the root needs no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no parent-derived layout params and is left unattached for the
     * caller to place.
     */
    @NonNull
    public static ActivitySplashLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent only supplies layout params during inflation. Attaching is done separately
     * with addView and needs a non-null parent.
     */
    @NonNull
    public static ActivitySplashLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashLoginBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id, which is reported below.
        int id;
        // Before each lookup, id takes the next required id, so after a break it names the view
        // that was not found. For example, a layout lacking passwordEt fails with that id even
        // though emailEt and etLayout were found.
        missingId: {
            id = R.id.backBtn;
            Button backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.emailEt;
            AutoCompleteTextView emailEt = ViewBindings.findChildViewById(rootView, id);
            if (emailEt == null) {
                break missingId;
            }

            id = R.id.etLayout;
            LinearLayout etLayout = ViewBindings.findChildViewById(rootView, id);
            if (etLayout == null) {
                break missingId;
            }

            id = R.id.forgotPasswordBtn;
            Button forgotPasswordBtn = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordBtn == null) {
                break missingId;
            }

            id = R.id.mainLinear;
            LinearLayout mainLinear = ViewBindings.findChildViewById(rootView, id);
            if (mainLinear == null) {
                break missingId;
            }

            id = R.id.or;
            TextView or = ViewBindings.findChildViewById(rootView, id);
            if (or == null) {
                break missingId;
            }

            id = R.id.passwordEt;
            EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
            if (passwordEt == null) {
                break missingId;
            }

            // The root is cast here rather than searched for, so a root that is not a LinearLayout
            // throws ClassCastException at this point instead of the missing-view error.
            LinearLayout relative = (LinearLayout) rootView;

            id = R.id.signInBtn;
            Button signInBtn = ViewBindings.findChildViewById(rootView, id);
            if (signInBtn == null) {
                break missingId;
            }

            id = R.id.signInUsingOtp;
            Button signInUsingOtp = ViewBindings.findChildViewById(rootView, id);
            if (signInUsingOtp == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.topRl;
            RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
            if (topRl == null) {
                break missingId;
            }

            // Built only when no lookup broke out. The same root serves as both rootView and
            // relative.
            return new ActivitySplashLoginBinding((LinearLayout) rootView, backBtn, emailEt,
                    etLayout, forgotPasswordBtn, mainLinear, or, passwordEt, relative, signInBtn,
                    signInUsingOtp, title, topRl);
        }
        // Converts the failing id into its resource name, so the exception message names the
        // absent view instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
