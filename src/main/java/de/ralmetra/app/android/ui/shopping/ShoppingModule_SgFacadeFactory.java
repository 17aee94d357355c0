/*
 * Supplies the SGFacade interface by building an SGFacadeImpl around a QrCodeManager taken from a
 * provider on each get() call.
 */
package de.ralmetra.app.android.ui.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.ui.scanandgo.SGFacade;
import de.ralmetra.app.android.ui.scanandgo.SGFacadeImpl;
import de.ralmetra.app.android.ui.wallet.QrCodeManager;

import java.util.Objects;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ShoppingModule_SgFacadeFactory implements Factory<SGFacade> {
  private final ShoppingModule module;

  /**
   * Resolved on each get() call, not when the factory is constructed.
   */
  private final Provider<QrCodeManager> qrCodeManagerProvider;

  public ShoppingModule_SgFacadeFactory(ShoppingModule module,
      Provider<QrCodeManager> qrCodeManagerProvider) {
    this.module = module;
    this.qrCodeManagerProvider = qrCodeManagerProvider;
  }

  @Override
  public SGFacade get() {
    QrCodeManager qrCodeManager = qrCodeManagerProvider.get();
    // The module is null-checked but not used to build the facade; callers receive the interface
    // type, not the implementation.
    Objects.requireNonNull(module);
    return new SGFacadeImpl(qrCodeManager);
  }
}
