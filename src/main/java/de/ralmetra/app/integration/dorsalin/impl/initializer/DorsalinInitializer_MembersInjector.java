/*
 * Dagger members injector that sets the dorsalinFacadeImpl and handleDorsalinInAppMessageAction
 * fields on an existing DorsalinInitializer. create() wraps the two providers. injectMembers draws
 * a value from each and writes it through a static setter, the facade first and then the action.
 * The setters assign the fields directly, so those fields must stay non-private and reachable from
 * this package. Each injection replaces whatever the fields held before.
 */
package de.ralmetra.app.integration.dorsalin.impl.initializer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.integration.dorsalin.HandleDorsalinInAppMessageAction;
import de.ralmetra.app.integration.dorsalin.impl.DorsalinFacadeImpl;
import javax.inject.Provider;

/**
 * Empty qualifier metadata: neither injected dependency carries a qualifier.
 */
@QualifierMetadata
@DaggerGenerated
public final class DorsalinInitializer_MembersInjector implements MembersInjector<DorsalinInitializer> {
  private final Provider<DorsalinFacadeImpl> dorsalinFacadeImplProvider;

  private final Provider<HandleDorsalinInAppMessageAction> handleDorsalinInAppMessageActionProvider;

  public DorsalinInitializer_MembersInjector(Provider<DorsalinFacadeImpl> dorsalinFacadeImplProvider,
      Provider<HandleDorsalinInAppMessageAction> handleDorsalinInAppMessageActionProvider) {
    this.dorsalinFacadeImplProvider = dorsalinFacadeImplProvider;
    this.handleDorsalinInAppMessageActionProvider = handleDorsalinInAppMessageActionProvider;
  }

  public static MembersInjector<DorsalinInitializer> create(
      Provider<DorsalinFacadeImpl> dorsalinFacadeImplProvider,
      Provider<HandleDorsalinInAppMessageAction> handleDorsalinInAppMessageActionProvider) {
    return new DorsalinInitializer_MembersInjector(dorsalinFacadeImplProvider, handleDorsalinInAppMessageActionProvider);
  }

  /**
   * Fills both fields; DorsalinInitializer.create reads them right after the entry point's inject.
   */
  @Override
  public void injectMembers(DorsalinInitializer instance) {
    // The values come from the providers at the moment of injection. Neither setter reads the
    // other field, so the facade-then-action order carries no dependency.
    injectDorsalinFacadeImpl(instance, dorsalinFacadeImplProvider.get());
    injectHandleDorsalinInAppMessageAction(instance, handleDorsalinInAppMessageActionProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.integration.dorsalin.impl.initializer.DorsalinInitializer.dorsalinFacadeImpl")
  public static void injectDorsalinFacadeImpl(DorsalinInitializer instance, DorsalinFacadeImpl dorsalinFacadeImpl) {
    instance.dorsalinFacadeImpl = dorsalinFacadeImpl;
  }

  @InjectedFieldSignature("de.ralmetra.app.integration.dorsalin.impl.initializer.DorsalinInitializer.handleDorsalinInAppMessageAction")
  public static void injectHandleDorsalinInAppMessageAction(DorsalinInitializer instance,
      HandleDorsalinInAppMessageAction handleDorsalinInAppMessageAction) {
    instance.handleDorsalinInAppMessageAction = handleDorsalinInAppMessageAction;
  }
}
