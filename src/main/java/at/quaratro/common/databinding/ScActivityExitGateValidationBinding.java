/*
 * Wraps an inflated exit-gate validation layout whose root is a ConstraintLayout and keeps direct
 * references to eight child views: two each of animation, barcode image, message text and title
 * container. Callers either use inflate, which builds the view tree from the layout resource and
 * hands it to bind, or call bind on a tree that already exists. bind resolves every child by
 * resource ID before it constructs the object, so an instance is only created with all eight views
 * present. The first ID that cannot be found stops the process with an exception naming it.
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
import com.airbnb.lottie.LottieAnimationView;

public final class ScActivityExitGateValidationBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot and never reassigned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView barcodeImage;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Second animation view, looked up under its own ID separately from animationView; the layout
   * must contain both.
   */
  @NonNull
  public final LottieAnimationView aegvAnimationView;

  @NonNull
  public final AppCompatImageView aegvBarcodeImg;

  @NonNull
  public final AppCompatTextView aegvMessageTxt;

  /**
   * Unlike titleLayout, this title container is typed as FrameLayout, so the layout must declare
   * it with that class or the result of the lookup fails its cast on assignment.
   */
  @NonNull
  public final FrameLayout aegvTitleLyt;

  private ScActivityExitGateValidationBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView barcodeImage, @NonNull AppCompatTextView messageText, @NonNull ConstraintLayout titleLayout, @NonNull LottieAnimationView aegvAnimationView, @NonNull AppCompatImageView aegvBarcodeImg, @NonNull AppCompatTextView aegvMessageTxt, @NonNull FrameLayout aegvTitleLyt) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.barcodeImage = barcodeImage;
    this.messageText = messageText;
    this.titleLayout = titleLayout;
    this.aegvAnimationView = aegvAnimationView;
    this.aegvBarcodeImg = aegvBarcodeImg;
    this.aegvMessageTxt = aegvMessageTxt;
    this.aegvTitleLyt = aegvTitleLyt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityExitGateValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree with the parent supplied only for layout parameters and attaches it by hand
   * afterwards, so bind always receives the layout's own root rather than the parent. parent must
   * be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ScActivityExitGateValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_activity_exit_gate_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityExitGateValidationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block with break means a lookup failed, and id still holds that view's ID. The
    // lookups run in field order, so if barcode_image and message_text are both absent, the error
    // names barcode_image.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.barcode_image;
      AppCompatImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.aegv_animation_view;
      LottieAnimationView aegvAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (aegvAnimationView == null) {
        break missingId;
      }

      id = R.id.aegv_barcode_img;
      AppCompatImageView aegvBarcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (aegvBarcodeImg == null) {
        break missingId;
      }

      id = R.id.aegv_message_txt;
      AppCompatTextView aegvMessageTxt = ViewBindings.findChildViewById(rootView, id);
      if (aegvMessageTxt == null) {
        break missingId;
      }

      id = R.id.aegv_title_lyt;
      FrameLayout aegvTitleLyt = ViewBindings.findChildViewById(rootView, id);
      if (aegvTitleLyt == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast also requires the layout's root to
      // be a ConstraintLayout.
      return new ScActivityExitGateValidationBinding((ConstraintLayout) rootView, animationView, barcodeImage, messageText, titleLayout, aegvAnimationView, aegvBarcodeImg, aegvMessageTxt, aegvTitleLyt);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
