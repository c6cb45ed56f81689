/*
 * Shows a full-screen, dimmed pager of images with a back control and a page counter such as "3 of
 * 5". The Builder stores the activity, both image lists, the start index and the title, and
 * build() defaults the title and inflates the view in one pass, so setters called after build
 * change nothing on screen. showDialog only displays the Dialog that build created, and swiping
 * keeps the counter and currentIndex in step with the visible page.
 */
package obvalin.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import obvalin.adapter.ViewAddedImagesAdapter;
import obvalin.agent.sdk.R;
import obvalin.appdata.Restring;
import obvalin.utility.Log;
import obvalin.utility.Utils;

public class AddImagesDialog {

  private static final String logTag = "AddImagesDialog";
  private Activity activity;
  private Listener listener;
  private Dialog dialog;
  private String title;
  private int currentIndex;
  /**
   * Starts empty, so without setImages the counter reads 1 of 0.
   */
  private ArrayList<String> images = new ArrayList<>();
  private ArrayList<String> imagePaths;
  private TextView pageCountView;

  private void updatePageCount(int currentPage) {
    if (activity != null) {
      // The int addition runs before the text is joined, so page index 2 with five images gives 3,
      // the localized "of" text, and then 5.
      String pageCountText =
          currentPage + 1 + " " + Restring.getLocalizedString(activity, R.string.of_text) + " "
              + images.size();
      pageCountView.setText(pageCountText);
    }
  }

  private void dismissDialog() {
    if (activity != null) {
      if (dialog != null && dialog.isShowing()) {
        try {
          dialog.dismiss();
          // Clearing the reference makes later showDialog calls do nothing, so a dismissed dialog
          // needs a new build.
          dialog = null;
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  private AddImagesDialog buildDialog() {
    try {
      dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
      dialog.setContentView(R.layout.dialog_tkn_view_images);
      Window window = dialog.getWindow();
      WindowManager.LayoutParams wlp = window.getAttributes();
      wlp.dimAmount = 0.60F;
      wlp.windowAnimations = R.style.CustomDialogStyle;
      window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      dialog.setCancelable(true);
      pageCountView = dialog.findViewById(R.id.tvTitle);
      // The title goes into the same view that updatePageCount fills a few lines below, so the
      // counter text replaces it.
      pageCountView.setText(title);
      RelativeLayout rlActionBar = dialog.findViewById(R.id.rlActionBar);
      View llBack = dialog.findViewById(R.id.llBack);
      llBack.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          dismissDialog();
        }
      });

      updatePageCount(currentIndex);
      ViewPager vpImages = dialog.findViewById(R.id.vpImages);
      vpImages.setAdapter(new ViewAddedImagesAdapter(activity, images, imagePaths));
      vpImages.setCurrentItem(currentIndex);
      vpImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
          updatePageCount(position);
          // Holds the last selected page, the same value the counter was just set from.
          currentIndex = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
      });
    } catch (Exception e) {
      // A failure part way through is only logged; the partly built object is still returned, and
      // showDialog shows the Dialog if one was created.
      Log.debug(logTag, "init(): " + e);
    }
    return this;
  }

  public void showDialog() {
    if (activity != null) {
      if (dialog != null) {
        try {
          dialog.show();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  public static class Builder {

    private AddImagesDialog dialog;

    public Builder(Activity activity) {
      dialog = new AddImagesDialog();
      dialog.activity = activity;
      if (activity instanceof Listener) {
        dialog.listener = (Listener) activity;
      }
    }

    public Builder setCurrentIndex(int currentIndex) {
      this.dialog.currentIndex = currentIndex;
      return this;
    }

    public Builder setTitle(String title) {
      this.dialog.title = title;
      return this;
    }

    public Builder setImagePaths(ArrayList<String> imagePaths) {
      this.dialog.imagePaths = imagePaths;
      return this;
    }

    public AddImagesDialog build() {
      // A missing or empty title falls back to the localized default before the view is built.
      this.dialog.title = Utils.defaultIfNullOrEmpty(this.dialog.title, Restring.getLocalizedString(this.dialog.activity, R.string.view_images_text));
      return this.dialog.buildDialog();
    }

    public Builder setImages(ArrayList<String> images) {
      this.dialog.images = images;
      return this;
    }
  }

  private interface Listener {

  }
}
