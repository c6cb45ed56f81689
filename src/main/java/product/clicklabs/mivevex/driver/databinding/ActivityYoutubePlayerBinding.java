/*
 * Gives the YouTube player screen typed, non-null handles to the views in activity_youtube_player,
 * so each view is looked up once and not at every use. The two inflate overloads build the view
 * tree, optionally attach it to a parent, and hand it to bind. bind finds each required child by
 * id and stops at the first one it cannot find. Only after every lookup succeeds does bind call
 * the private constructor. The root RelativeLayout is kept twice, as rootView and as rlYoutube,
 * because bind takes rlYoutube from the root itself instead of searching for it.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.youtube.player.YouTubePlayerView;

import product.clicklabs.mivevex.driver.R;

public final class ActivityYoutubePlayerBinding implements ViewBinding {
  /**
   * Backing value for getRoot; the same instance is also exposed publicly as rlYoutube.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnNavigation;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RelativeLayout rlYoutube;

  @NonNull
  public final TextView tvChangeLanguage;

  @NonNull
  public final TextView tvLanguageEnglish;

  @NonNull
  public final TextView tvLanguageHindi;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final YouTubePlayerView youtubeView;

  /**
   * Private so instances come only from bind, which has already ensured every argument was found;
   * the constructor just stores them.
   */
  private ActivityYoutubePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnNavigation, @NonNull ConstraintLayout clVideo,
      @NonNull AppCompatImageView ivClose, @NonNull RelativeLayout rlYoutube,
      @NonNull TextView tvChangeLanguage, @NonNull TextView tvLanguageEnglish,
      @NonNull TextView tvLanguageHindi, @NonNull TextView tvSkip, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.btnNavigation = btnNavigation;
    this.clVideo = clVideo;
    this.ivClose = ivClose;
    this.rlYoutube = rlYoutube;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvLanguageEnglish = tvLanguageEnglish;
    this.tvLanguageHindi = tvLanguageHindi;
    this.tvSkip = tvSkip;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are dropped until the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater give the root the parent's
    // layout params while the add happens in the next step; when attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_youtube_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubePlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a failed lookup breaks out of this labeled
    // block with id naming the absent view; reaching the return inside means all were found.
    missingId: {
      id = R.id.btnNavigation;
      // findChildViewById searches beneath the root, not the root itself, and casts to the
      // declared type, so a view with this id but another class throws ClassCastException here.
      AppCompatButton btnNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.clVideo;
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // rlYoutube is the root cast directly, not looked up, so a root that is not a RelativeLayout
      // fails here with ClassCastException.
      RelativeLayout rlYoutube = (RelativeLayout) rootView;

      id = R.id.tvChangeLanguage;
      TextView tvChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLanguage == null) {
        break missingId;
      }

      id = R.id.tvLanguageEnglish;
      TextView tvLanguageEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageEnglish == null) {
        break missingId;
      }

      id = R.id.tvLanguageHindi;
      TextView tvLanguageHindi = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageHindi == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.youtube_view;
      YouTubePlayerView youtubeView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeView == null) {
        break missingId;
      }

      return new ActivityYoutubePlayerBinding((RelativeLayout) rootView, btnNavigation, clVideo,
          ivClose, rlYoutube, tvChangeLanguage, tvLanguageEnglish, tvLanguageHindi, tvSkip,
          tvSubtitle, tvTitle, youtubeView);
    }
    // Lookups stop at the first gap, so only one absent view is reported; e.g. with tvSkip absent,
    // id holds R.id.tvSkip and the message ends with its full resource name, of the form
    // package:id/tvSkip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
