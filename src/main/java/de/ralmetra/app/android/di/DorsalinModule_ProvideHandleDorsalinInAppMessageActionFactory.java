/*
 * Builds a HandleDorsalinInAppMessageAction by passing a DeeplinkHandler to the DorsalinModule
 * object. Unlike the holder-based factories, this one keeps the DeeplinkHandler provider and
 * resolves it inside get. The handler is therefore looked up each time an action is provided, not
 * when the factory is created.
 */
package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkHandler;
import de.ralmetra.app.integration.dorsalin.HandleDorsalinInAppMessageAction;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DorsalinModule_ProvideHandleDorsalinInAppMessageActionFactory implements Factory<HandleDorsalinInAppMessageAction> {
  /**
   * Source of the handler, which the factory only stores and does not call until get runs.
   */
  private final Provider<DeeplinkHandler> deeplinkHandlerProvider;

  public DorsalinModule_ProvideHandleDorsalinInAppMessageActionFactory(
      Provider<DeeplinkHandler> deeplinkHandlerProvider) {
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
  }

  @Override
  public HandleDorsalinInAppMessageAction get() {
    return provideHandleDorsalinInAppMessageAction(deeplinkHandlerProvider.get());
  }

  public static DorsalinModule_ProvideHandleDorsalinInAppMessageActionFactory create(
      Provider<DeeplinkHandler> deeplinkHandlerProvider) {
    return new DorsalinModule_ProvideHandleDorsalinInAppMessageActionFactory(deeplinkHandlerProvider);
  }

  public static HandleDorsalinInAppMessageAction provideHandleDorsalinInAppMessageAction(
      DeeplinkHandler deeplinkHandler) {
    // A null action from the module throws NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(DorsalinModule.INSTANCE.provideHandleDorsalinInAppMessageAction(deeplinkHandler));
  }
}
