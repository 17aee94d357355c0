/*
 * Dagger members injector for the participation fragment. It keeps a provider of the presenter,
 * and injectMembers sets the fragment's mPresenter field from that provider.
 */
package de.ralmetra.app.android.ui.dorrilia.participation;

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
public final class DorriLiaParticipationFragment_MembersInjector implements MembersInjector<DorriLiaParticipationFragment> {
  // Each injectMembers call takes one presenter from this provider.
  private final Provider<DorriLiaParticipationPresenter> mPresenterProvider;

  public DorriLiaParticipationFragment_MembersInjector(Provider<DorriLiaParticipationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(DorriLiaParticipationFragment instance) {
    // Delegates to the static method, so both entry points perform the same single assignment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static MembersInjector<DorriLiaParticipationFragment> create(Provider<DorriLiaParticipationPresenter> mPresenterProvider) {
    return new DorriLiaParticipationFragment_MembersInjector(mPresenterProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.dorrilia.participation.DorriLiaParticipationFragment.mPresenter")
  public static void injectMPresenter(DorriLiaParticipationFragment instance, DorriLiaParticipationPresenter mPresenter) {
    // Direct field write, so mPresenter cannot be private. It is null until the fragment is
    // injected in onAttach.
    instance.mPresenter = mPresenter;
  }
}
