package de.ralmetra.app.android.ui.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.settings.FeedbackController;

@QualifierMetadata
@DaggerGenerated
public final class ErrorActivity_MembersInjector implements MembersInjector<ErrorActivity> {
  /**
   * Writes the controller straight into the activity field, so that field must stay non-private.
   */
  public static void injectFeedbackController(ErrorActivity instance,
      FeedbackController feedbackController) {
    instance.feedbackController = feedbackController;
  }
}
