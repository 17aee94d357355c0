/*
 * Binds sc_layout_user_profile_item to typed fields; its ConstraintLayout root holds two images,
 * two text views and a divider view. inflate creates the root detached, attaches it only on
 * request and passes it to bind. bind finds all five children in order and casts the root before
 * constructing the binding.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutUserProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView lupiArrowImg;

  @NonNull
  public final AppCompatImageView lupiIconImg;

  @NonNull
  public final AppCompatTextView lupiSubtitleTxt;

  @NonNull
  public final AppCompatTextView lupiTitleTxt;

  /**
   * The field has the plain View type, so any view class may sit under this ID, and callers get
   * only the View API through it.
   */
  @NonNull
  public final View lupiTopDivider;

  private ScLayoutUserProfileItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView lupiArrowImg, @NonNull AppCompatImageView lupiIconImg, @NonNull AppCompatTextView lupiSubtitleTxt, @NonNull AppCompatTextView lupiTitleTxt, @NonNull View lupiTopDivider) {
    this.rootView = rootView;
    this.lupiArrowImg = lupiArrowImg;
    this.lupiIconImg = lupiIconImg;
    this.lupiSubtitleTxt = lupiSubtitleTxt;
    this.lupiTitleTxt = lupiTitleTxt;
    this.lupiTopDivider = lupiTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutUserProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutUserProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Whatever parent is passed, the inflater never attaches here. That keeps bind working on the
    // inflated root; an attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.sc_layout_user_profile_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here, after
      // inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutUserProfileItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each ID is written to id before its lookup so that, on failure, the shared exit below
      // knows which view was missing.
      id = R.id.lupi_arrow_img;
      AppCompatImageView lupiArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (lupiArrowImg == null) {
        break missingId;
      }

      id = R.id.lupi_icon_img;
      AppCompatImageView lupiIconImg = ViewBindings.findChildViewById(rootView, id);
      if (lupiIconImg == null) {
        break missingId;
      }

      id = R.id.lupi_subtitle_txt;
      AppCompatTextView lupiSubtitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (lupiSubtitleTxt == null) {
        break missingId;
      }

      id = R.id.lupi_title_txt;
      AppCompatTextView lupiTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (lupiTitleTxt == null) {
        break missingId;
      }

      id = R.id.lupi_top_divider;
      View lupiTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (lupiTopDivider == null) {
        break missingId;
      }

      // All five lookups must succeed to reach this point. A missing subtitle, for example, leaves
      // id at R.id.lupi_subtitle_txt and skips construction.
      return new ScLayoutUserProfileItemBinding((ConstraintLayout) rootView, lupiArrowImg, lupiIconImg, lupiSubtitleTxt, lupiTitleTxt, lupiTopDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
