/*
 * Injects a ChildFragment by asking its provider for a ChildPresenter and assigning it to the
 * fragment's mPresenter field. injectMembers queries the provider afresh on every call, and create
 * is the static entry point for the component.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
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
public final class ChildFragment_MembersInjector implements MembersInjector<ChildFragment> {
  private final Provider<ChildPresenter> mPresenterProvider;

  public ChildFragment_MembersInjector(Provider<ChildPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ChildFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static MembersInjector<ChildFragment> create(Provider<ChildPresenter> mPresenterProvider) {
    return new ChildFragment_MembersInjector(mPresenterProvider);
  }

  // Writes the field directly, which needs mPresenter to be reachable from this package; it is the
  // only write this injector makes.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.registration.ChildFragment.mPresenter")
  public static void injectMPresenter(ChildFragment instance, ChildPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
