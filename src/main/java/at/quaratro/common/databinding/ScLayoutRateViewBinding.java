/*
 * Inflates the sc_layout_rate_view layout, or wraps a view already inflated from it, and exposes
 * its ConstraintLayout root plus six children: four image buttons, one image and one text view.
 * Callers reach the views through inflate or bind; bind checks that each ID is present, in
 * declaration order, and builds the instance only when all six are found.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutRateViewBinding implements ViewBinding {
  /**
   * The ConstraintLayout root as passed to bind; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton lrvExcellentButton;

  @NonNull
  public final AppCompatImageButton lrvFairButton;

  @NonNull
  public final AppCompatImageButton lrvGoodButton;

  @NonNull
  public final AppCompatImageButton lrvPoorButton;

  @NonNull
  public final AppCompatImageView lrvSuccessImage;

  @NonNull
  public final AppCompatTextView lrvTitle;

  /**
   * Reached only from bind, after every lookup returned a non-null view.
   */
  private ScLayoutRateViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton lrvExcellentButton, @NonNull AppCompatImageButton lrvFairButton, @NonNull AppCompatImageButton lrvGoodButton, @NonNull AppCompatImageButton lrvPoorButton, @NonNull AppCompatImageView lrvSuccessImage, @NonNull AppCompatTextView lrvTitle) {
    this.rootView = rootView;
    this.lrvExcellentButton = lrvExcellentButton;
    this.lrvFairButton = lrvFairButton;
    this.lrvGoodButton = lrvGoodButton;
    this.lrvPoorButton = lrvPoorButton;
    this.lrvSuccessImage = lrvSuccessImage;
    this.lrvTitle = lrvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for, so the root's
   * layout_ attributes are not applied until a caller adds it somewhere.
   */
  @NonNull
  public static ScLayoutRateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutRateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the explicit addView below means bind always works on
    // the new root and not on the parent.
    View root = inflater.inflate(R.layout.sc_layout_rate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutRateViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the ID that failed.
    missingId: {
      id = R.id.lrv_excellent_button;
      AppCompatImageButton lrvExcellentButton = ViewBindings.findChildViewById(rootView, id);
      if (lrvExcellentButton == null) {
        break missingId;
      }

      id = R.id.lrv_fair_button;
      AppCompatImageButton lrvFairButton = ViewBindings.findChildViewById(rootView, id);
      if (lrvFairButton == null) {
        break missingId;
      }

      id = R.id.lrv_good_button;
      AppCompatImageButton lrvGoodButton = ViewBindings.findChildViewById(rootView, id);
      if (lrvGoodButton == null) {
        break missingId;
      }

      id = R.id.lrv_poor_button;
      AppCompatImageButton lrvPoorButton = ViewBindings.findChildViewById(rootView, id);
      if (lrvPoorButton == null) {
        break missingId;
      }

      id = R.id.lrv_success_image;
      AppCompatImageView lrvSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (lrvSuccessImage == null) {
        break missingId;
      }

      id = R.id.lrv_title;
      AppCompatTextView lrvTitle = ViewBindings.findChildViewById(rootView, id);
      if (lrvTitle == null) {
        break missingId;
      }

      // All six buttons and views are present here; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ScLayoutRateViewBinding((ConstraintLayout) rootView, lrvExcellentButton, lrvFairButton, lrvGoodButton, lrvPoorButton, lrvSuccessImage, lrvTitle);
    }
    // getResourceName turns the numeric ID into a readable name for the message, e.g. a missing
    // lrv_title gives a name ending in id/lrv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
