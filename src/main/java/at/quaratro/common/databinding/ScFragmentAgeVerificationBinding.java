/*
 * Binds the sc_fragment_age_verification layout to eight typed child views: a FrameLayout, two
 * image views, two text views, two Lottie animation views and a button. Its root is a
 * LinearLayout, not the ConstraintLayout the other bindings here use. The inflate overloads build
 * the tree and pass its root to bind, which finds each child by id in a fixed order. bind returns
 * a binding only when all eight exist and otherwise throws, naming the first missing id.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.airbnb.lottie.LottieAnimationView;

public final class ScFragmentAgeVerificationBinding implements ViewBinding {
  /**
   * The LinearLayout that bind receives and casts; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView lavCloseButton;

  @NonNull
  public final AppCompatImageView lavCode;

  @NonNull
  public final AppCompatTextView lavInitialText;

  @NonNull
  public final LottieAnimationView lavLoopingAnimation;

  @NonNull
  public final LottieAnimationView lavOneTimeAnimation;

  @NonNull
  public final AppCompatButton lavPayNowButton;

  @NonNull
  public final AppCompatTextView lavStateText;

  /**
   * Private, so the only path to an instance is bind, after every lookup has succeeded.
   */
  private ScFragmentAgeVerificationBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull AppCompatImageView lavCloseButton, @NonNull AppCompatImageView lavCode, @NonNull AppCompatTextView lavInitialText, @NonNull LottieAnimationView lavLoopingAnimation, @NonNull LottieAnimationView lavOneTimeAnimation, @NonNull AppCompatButton lavPayNowButton, @NonNull AppCompatTextView lavStateText) {
    this.rootView = rootView;
    this.container = container;
    this.lavCloseButton = lavCloseButton;
    this.lavCode = lavCode;
    this.lavInitialText = lavInitialText;
    this.lavLoopingAnimation = lavLoopingAnimation;
    this.lavOneTimeAnimation = lavOneTimeAnimation;
    this.lavPayNowButton = lavPayNowButton;
    this.lavStateText = lavStateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScFragmentAgeVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFragmentAgeVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent
    // while still returning the root itself, which bind must receive. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.sc_fragment_age_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScFragmentAgeVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.container;
      // findChildViewById searches below rootView, and its generic result is cast to FrameLayout
      // on assignment. A view with this id of another type therefore throws ClassCastException,
      // not the missing-view error.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lav_close_button;
      AppCompatImageView lavCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (lavCloseButton == null) {
        break missingId;
      }

      id = R.id.lav_code;
      AppCompatImageView lavCode = ViewBindings.findChildViewById(rootView, id);
      if (lavCode == null) {
        break missingId;
      }

      id = R.id.lav_initial_text;
      AppCompatTextView lavInitialText = ViewBindings.findChildViewById(rootView, id);
      if (lavInitialText == null) {
        break missingId;
      }

      id = R.id.lav_looping_animation;
      // Both animation views are required. If the looping one is absent, the block breaks with id
      // still lav_looping_animation, and lav_one_time_animation is never looked up.
      LottieAnimationView lavLoopingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lavLoopingAnimation == null) {
        break missingId;
      }

      id = R.id.lav_one_time_animation;
      LottieAnimationView lavOneTimeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lavOneTimeAnimation == null) {
        break missingId;
      }

      id = R.id.lav_pay_now_button;
      AppCompatButton lavPayNowButton = ViewBindings.findChildViewById(rootView, id);
      if (lavPayNowButton == null) {
        break missingId;
      }

      id = R.id.lav_state_text;
      AppCompatTextView lavStateText = ViewBindings.findChildViewById(rootView, id);
      if (lavStateText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, for example if
      // the layout's root element changes type.
      return new ScFragmentAgeVerificationBinding((LinearLayout) rootView, container, lavCloseButton, lavCode, lavInitialText, lavLoopingAnimation, lavOneTimeAnimation, lavPayNowButton, lavStateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
