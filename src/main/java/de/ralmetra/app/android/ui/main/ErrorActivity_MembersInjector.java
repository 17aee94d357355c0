/*
 * Sets ErrorActivity's feedbackController field. injectMembers asks the stored provider for a
 * FeedbackController and hands it to the static injectFeedbackController, which assigns the field
 * directly, so that field must be reachable from this package.
 */
package de.ralmetra.app.android.ui.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import de.ralmetra.app.android.ui.settings.FeedbackController;

@QualifierMetadata
@DaggerGenerated
public final class ErrorActivity_MembersInjector implements MembersInjector<ErrorActivity> {
  private final Provider<FeedbackController> feedbackControllerProvider;

  public ErrorActivity_MembersInjector(Provider<FeedbackController> feedbackControllerProvider) {
    this.feedbackControllerProvider = feedbackControllerProvider;
  }

  public static MembersInjector<ErrorActivity> create(
      Provider<FeedbackController> feedbackControllerProvider) {
    return new ErrorActivity_MembersInjector(feedbackControllerProvider);
  }

  @Override
  public void injectMembers(ErrorActivity instance) {
    // The provider is asked again on every injectMembers call, so injecting twice assigns the
    // field a second time.
    injectFeedbackController(instance, feedbackControllerProvider.get());
  }

  public static void injectFeedbackController(ErrorActivity instance,
      FeedbackController feedbackController) {
    instance.feedbackController = feedbackController;
  }
}
