/*
 * Supplies a WearableSync built from a Context and a QrCodeManager to the Dagger graph. Each get()
 * asks both providers for a value and constructs a new WearableSync from them. The
 * ApplicationModule instance is only checked for null and is not otherwise used to build the
 * result.
 */
package de.ralmetra.app.android.ui.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.wear.WearableSync;
import de.ralmetra.app.android.ui.wallet.QrCodeManager;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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
    ApplicationModule module = this.module;
    Context context = contextProvider.get();
    QrCodeManager qrCodeManager = qrCodeManagerProvider.get();
    // A null module fails here with a NullPointerException before any WearableSync is created,
    // although both providers have already been asked for their values.
    Objects.requireNonNull(module);
    return new WearableSync(context, qrCodeManager);
  }
}
