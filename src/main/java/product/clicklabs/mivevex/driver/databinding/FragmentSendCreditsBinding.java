/*
 * Wraps the send-credits layout, whose root is a NestedScrollView, in typed fields for its button,
 * two input fields, labels, background image and phone-number row. The inflate overloads create
 * the layout and call bind, and bind can also wrap a tree built elsewhere. bind checks each id in
 * order and then builds the instance through the private constructor, or throws a
 * NullPointerException naming the first id it could not find.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class FragmentSendCreditsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button bSend;

  @NonNull
  public final EditText etCredits;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout llPhoneNo;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCredits;

  @NonNull
  public final TextView tvCreditsLeft;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private FragmentSendCreditsBinding(@NonNull NestedScrollView rootView, @NonNull Button bSend,
      @NonNull EditText etCredits, @NonNull EditText etPhoneNumber, @NonNull ImageView ivBackground,
      @NonNull LinearLayout llPhoneNo, @NonNull TextView tvCountryCode, @NonNull TextView tvCredits,
      @NonNull TextView tvCreditsLeft, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.bSend = bSend;
    this.etCredits = etCredits;
    this.etPhoneNumber = etPhoneNumber;
    this.ivBackground = ivBackground;
    this.llPhoneNo = llPhoneNo;
    this.tvCountryCode = tvCountryCode;
    this.tvCredits = tvCredits;
    this.tvCreditsLeft = tvCreditsLeft;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the view given to bind, typed as NestedScrollView by the cast bind made.
    return rootView;
  }

  @NonNull
  public static FragmentSendCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is attached nowhere and gets no container-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params, but attaching is left to the next lines so that
    // bind always receives the full tree.
    View root = inflater.inflate(R.layout.fragment_send_credits, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendCreditsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id set to the failed id; success returns
    // from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.bSend;
      Button bSend = ViewBindings.findChildViewById(rootView, id);
      if (bSend == null) {
        break missingId;
      }

      id = R.id.etCredits;
      EditText etCredits = ViewBindings.findChildViewById(rootView, id);
      if (etCredits == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.llPhoneNo;
      LinearLayout llPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNo == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvCredits;
      TextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      id = R.id.tvCreditsLeft;
      TextView tvCreditsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditsLeft == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Every lookup has succeeded here; if the root is not a NestedScrollView, this cast throws
      // ClassCastException rather than the missing-view error.
      return new FragmentSendCreditsBinding((NestedScrollView) rootView, bSend, etCredits,
          etPhoneNumber, ivBackground, llPhoneNo, tvCountryCode, tvCredits, tvCreditsLeft,
          tvPhoneNumber);
    }
    // For example, if tvCreditsLeft is absent, the lookups through tvCredits pass, id stays
    // R.id.tvCreditsLeft, and its resource name is put in the message; only that first gap is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
