/*
 * Dagger members injector that fills AddChildFragment's presenter and feedback controller fields
 * with values taken from two providers each time injectMembers runs.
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
public final class AddChildFragment_MembersInjector implements MembersInjector<AddChildFragment> {
  // Supplies the AddChildPresenter that is written into the fragment's mPresenter field.
  private final Provider<AddChildPresenter> mPresenterProvider;

  private final Provider<FeedbackController> feedbackControllerProvider;

  public AddChildFragment_MembersInjector(Provider<AddChildPresenter> mPresenterProvider, Provider<FeedbackController> feedbackControllerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.feedbackControllerProvider = feedbackControllerProvider;
  }

  // Each provider is asked once per call, presenter first, so an unscoped binding yields fresh
  // instances on every injection.
  @Override
  public void injectMembers(AddChildFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectFeedbackController(instance, feedbackControllerProvider.get());
  }

  // Only stores the two providers; nothing is resolved until injectMembers runs.
  public static MembersInjector<AddChildFragment> create(Provider<AddChildPresenter> mPresenterProvider, Provider<FeedbackController> feedbackControllerProvider) {
    return new AddChildFragment_MembersInjector(mPresenterProvider, feedbackControllerProvider);
  }

  // Assigns the field directly, so mPresenter must be accessible from this package; the annotation
  // records which field is targeted.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.children.AddChildFragment.mPresenter")
  public static void injectMPresenter(AddChildFragment instance, AddChildPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
  // Can be called on its own to set just this field; the value is stored as given, with no null
  // check.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.children.AddChildFragment.feedbackController")
  public static void injectFeedbackController(AddChildFragment instance, FeedbackController feedbackController) {
    instance.feedbackController = feedbackController;
  }
}
