/*
 * Binds the home ad card layout: a ConstraintLayout root holding two FrameLayouts, one image view
 * and title and subtitle text views, each exposed as a public final field. inflate(inflater)
 * forwards to the three-argument overload with no parent, which inflates the layout and then hands
 * the root to bind. bind resolves the five children in a fixed order and builds an instance only
 * when all of them are present, so a caller never sees a half-filled binding.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutHomeAdCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so it stays tied to the view bind
   * found and is never null afterwards.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageView lhacAdImg;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final FrameLayout textContainer;

  @NonNull
  public final AppCompatTextView titleText;

  private ScLayoutHomeAdCardBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer, @NonNull AppCompatImageView lhacAdImg, @NonNull AppCompatTextView subtitleText, @NonNull FrameLayout textContainer, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.lhacAdImg = lhacAdImg;
    this.subtitleText = subtitleText;
    this.textContainer = textContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutHomeAdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is not attached, so the caller
    // must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutHomeAdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_home_ad_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutHomeAdCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order below, and id is overwritten before each one. For example, if
    // ad_container and lhac_ad_img are found but subtitle_text is not, the break leaves id equal
    // to R.id.subtitle_text, and the message names that view rather than a later one.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.lhac_ad_img;
      AppCompatImageView lhacAdImg = ViewBindings.findChildViewById(rootView, id);
      if (lhacAdImg == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.text_container;
      FrameLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ScLayoutHomeAdCardBinding((ConstraintLayout) rootView, adContainer, lhacAdImg, subtitleText, textContainer, titleText);
    }
    // getResourceName turns the int ID into its full resource name, of the form
    // package:type/entry, so the thrown message identifies the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
