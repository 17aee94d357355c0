/*
 * Wires OnboardingPageView to its layout: the constructor finds each required child by id, casts
 * it and stores it in the view's fields, then attaches debounced click listeners on next and skip
 * that call onNextClicked and onSkipClicked. unbind reverses this once by clearing the fields and
 * listeners, and a second call throws.
 */
package de.ralmetra.app.android.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.view.LoadingView;

public class OnboardingPageView_ViewBinding implements Unbinder {
  private OnboardingPageView target;

  /**
   * Kept so unbind can detach the skip listener after target's fields have been cleared.
   */
  private View skipButton;

  private View nextButton;

  @UiThread
  public OnboardingPageView_ViewBinding(final OnboardingPageView target, View source) {
    this.target = target;

    View view;
    target.descriptionView = Utils.castView(Utils.findRequiredView(source, R.id.description, "field 'descriptionView'"), R.id.description, "field 'descriptionView'", TextView.class);
    target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'", LoadingView.class);
    // next and skip are bound as plain View, so any view type under those ids works; only the
    // text, image and loading fields need a cast.
    view = Utils.findRequiredView(source, R.id.next, "field 'nextView' and method 'onNextClicked'");
    target.nextView = view;
    nextButton = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so one tap publishes one next event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextClicked();
      }
    });
    target.onboardingImage = Utils.castView(Utils.findRequiredView(source, R.id.onboarding_image, "field 'onboardingImage'"), R.id.onboarding_image, "field 'onboardingImage'", ImageView.class);
    target.progressView = Utils.castView(Utils.findRequiredView(source, R.id.progress, "field 'progressView'"), R.id.progress, "field 'progressView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.skip, "field 'skipView' and method 'onSkipClicked'");
    target.skipView = view;
    skipButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSkipClicked();
      }
    });
    target.titleView = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'titleView'"), R.id.title, "field 'titleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingPageView target = this.target;
    // Copying target into a local lets the field be nulled at once, so this check rejects a second
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionView = null;
    target.loadingView = null;
    target.nextView = null;
    target.onboardingImage = null;
    target.progressView = null;
    target.skipView = null;
    target.titleView = null;

    // Removing the listeners stops the views from calling into target after unbinding.
    nextButton.setOnClickListener(null);
    nextButton = null;
    skipButton.setOnClickListener(null);
    skipButton = null;
  }
}
