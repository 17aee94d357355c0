/*
 * Binds the payment loading layout, holding its three text views and its LottieAnimationView as
 * typed final fields. inflate creates the root and passes it to bind, which resolves the four ids
 * in order and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first missing id.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.airbnb.lottie.LottieAnimationView;

public final class ScLayoutPaymentLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView infoText;

  /**
   * Typed as LottieAnimationView, so animation playback calls can be made on it without a cast.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AppCompatTextView processingText;

  @NonNull
  public final AppCompatTextView successText;

  private ScLayoutPaymentLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView infoText, @NonNull LottieAnimationView lottieView, @NonNull AppCompatTextView processingText, @NonNull AppCompatTextView successText) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.lottieView = lottieView;
    this.processingText = processingText;
    this.successText = successText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutPaymentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutPaymentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_payment_loading, parent, false);
    // Attaching happens after inflation and only on request; a null parent with attachToParent
    // true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutPaymentLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so after a break it identifies the view not found, for
    // example lottie_view when the animation is absent but info_text exists.
    missingId: {
      id = R.id.info_text;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.processing_text;
      AppCompatTextView processingText = ViewBindings.findChildViewById(rootView, id);
      if (processingText == null) {
        break missingId;
      }

      id = R.id.success_text;
      AppCompatTextView successText = ViewBindings.findChildViewById(rootView, id);
      if (successText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type, after all
      // four views were found.
      return new ScLayoutPaymentLoadingBinding((ConstraintLayout) rootView, infoText, lottieView, processingText, successText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
