/*
 * Binds sc_layout_banner, a ConstraintLayout with an image, two buttons and a message text, to
 * typed final fields. Both inflate overloads end in bind, which checks sc_banner_btn_image,
 * sc_banner_btn_negative, sc_banner_btn_positive and sc_banner_txt_message in that order. The
 * private constructor runs only when all four were found; otherwise a NullPointerException names
 * the first missing ID.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView; bind's assignment casts to it, so the view under
   * sc_banner_btn_image must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView scBannerBtnImage;

  /**
   * This field and scBannerBtnPositive share a type but are separate views resolved from different
   * IDs.
   */
  @NonNull
  public final AppCompatButton scBannerBtnNegative;

  @NonNull
  public final AppCompatButton scBannerBtnPositive;

  @NonNull
  public final AppCompatTextView scBannerTxtMessage;

  private ScLayoutBannerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView scBannerBtnImage, @NonNull AppCompatButton scBannerBtnNegative, @NonNull AppCompatButton scBannerBtnPositive, @NonNull AppCompatTextView scBannerTxtMessage) {
    this.rootView = rootView;
    this.scBannerBtnImage = scBannerBtnImage;
    this.scBannerBtnNegative = scBannerBtnNegative;
    this.scBannerBtnPositive = scBannerBtnPositive;
    this.scBannerTxtMessage = scBannerTxtMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; it receives the root through addView below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.sc_layout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup sets id first, so breaking out of this block leaves the failing ID for the
    // message below.
    missingId: {
      id = R.id.sc_banner_btn_image;
      AppCompatImageView scBannerBtnImage = ViewBindings.findChildViewById(rootView, id);
      if (scBannerBtnImage == null) {
        break missingId;
      }

      id = R.id.sc_banner_btn_negative;
      AppCompatButton scBannerBtnNegative = ViewBindings.findChildViewById(rootView, id);
      if (scBannerBtnNegative == null) {
        break missingId;
      }

      id = R.id.sc_banner_btn_positive;
      AppCompatButton scBannerBtnPositive = ViewBindings.findChildViewById(rootView, id);
      if (scBannerBtnPositive == null) {
        break missingId;
      }

      id = R.id.sc_banner_txt_message;
      AppCompatTextView scBannerTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (scBannerTxtMessage == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ScLayoutBannerBinding((ConstraintLayout) rootView, scBannerBtnImage, scBannerBtnNegative, scBannerBtnPositive, scBannerTxtMessage);
    }
    // getResourceName gives the full name of id, so the exception text identifies which banner
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
