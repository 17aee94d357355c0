/*
 * Dagger MembersInjector that fills AddChildActivity's feedbackController field. Each
 * injectMembers call takes a new value from the provider and passes it to the static setter, which
 * other code can also call directly.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.ui.settings.FeedbackController;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AddChildActivity_MembersInjector implements MembersInjector<AddChildActivity> {
  // get() is called once per injectMembers call. Whether the same instance comes back each time
  // depends on how the provider is bound.
  private final Provider<FeedbackController> feedbackControllerProvider;

  public AddChildActivity_MembersInjector(Provider<FeedbackController> feedbackControllerProvider) {
    this.feedbackControllerProvider = feedbackControllerProvider;
  }

  @Override
  public void injectMembers(AddChildActivity instance) {
    injectFeedbackController(instance, feedbackControllerProvider.get());
  }

  public static MembersInjector<AddChildActivity> create(Provider<FeedbackController> feedbackControllerProvider) {
    return new AddChildActivity_MembersInjector(feedbackControllerProvider);
  }

  // Writes the field directly, so the field must stay non-private and in this package.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.children.AddChildActivity.feedbackController")
  public static void injectFeedbackController(AddChildActivity instance, FeedbackController feedbackController) {
    instance.feedbackController = feedbackController;
  }
}
