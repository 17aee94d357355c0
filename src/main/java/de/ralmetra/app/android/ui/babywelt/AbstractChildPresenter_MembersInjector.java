package de.ralmetra.app.android.ui.babywelt;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.settings.FeedbackController;
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;

/**
 * Setters assign presenter fields directly, so feedbackController, familyAndFriendsRepository and
 * timeProvider must stay visible to this package for injection to compile.
 */
@QualifierMetadata
@DaggerGenerated
public final class AbstractChildPresenter_MembersInjector<V extends ChildDisplay, S extends ContainsChildInstanceState> implements MembersInjector<AbstractChildPresenter<V,S>> {
  public static <V extends ChildDisplay, S extends ContainsChildInstanceState> void setFeedbackController(
      AbstractChildPresenter<V,S> instance, FeedbackController feedbackController) {
    instance.feedbackController = feedbackController;
  }

  public static <V extends ChildDisplay, S extends ContainsChildInstanceState> void setFamilyAndFriendsRepository(
      AbstractChildPresenter<V,S> instance, RsmFamilyAndFriendsRepository familyAndFriendsRepository) {
    instance.familyAndFriendsRepository = familyAndFriendsRepository;
  }

  /**
   * Takes no provider argument and always installs SystemTimeProvider.INSTANCE, so the presenter
   * never gets another clock through this path.
   */
  public static <V extends ChildDisplay, S extends ContainsChildInstanceState> void setTimeProvider(
      AbstractChildPresenter<V,S> instance) {
    instance.timeProvider = SystemTimeProvider.INSTANCE;
  }
}
