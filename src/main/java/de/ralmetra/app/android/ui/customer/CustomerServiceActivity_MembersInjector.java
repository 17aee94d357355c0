/*
 * Sets the feedbackController field of a CustomerServiceActivity from a
 * Provider<FeedbackController>. create and the constructor only store the provider, and
 * injectMembers asks it for an instance and hands that to the static setter.
 */
package de.ralmetra.app.android.ui.customer;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.settings.FeedbackController;

@DaggerGenerated
@QualifierMetadata
public final class CustomerServiceActivity_MembersInjector implements MembersInjector<CustomerServiceActivity> {
  private final Provider<FeedbackController> feedbackControllerProvider;

  public CustomerServiceActivity_MembersInjector(Provider<FeedbackController> feedbackControllerProvider) {
    this.feedbackControllerProvider = feedbackControllerProvider;
  }

  public static MembersInjector<CustomerServiceActivity> create(Provider<FeedbackController> feedbackControllerProvider) {
    return new CustomerServiceActivity_MembersInjector(feedbackControllerProvider);
  }

  @Override
  public void injectMembers(CustomerServiceActivity instance) {
    // get() runs on every injectMembers call, so whether activities share one controller depends
    // on how FeedbackController is bound.
    injectFeedbackController(instance, feedbackControllerProvider.get());
  }

    public static void injectFeedbackController(CustomerServiceActivity instance, FeedbackController feedbackController) {
        // This direct assignment compiles only because the field is not private and is visible
        // from this package.
        instance.feedbackController = feedbackController;
    }
}
