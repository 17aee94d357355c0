/*
 * Gives typed access to the sc_fragment_forced_verification layout: a barcode image, a plain View
 * that highlights it, and a Lottie animation. inflate creates the tree and passes its root to
 * bind. bind checks barcode_highlight, barcode_image and lottie in that order and throws for the
 * first one that is absent.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.airbnb.lottie.LottieAnimationView;

public final class ScFragmentForcedVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so any element class in the layout is accepted for this id.
   */
  @NonNull
  public final View barcodeHighlight;

  @NonNull
  public final AppCompatImageView barcodeImage;

  @NonNull
  public final LottieAnimationView lottie;

  private ScFragmentForcedVerificationBinding(@NonNull ConstraintLayout rootView, @NonNull View barcodeHighlight, @NonNull AppCompatImageView barcodeImage, @NonNull LottieAnimationView lottie) {
    this.rootView = rootView;
    this.barcodeHighlight = barcodeHighlight;
    this.barcodeImage = barcodeImage;
    this.lottie = lottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScFragmentForcedVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFragmentForcedVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. The later addView does the
    // attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.sc_fragment_forced_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScFragmentForcedVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // At most three lookups run. If barcode_image is missing, the first lookup succeeds, the
    // second breaks out, and lottie is never searched.
    missingId: {
      id = R.id.barcode_highlight;
      View barcodeHighlight = ViewBindings.findChildViewById(rootView, id);
      if (barcodeHighlight == null) {
        break missingId;
      }

      id = R.id.barcode_image;
      AppCompatImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // All three children were found, but the root cast still throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ScFragmentForcedVerificationBinding((ConstraintLayout) rootView, barcodeHighlight, barcodeImage, lottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
