/*
 * Holds one FeedbackController provider; injectMembers asks it for a value and hands that to the
 * static injectFeedbackController, which writes the field directly. create builds the injector for
 * component code.
 */
package de.ralmetra.app.android.ui.profile;

import de.ralmetra.app.android.ui.settings.FeedbackController;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of ProfileBabyworldStatusBaseView.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProfileBabyworldStatusBaseView_MembersInjector implements MembersInjector<ProfileBabyworldStatusBaseView> {
  private final Provider<FeedbackController> feedbackControllerProvider;

  public ProfileBabyworldStatusBaseView_MembersInjector(Provider<FeedbackController> feedbackControllerProvider) {
    this.feedbackControllerProvider = feedbackControllerProvider;
  }

  public static MembersInjector<ProfileBabyworldStatusBaseView> create(Provider<FeedbackController> feedbackControllerProvider) {
    return new ProfileBabyworldStatusBaseView_MembersInjector(feedbackControllerProvider);
  }

  @Override
  public void injectMembers(ProfileBabyworldStatusBaseView instance) {
    // A new provider call runs each time injectMembers is invoked.
    injectFeedbackController(instance, feedbackControllerProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.profile.ProfileBabyworldStatusBaseView.feedbackController")
  public static void injectFeedbackController(ProfileBabyworldStatusBaseView instance, FeedbackController feedbackController) {
    // Direct assignment means the field cannot be private; the annotation records which field this
    // method sets.
    instance.feedbackController = feedbackController;
  }
}
