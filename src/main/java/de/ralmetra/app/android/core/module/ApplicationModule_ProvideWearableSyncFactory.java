/*
 * Builds a WearableSync from a context and a QrCodeManager, both fetched from providers each time
 * get() runs; every call returns a new instance and the module is only null-checked.
 */
package de.ralmetra.app.android.core.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.wallet.QrCodeManager;
import de.ralmetra.app.android.wear.WearableSync;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideWearableSyncFactory implements Factory<WearableSync> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<QrCodeManager> qrCodeManagerProvider;

  public ApplicationModule_ProvideWearableSyncFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<QrCodeManager> qrCodeManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.qrCodeManagerProvider = qrCodeManagerProvider;
  }

  @Override
  public WearableSync get() {
    // The context is resolved before the QrCodeManager, and both before the module check, so a
    // null module fails after both providers have run.
    Context context = contextProvider.get();
    QrCodeManager qrCodeManager = qrCodeManagerProvider.get();
    Objects.requireNonNull(module);
    return new WearableSync(context, qrCodeManager);
  }
}
