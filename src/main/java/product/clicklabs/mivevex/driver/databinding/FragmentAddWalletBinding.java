/*
 * Binds the views of the add-wallet layout, a button, two image views, an edit text, a constraint
 * Group and four text views, into typed final fields of one object. inflate inflates without
 * attaching, optionally adds the root to the parent, then delegates to bind. bind looks up the
 * nine children in a fixed order and throws a NullPointerException naming the first absent one.
 * The layout root must be a ConstraintLayout, since bind casts it when building the instance and
 * getRoot returns it with that type.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class FragmentAddWalletBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; unlike the emergency-contacts binding, no public field refers
   * to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton bVerify;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText editTextOTP;

  /**
   * A Group is a ConstraintLayout helper that is still a View with its own ID, so it is found and
   * required like any other child.
   */
  @NonNull
  public final Group groupOtpField;

  @NonNull
  public final ImageView ivWalletIcon;

  @NonNull
  public final TextView tvAddWallet;

  @NonNull
  public final TextView tvOtpNumber;

  @NonNull
  public final TextView tvResetOtp;

  @NonNull
  public final TextView tvSendingOtp;

  private FragmentAddWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton bVerify, @NonNull ImageView backBtn,
      @NonNull EditText editTextOTP, @NonNull Group groupOtpField, @NonNull ImageView ivWalletIcon,
      @NonNull TextView tvAddWallet, @NonNull TextView tvOtpNumber, @NonNull TextView tvResetOtp,
      @NonNull TextView tvSendingOtp) {
    this.rootView = rootView;
    this.bVerify = bVerify;
    this.backBtn = backBtn;
    this.editTextOTP = editTextOTP;
    this.groupOtpField = groupOtpField;
    this.ivWalletIcon = ivWalletIcon;
    this.tvAddWallet = tvAddWallet;
    this.tvOtpNumber = tvOtpNumber;
    this.tvResetOtp = tvResetOtp;
    this.tvSendingOtp = tvSendingOtp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root stays unattached and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always gets the inflated root; with attachToParent
    // true the parent must be non-null, as addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_add_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves it at the failing view; for example, if
    // tvOtpNumber is missing, bVerify through tvAddWallet were already found, tvResetOtp and
    // tvSendingOtp are skipped, and id stays R.id.tvOtpNumber.
    missingId: {
      id = R.id.bVerify;
      AppCompatButton bVerify = ViewBindings.findChildViewById(rootView, id);
      if (bVerify == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.editTextOTP;
      EditText editTextOTP = ViewBindings.findChildViewById(rootView, id);
      if (editTextOTP == null) {
        break missingId;
      }

      id = R.id.groupOtpField;
      Group groupOtpField = ViewBindings.findChildViewById(rootView, id);
      if (groupOtpField == null) {
        break missingId;
      }

      id = R.id.ivWalletIcon;
      ImageView ivWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletIcon == null) {
        break missingId;
      }

      id = R.id.tvAddWallet;
      TextView tvAddWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWallet == null) {
        break missingId;
      }

      id = R.id.tvOtpNumber;
      TextView tvOtpNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpNumber == null) {
        break missingId;
      }

      id = R.id.tvResetOtp;
      TextView tvResetOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResetOtp == null) {
        break missingId;
      }

      id = R.id.tvSendingOtp;
      TextView tvSendingOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvSendingOtp == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a root of the wrong type shows up as
      // ClassCastException here rather than as the missing-view error.
      return new FragmentAddWalletBinding((ConstraintLayout) rootView, bVerify, backBtn, editTextOTP,
          groupOtpField, ivWalletIcon, tvAddWallet, tvOtpNumber, tvResetOtp, tvSendingOtp);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
