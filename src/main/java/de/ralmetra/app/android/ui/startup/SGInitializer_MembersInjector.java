/*
 * Injects an SGController into SGInitializer's sgController field. injectMembers resolves the
 * provider once per call and passes the value to the static setter. Callers may also use that
 * setter directly with an existing controller.
 */
package de.ralmetra.app.android.ui.startup;

import de.ralmetra.app.android.ui.scanandgo.SGController;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of SGInitializer.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SGInitializer_MembersInjector implements MembersInjector<SGInitializer> {
  // Queried only inside injectMembers, so building the injector does not create an SGController.
  private final Provider<SGController> sgControllerProvider;

  public SGInitializer_MembersInjector(Provider<SGController> sgControllerProvider) {
    this.sgControllerProvider = sgControllerProvider;
  }

  public static MembersInjector<SGInitializer> create(Provider<SGController> sgControllerProvider) {
    return new SGInitializer_MembersInjector(sgControllerProvider);
  }

  @Override
  public void injectMembers(SGInitializer instance) {
    injectSgController(instance, sgControllerProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.startup.SGInitializer.sgController")
  public static void injectSgController(SGInitializer instance, SGController sgController) {
    // Direct assignment, so the field must be visible from this package.
    instance.sgController = sgController;
  }
}
