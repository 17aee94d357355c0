/*
 * Writes AppRatingActivity's two injected controllers, asking each provider for one value on every
 * injectMembers call. It also holds the two static setters for AppRatingController's preferences
 * and timeProvider fields. AppRatingController_MembersInjector calls those setters from its own
 * injectMembers; they can reach the fields because both classes sit in the rating package.
 */
package de.ralmetra.app.android.rating;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.settings.FeedbackController;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppRatingActivity_MembersInjector implements MembersInjector<AppRatingActivity> {
  // Each injectMembers call asks these providers for a value, so whether activities share one
  // controller depends on how the provider is bound.
  private final Provider<AppRatingController> ratingControllerProvider;
  private final Provider<FeedbackController> feedbackControllerProvider;

  public AppRatingActivity_MembersInjector(Provider<AppRatingController> ratingControllerProvider,
      Provider<FeedbackController> feedbackControllerProvider) {
    this.ratingControllerProvider = ratingControllerProvider;
    this.feedbackControllerProvider = feedbackControllerProvider;
  }

  public static MembersInjector<AppRatingActivity> create(
      Provider<AppRatingController> ratingControllerProvider,
      Provider<FeedbackController> feedbackControllerProvider) {
    return new AppRatingActivity_MembersInjector(ratingControllerProvider,
        feedbackControllerProvider);
  }

  @Override
  public void injectMembers(AppRatingActivity instance) {
    // The rating controller is set before the feedback controller; both setters are plain
    // assignments with no null check.
    injectRatingController(instance, ratingControllerProvider.get());
    injectFeedbackController(instance, feedbackControllerProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.rating.AppRatingActivity.ratingController")
  public static void injectRatingController(AppRatingActivity instance,
      AppRatingController ratingController) {
    instance.ratingController = ratingController;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.rating.AppRatingActivity.feedbackController")
  public static void injectFeedbackController(AppRatingActivity instance,
      FeedbackController feedbackController) {
    instance.feedbackController = feedbackController;
  }

  // These two setters take an AppRatingController rather than the activity, and this class's own
  // injectMembers does not call them.
  @InjectedFieldSignature("de.ralmetra.app.android.rating.AppRatingController.preferences")
  public static void injectPreferences(AppRatingController instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.rating.AppRatingController.timeProvider")
  public static void injectTimeProvider(AppRatingController instance,
      TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }
}
