/*
 * Dagger factory for WearableSync that pulls an application Context and a QrCodeManager from their
 * providers on each get and passes them to the constructor. Its metadata marks the binding as
 * Singleton-scoped and the Context as qualified with ApplicationContext. The factory keeps no
 * instance, so every get builds a new WearableSync, and each one registers for events in its
 * constructor.
 */
package de.ralmetra.app.android.business.wear;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import android.content.Context;
import de.ralmetra.app.android.ui.wallet.QrCodeManager;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WearableSync_Factory implements Factory<WearableSync> {
  private final Provider<Context> contextProvider;

  private final Provider<QrCodeManager> qrCodeManagerProvider;

  public WearableSync_Factory(Provider<Context> contextProvider, Provider<QrCodeManager> qrCodeManagerProvider) {
    this.contextProvider = contextProvider;
    this.qrCodeManagerProvider = qrCodeManagerProvider;
  }

  @Override
  public WearableSync get() {
    // Both providers are asked on every call, and the order of the arguments matches the
    // WearableSync constructor.
    return newInstance(contextProvider.get(), qrCodeManagerProvider.get());
  }

  public static WearableSync_Factory create(Provider<Context> contextProvider, Provider<QrCodeManager> qrCodeManagerProvider) {
    // create only stores the providers; no Context or QrCodeManager is fetched until get runs.
    return new WearableSync_Factory(contextProvider, qrCodeManagerProvider);
  }

  public static WearableSync newInstance(Context context, QrCodeManager qrCodeManager) {
    return new WearableSync(context, qrCodeManager);
  }
}
