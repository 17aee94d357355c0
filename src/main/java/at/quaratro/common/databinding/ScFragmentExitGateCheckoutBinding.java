/*
 * Binds the sc_fragment_exit_gate_checkout layout: a barcode image with a corners overlay, a
 * Lottie animation, and a complete-checkout frame with its button, title and message. Both inflate
 * paths end in bind, which resolves seven ids in order and throws at the first one missing. Three
 * of the fields are typed only as View, so code that uses them for text or images must cast them
 * itself.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.airbnb.lottie.LottieAnimationView;

public final class ScFragmentExitGateCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aegvBarcodeImg;

  /**
   * A LottieAnimationView from the Lottie library. The binding only stores it and never starts or
   * stops an animation.
   */
  @NonNull
  public final LottieAnimationView animationCheckout;

  @NonNull
  public final AppCompatButton completeCheckoutButton;

  @NonNull
  public final FrameLayout completeCheckoutLayout;

  /**
   * Declared as a plain View, so any View subclass in the layout satisfies the lookup, and calls
   * that set text need a cast by the caller.
   */
  @NonNull
  public final View completeCheckoutMessageTextView;

  @NonNull
  public final View completeCheckoutTitleTextView;

  /**
   * Also a plain View, so only its presence is checked, not its kind.
   */
  @NonNull
  public final View imageBarcodeCorners;

  private ScFragmentExitGateCheckoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView aegvBarcodeImg, @NonNull LottieAnimationView animationCheckout, @NonNull AppCompatButton completeCheckoutButton, @NonNull FrameLayout completeCheckoutLayout, @NonNull View completeCheckoutMessageTextView, @NonNull View completeCheckoutTitleTextView, @NonNull View imageBarcodeCorners) {
    this.rootView = rootView;
    this.aegvBarcodeImg = aegvBarcodeImg;
    this.animationCheckout = animationCheckout;
    this.completeCheckoutButton = completeCheckoutButton;
    this.completeCheckoutLayout = completeCheckoutLayout;
    this.completeCheckoutMessageTextView = completeCheckoutMessageTextView;
    this.completeCheckoutTitleTextView = completeCheckoutTitleTextView;
    this.imageBarcodeCorners = imageBarcodeCorners;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScFragmentExitGateCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFragmentExitGateCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_fragment_exit_gate_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScFragmentExitGateCheckoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The label scopes every lookup, so any null breaks straight to the error path below and skips
    // the constructor call.
    missingId: {
      id = R.id.aegv_barcode_img;
      AppCompatImageView aegvBarcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (aegvBarcodeImg == null) {
        break missingId;
      }

      id = R.id.animation_checkout;
      LottieAnimationView animationCheckout = ViewBindings.findChildViewById(rootView, id);
      if (animationCheckout == null) {
        break missingId;
      }

      id = R.id.complete_checkout_button;
      AppCompatButton completeCheckoutButton = ViewBindings.findChildViewById(rootView, id);
      if (completeCheckoutButton == null) {
        break missingId;
      }

      id = R.id.complete_checkout_layout;
      FrameLayout completeCheckoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeCheckoutLayout == null) {
        break missingId;
      }

      id = R.id.complete_checkout_message_text_view;
      // Because the target type is View, any class the layout uses for this id is accepted, so a
      // missing id is the only failure this step can raise.
      View completeCheckoutMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (completeCheckoutMessageTextView == null) {
        break missingId;
      }

      id = R.id.complete_checkout_title_text_view;
      View completeCheckoutTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (completeCheckoutTitleTextView == null) {
        break missingId;
      }

      id = R.id.image_barcode_corners;
      View imageBarcodeCorners = ViewBindings.findChildViewById(rootView, id);
      if (imageBarcodeCorners == null) {
        break missingId;
      }

      // The argument order must match the constructor parameters exactly. Three of them share the
      // View type, so swapping the title and message would still compile and bind the wrong views
      // without any error.
      return new ScFragmentExitGateCheckoutBinding((ConstraintLayout) rootView, aegvBarcodeImg, animationCheckout, completeCheckoutButton, completeCheckoutLayout, completeCheckoutMessageTextView, completeCheckoutTitleTextView, imageBarcodeCorners);
    }
    // Example: a layout without complete_checkout_layout stops after three views are found, and
    // the exception text ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
