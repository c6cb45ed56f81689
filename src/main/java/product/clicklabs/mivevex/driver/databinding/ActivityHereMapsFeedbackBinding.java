/*
 * Binds the activity_here_maps_feedback layout, with a Button, an EditText, two ImageViews, a
 * LinearLayout, a RecyclerView and a TextView under a RelativeLayout root. inflate creates the
 * tree, and bind resolves seven children by id in the order the fields are declared, then casts
 * the root. Any absent child aborts binding with a NullPointerException naming it, so every holder
 * has all its fields set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import product.clicklabs.mivevex.driver.R;

public final class ActivityHereMapsFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bSubmit;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivReviewImage;

  @NonNull
  public final ImageView ivSelectImage;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Refers to the same RelativeLayout as rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final TextView tvAddCategory;

  private ActivityHereMapsFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bSubmit, @NonNull EditText etSearch, @NonNull ImageView ivReviewImage,
      @NonNull ImageView ivSelectImage, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout root, @NonNull RecyclerView rvCategories,
      @NonNull TextView tvAddCategory) {
    this.rootView = rootView;
    this.bSubmit = bSubmit;
    this.etSearch = etSearch;
    this.ivReviewImage = ivReviewImage;
    this.ivSelectImage = ivSelectImage;
    this.llContent = llContent;
    this.root = root;
    this.rvCategories = rvCategories;
    this.tvAddCategory = tvAddCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHereMapsFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is built detached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHereMapsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached in every case and attaches by hand below; a null parent with
    // attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_here_maps_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHereMapsFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each step sets id before its lookup, so on a break id names exactly the view that failed;
    // for example, a layout lacking ivSelectImage and rvCategories reports ivSelectImage.
    missingId: {
      id = R.id.bSubmit;
      Button bSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bSubmit == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivReviewImage;
      ImageView ivReviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewImage == null) {
        break missingId;
      }

      id = R.id.ivSelectImage;
      ImageView ivSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImage == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Cast, not found: its own id is not looked up, and a root of another type throws
      // ClassCastException before rvCategories is tried.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.tvAddCategory;
      TextView tvAddCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCategory == null) {
        break missingId;
      }

      return new ActivityHereMapsFeedbackBinding((RelativeLayout) rootView, bSubmit, etSearch,
          ivReviewImage, ivSelectImage, llContent, root, rvCategories, tvAddCategory);
    }
    // getResourceName expands the id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
