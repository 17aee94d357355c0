/*
 * Supplies QrCodeManager instances to Dagger. Each get call takes a Context and a
 * QrCodeBitmapHelper from their providers and passes them to the manager's constructor. The module
 * is kept only for a null check.
 */
package de.ralmetra.app.android.ui.wallet;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Objects;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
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
    // Both providers are asked on every call, and a new QrCodeManager is built each time.
    Context context = contextProvider.get();
    QrCodeBitmapHelper qrCodeBitmapHelper = qrCodeBitmapHelperProvider.get();
    // A null module makes this throw NullPointerException after both providers have already been
    // called.
    Objects.requireNonNull(module);
    return new QrCodeManager(context, qrCodeBitmapHelper);
  }
}
