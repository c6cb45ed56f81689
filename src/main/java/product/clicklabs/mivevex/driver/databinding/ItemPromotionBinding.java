/*
 * Binds the item_promotion layout, a CardView holding four text views. inflate builds the tree and
 * passes its root to bind. bind resolves promoDescription, promoEnd, promoStart and promoTitle in
 * that order, throwing on the first one absent. Only a complete set yields a binding, whose
 * getRoot returns the card.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ItemPromotionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView promoDescription;

  @NonNull
  public final TextView promoEnd;

  @NonNull
  public final TextView promoStart;

  @NonNull
  public final TextView promoTitle;

  private ItemPromotionBinding(@NonNull CardView rootView, @NonNull TextView promoDescription,
      @NonNull TextView promoEnd, @NonNull TextView promoStart, @NonNull TextView promoTitle) {
    this.rootView = rootView;
    this.promoDescription = promoDescription;
    this.promoEnd = promoEnd;
    this.promoStart = promoStart;
    this.promoTitle = promoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent and does no attaching, so the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promotion, parent, false);
    // A true flag with a null parent throws NullPointerException here, since parent is
    // dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.promoDescription;
      // findChildViewById searches the children of rootView and casts to TextView on assignment,
      // so a view with this id of another class throws ClassCastException.
      TextView promoDescription = ViewBindings.findChildViewById(rootView, id);
      if (promoDescription == null) {
        break missingId;
      }

      id = R.id.promoEnd;
      TextView promoEnd = ViewBindings.findChildViewById(rootView, id);
      if (promoEnd == null) {
        break missingId;
      }

      id = R.id.promoStart;
      TextView promoStart = ViewBindings.findChildViewById(rootView, id);
      if (promoStart == null) {
        break missingId;
      }

      id = R.id.promoTitle;
      TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      // The CardView cast runs only after all four lookups succeed.
      return new ItemPromotionBinding((CardView) rootView, promoDescription, promoEnd, promoStart,
          promoTitle);
    }
    // For example, with promoEnd absent, id still holds R.id.promoEnd here and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
