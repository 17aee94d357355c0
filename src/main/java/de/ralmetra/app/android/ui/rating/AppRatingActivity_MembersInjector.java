/*
 * Sets the two injected fields of an AppRatingActivity. injectMembers asks the feedback controller
 * provider and then the rating controller provider for a value, and writes each straight into the
 * activity's field.
 */
package de.ralmetra.app.android.ui.rating;

import de.ralmetra.app.android.business.rating.AppRatingController;
import de.ralmetra.app.android.ui.settings.FeedbackController;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of AppRatingActivity.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppRatingActivity_MembersInjector implements MembersInjector<AppRatingActivity> {
  // Both bindings are unqualified, as the empty qualifier metadata on the class shows.
  private final Provider<FeedbackController> feedbackControllerProvider;
  private final Provider<AppRatingController> ratingControllerProvider;

  public AppRatingActivity_MembersInjector(Provider<FeedbackController> feedbackControllerProvider, Provider<AppRatingController> ratingControllerProvider) {
    this.feedbackControllerProvider = feedbackControllerProvider;
    this.ratingControllerProvider = ratingControllerProvider;
  }

  public static MembersInjector<AppRatingActivity> create(Provider<FeedbackController> feedbackControllerProvider, Provider<AppRatingController> ratingControllerProvider) {
    return new AppRatingActivity_MembersInjector(feedbackControllerProvider, ratingControllerProvider);
  }

  @Override
  public void injectMembers(AppRatingActivity instance) {
    // The providers are asked again on each call; a scoped binding can return the same controller
    // each time, while an unscoped one can return a new object.
    injectFeedbackController(instance, feedbackControllerProvider.get());
    injectRatingController(instance, ratingControllerProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.rating.AppRatingActivity.feedbackController")
  public static void injectFeedbackController(AppRatingActivity instance, FeedbackController feedbackController) {
    // Direct field writes, so feedbackController and ratingController must not be private in
    // AppRatingActivity. The static setters take the target activity as an argument and need no
    // injector instance.
    instance.feedbackController = feedbackController;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.rating.AppRatingActivity.ratingController")
  public static void injectRatingController(AppRatingActivity instance, AppRatingController ratingController) {
    instance.ratingController = ratingController;
  }
}
