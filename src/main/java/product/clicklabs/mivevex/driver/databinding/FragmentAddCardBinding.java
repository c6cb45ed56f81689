/*
 * Binds the add-card form layout to typed fields: a card number field, an expiry date field,
 * edtCvv and a button, all using Stripe Android widget classes except the button. inflate builds
 * the layout and hands off to bind, which checks each of the four views in turn and throws on the
 * first missing id.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.ExpiryDateEditText;
import com.stripe.android.view.StripeEditText;

import product.clicklabs.mivevex.driver.R;

public final class FragmentAddCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddCard;

  @NonNull
  public final CardNumberEditText edtCardNumber;

  @NonNull
  public final StripeEditText edtCvv;

  @NonNull
  public final ExpiryDateEditText edtDate;

  /**
   * Called only from bind, after each view passed its null check.
   */
  private FragmentAddCardBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddCard,
      @NonNull CardNumberEditText edtCardNumber, @NonNull StripeEditText edtCvv,
      @NonNull ExpiryDateEditText edtDate) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.edtCardNumber = edtCardNumber;
    this.edtCvv = edtCvv;
    this.edtDate = edtDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the inflated root, and not the parent, is returned; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it naming the missing view; the order below
    // decides which id is reported when several are absent.
    missingId: {
      id = R.id.btn_add_card;
      Button btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.edt_card_number;
      // The layout must use CardNumberEditText or a subclass for this id; any other widget throws
      // ClassCastException on assignment.
      CardNumberEditText edtCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtCardNumber == null) {
        break missingId;
      }

      id = R.id.edt_cvv;
      StripeEditText edtCvv = ViewBindings.findChildViewById(rootView, id);
      if (edtCvv == null) {
        break missingId;
      }

      id = R.id.edt_date;
      ExpiryDateEditText edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      return new FragmentAddCardBinding((RelativeLayout) rootView, btnAddCard, edtCardNumber,
          edtCvv, edtDate);
    }
    // Reached only through a break; the resource name turns the numeric id into readable text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
