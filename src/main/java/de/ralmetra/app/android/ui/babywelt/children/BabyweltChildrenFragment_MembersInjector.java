/*
 * Dagger members injector for BabyweltChildrenFragment. It holds providers for the presenter, push
 * manager and time provider, and on injectMembers takes one instance from each and writes it into
 * the matching field.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.business.PushManager;
import de.ralmetra.toolbox.datetime.TimeProvider;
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
public final class BabyweltChildrenFragment_MembersInjector implements MembersInjector<BabyweltChildrenFragment> {
  // Supplies the ChildrenPresenter stored in the fragment's mPresenter field.
  private final Provider<ChildrenPresenter> mPresenterProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  public BabyweltChildrenFragment_MembersInjector(Provider<ChildrenPresenter> mPresenterProvider, Provider<PushManager> pushManagerProvider, Provider<TimeProvider> timeProviderProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  // Fields are set in the order presenter, push manager, time provider. Each provider is asked
  // once per call, so an unscoped binding yields new objects on every injection.
  @Override
  public void injectMembers(BabyweltChildrenFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
  }

  // Only keeps the three providers; creating the injector resolves none of them.
  public static MembersInjector<BabyweltChildrenFragment> create(Provider<ChildrenPresenter> mPresenterProvider, Provider<PushManager> pushManagerProvider, Provider<TimeProvider> timeProviderProvider) {
    return new BabyweltChildrenFragment_MembersInjector(mPresenterProvider, pushManagerProvider, timeProviderProvider);
  }

  // Each static setter assigns one field directly and can be used alone; the annotation records
  // the field it targets.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.children.BabyweltChildrenFragment.mPresenter")
  public static void injectMPresenter(BabyweltChildrenFragment instance, ChildrenPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.children.BabyweltChildrenFragment.pushManager")
  public static void injectPushManager(BabyweltChildrenFragment instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }
  // Stores whatever the provider returned, null included, since no check is made.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.children.BabyweltChildrenFragment.timeProvider")
  public static void injectTimeProvider(BabyweltChildrenFragment instance, TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }
}
