package de.ralmetra.app.android.ui.rating;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.rating.AppRatingController;
import de.ralmetra.app.android.ui.settings.FeedbackController;

@QualifierMetadata
@DaggerGenerated
public final class AppRatingActivity_MembersInjector implements MembersInjector<AppRatingActivity> {
  /**
   * Each setter writes one public field directly, so these fields must stay public and non-final.
   */
  public static void injectRatingController(AppRatingActivity instance,
      AppRatingController ratingController) {
    instance.ratingController = ratingController;
  }

  public static void injectFeedbackController(AppRatingActivity instance,
      FeedbackController feedbackController) {
    instance.feedbackController = feedbackController;
  }
}
