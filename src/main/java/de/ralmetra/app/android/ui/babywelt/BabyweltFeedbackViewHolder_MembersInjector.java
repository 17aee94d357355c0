/*
 * Injects a FeedbackController and a Picasso image loader into an existing
 * BabyweltFeedbackViewHolder. The constructor keeps one provider for each dependency.
 * injectMembers pulls a value from each provider and passes it to the static setter for that
 * field.
 */
package de.ralmetra.app.android.ui.babywelt;

import com.squareup.picasso.Picasso;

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
    "rawtypes"
})
public final class BabyweltFeedbackViewHolder_MembersInjector implements MembersInjector<BabyweltFeedbackViewHolder> {
  private final Provider<FeedbackController> feedbackControllerProvider;

  private final Provider<Picasso> picassoProvider;

  public BabyweltFeedbackViewHolder_MembersInjector(
      Provider<FeedbackController> feedbackControllerProvider, Provider<Picasso> picassoProvider) {
    this.feedbackControllerProvider = feedbackControllerProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(BabyweltFeedbackViewHolder instance) {
    // The feedback controller is set before Picasso; if the first provider throws, the picasso
    // field stays unset.
    injectFeedbackController(instance, feedbackControllerProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.BabyweltFeedbackViewHolder.feedbackController")
  public static void injectFeedbackController(BabyweltFeedbackViewHolder instance,
      FeedbackController feedbackController) {
    instance.feedbackController = feedbackController;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.BabyweltFeedbackViewHolder.picasso")
  public static void injectPicasso(BabyweltFeedbackViewHolder instance, Picasso picasso) {
    // Direct assignment, so calling this again swaps the loader that the holder uses.
    instance.picasso = picasso;
  }
}
