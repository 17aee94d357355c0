/*
 * Each injectMembers call asks the single provider for an SGController and stores it on the
 * fragment through the static setter. That setter can also be called on its own, and it needs the
 * fragment's field to be visible from this package.
 */
package de.ralmetra.app.android.scanandgo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the injected sgController of SGHomeFragment.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SGHomeFragment_MembersInjector implements MembersInjector<SGHomeFragment> {
  private final Provider<SGController> sgControllerProvider;

  public SGHomeFragment_MembersInjector(Provider<SGController> sgControllerProvider) {
    this.sgControllerProvider = sgControllerProvider;
  }

  public static MembersInjector<SGHomeFragment> create(Provider<SGController> sgControllerProvider) {
    return new SGHomeFragment_MembersInjector(sgControllerProvider);
  }

  @Override
  public void injectMembers(SGHomeFragment instance) {
    injectSgController(instance, sgControllerProvider.get());
  }

  // The annotation records the fully qualified field that injectSgController writes.
  @InjectedFieldSignature("de.ralmetra.app.android.scanandgo.SGHomeFragment.sgController")
  public static void injectSgController(SGHomeFragment instance, SGController sgController) {
    instance.sgController = sgController;
  }
}
