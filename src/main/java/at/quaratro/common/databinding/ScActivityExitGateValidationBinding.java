package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.quaratro.common.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of sc_activity_exit_gate_validation after inflation; every public field is
 * non-null once built.
 */
public final class ScActivityExitGateValidationBinding implements ViewBinding {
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

  private ScActivityExitGateValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView barcodeImage,
      @NonNull View barrier, @NonNull AppCompatTextView messageText,
      @NonNull ConstraintLayout titleLayout, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.barcodeImage = barcodeImage;
    this.messageText = messageText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must attach the root; throws NullPointerException
   * naming the first required ID not found.
   */
  @NonNull
  public static ScActivityExitGateValidationBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.sc_activity_exit_gate_validation, null, false);
    // id always holds the ID being looked up, so the message below names exactly the view that was
    // missing.
    int id = R.id.aegvAnimationView;
    // Leaving this block means a required view was not found
    missingId: {
      LottieAnimationView animationView = (LottieAnimationView) root.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.aegvBarcodeImg;
      AppCompatImageView barcodeImage = (AppCompatImageView) root.findViewById(id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.aegvBarrier;
      View barrier = root.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.aegvMessageTxt;
      AppCompatTextView messageText = (AppCompatTextView) root.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.aegvTitleLyt;
      ConstraintLayout titleLayout = (ConstraintLayout) root.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.aegvTitleTxt;
      AppCompatTextView titleText = (AppCompatTextView) root.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ScActivityExitGateValidationBinding((ConstraintLayout) root, animationView,
          barcodeImage, barrier, messageText, titleLayout, titleText);
    }

    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
