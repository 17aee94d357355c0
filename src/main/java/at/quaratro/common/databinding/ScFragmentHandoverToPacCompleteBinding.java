/*
 * Binds the sc_fragment_handover_to_pac_complete layout, exposing a title, a description and a
 * Lottie animation under a ConstraintLayout root. inflate and bind form one path: inflation
 * produces the root, then bind finds the three children and builds the instance, or throws naming
 * the first missing id. The binding holds only the view references; setting text or playing the
 * animation is left to callers.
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

public final class ScFragmentHandoverToPacCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView lorrilixDescription;

  @NonNull
  public final LottieAnimationView lorrilixLottieAnimationView;

  @NonNull
  public final AppCompatTextView lorrilixTitle;

  private ScFragmentHandoverToPacCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView lorrilixDescription, @NonNull LottieAnimationView lorrilixLottieAnimationView, @NonNull AppCompatTextView lorrilixTitle) {
    this.rootView = rootView;
    this.lorrilixDescription = lorrilixDescription;
    this.lorrilixLottieAnimationView = lorrilixLottieAnimationView;
    this.lorrilixTitle = lorrilixTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScFragmentHandoverToPacCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this overload when no parent is known yet; the caller then attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFragmentHandoverToPacCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_fragment_handover_to_pac_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScFragmentHandoverToPacCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow field-name order: description, then animation, then title. A missing
    // description ends the search at once.
    missingId: {
      id = R.id.lorrilix_description;
      AppCompatTextView lorrilixDescription = ViewBindings.findChildViewById(rootView, id);
      if (lorrilixDescription == null) {
        break missingId;
      }

      id = R.id.lorrilix_lottie_animation_view;
      LottieAnimationView lorrilixLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lorrilixLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.lorrilix_title;
      AppCompatTextView lorrilixTitle = ViewBindings.findChildViewById(rootView, id);
      if (lorrilixTitle == null) {
        break missingId;
      }

      // Reached only after all three non-null checks pass, which is what lets the fields be
      // declared @NonNull.
      return new ScFragmentHandoverToPacCompleteBinding((ConstraintLayout) rootView, lorrilixDescription, lorrilixLottieAnimationView, lorrilixTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended. For example, when only
    // lorrilix_title is absent, the message ends in lorrilix_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
