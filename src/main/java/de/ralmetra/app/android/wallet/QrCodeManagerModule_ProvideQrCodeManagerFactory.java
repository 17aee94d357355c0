/*
 * Dagger factory for QrCodeManager: get resolves the Context and helper providers and passes them
 * to provideQrCodeManager. It caches nothing, so each call builds a new manager, which also
 * registers on the event bus.
 */
package de.ralmetra.app.android.wallet;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QrCodeManagerModule_ProvideQrCodeManagerFactory implements Factory<QrCodeManager> {
  private final QrCodeManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<QrCodeBitmapHelper> qrCodeBitmapHelperProvider;

  public QrCodeManagerModule_ProvideQrCodeManagerFactory(QrCodeManagerModule module,
      Provider<Context> contextProvider,
      Provider<QrCodeBitmapHelper> qrCodeBitmapHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.qrCodeBitmapHelperProvider = qrCodeBitmapHelperProvider;
  }

  @Override
  public QrCodeManager get() {
    return module.provideQrCodeManager(contextProvider.get(), qrCodeBitmapHelperProvider.get());
  }
}
