package de.ralmetra.app.android.ui.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.settings.FeedbackController;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileBabyworldStatusBaseView_MembersInjector implements MembersInjector<ProfileBabyworldStatusBaseView> {
  // Assigns the field directly, so the field must stay accessible from this package.
  public static void injectFeedbackController(ProfileBabyworldStatusView instance,
      FeedbackController feedbackController) {
    instance.feedbackController = feedbackController;
  }
}
