/*
 * View binding for the onboarding activity layout: a FrameLayout root holding a Lottie animation
 * view, a loading view and an OnboardingBottomView. bind looks up the three children by id, in a
 * fixed order, inside a labelled block. The first one that is missing breaks out of the block with
 * its id still held, and the code after the block turns that id into a resource name for the
 * exception.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.splash.OnboardingBottomView;
import de.ralmetra.app.android.ui.view.LoadingView;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final OnboardingBottomView onboardingBottomView;

  /**
   * Private, so instances come only from bind, directly or through inflate.
   */
  private ActivityOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView loadingView,
      @NonNull LottieAnimationView lottieView,
      @NonNull OnboardingBottomView onboardingBottomView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.lottieView = lottieView;
    this.onboardingBottomView = onboardingBottomView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand afterwards, so the binding always wraps the layout's own
    // root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run lottie_view, loading_view, onboarding_bottom_view. If lottie_view and
    // loading_view are both absent, the error names only lottie_view, because the block exits at
    // the first miss.
    missingId: {
      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.onboarding_bottom_view;
      OnboardingBottomView onboardingBottomView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingBottomView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root is cast to FrameLayout here, so a
      // root of another type throws ClassCastException.
      return new ActivityOnboardingBinding((FrameLayout) rootView, loadingView, lottieView, onboardingBottomView);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // shows a readable id such as one ending in id/loading_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
