/*
 * Injects OnboardingPageView's picasso field from one Provider and fetches a value on every
 * injectMembers call.
 */
package de.ralmetra.app.android.splash;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * picasso is set through OnboardingActivity_MembersInjector.injectPicasso.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingPageView_MembersInjector implements MembersInjector<OnboardingPageView> {
  private final Provider<Picasso> picassoProvider;

  public OnboardingPageView_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  // Static factory that only wraps the provider in a new injector.
  public static MembersInjector<OnboardingPageView> create(Provider<Picasso> picassoProvider) {
    return new OnboardingPageView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(OnboardingPageView instance) {
    // get() runs once per injection, so each page view receives whatever the provider returns at
    // that moment.
    OnboardingActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
  }
}
