/*
 * Injects the SGController field of a MoreFragment for Dagger. injectMembers takes one controller
 * from the provider and hands it to the static setter. The setter can also be called directly with
 * an existing controller.
 */
package de.ralmetra.app.android.more;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import de.ralmetra.app.android.scanandgo.SGController;

@DaggerGenerated
public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<SGController> sgControllerProvider;

  public MoreFragment_MembersInjector(Provider<SGController> sgControllerProvider) {
    this.sgControllerProvider = sgControllerProvider;
  }

  public static MembersInjector<MoreFragment> create(Provider<SGController> sgControllerProvider) {
    return new MoreFragment_MembersInjector(sgControllerProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    // A provider lookup happens on each injection, so injecting twice may assign a different
    // controller.
    injectSgController(instance, sgControllerProvider.get());
  }

  /**
   * The annotation records the exact field this setter writes. The field must not be private for
   * the direct assignment to compile.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.more.MoreFragment.sgController")
  public static void injectSgController(MoreFragment instance, SGController sgController) {
    instance.sgController = sgController;
  }
}
