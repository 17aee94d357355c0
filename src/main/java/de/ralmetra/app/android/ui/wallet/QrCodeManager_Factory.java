/*
 * Dagger factory for QrCodeManager. get reads both providers on every call and passes the results
 * to newInstance, so each get builds a new instance. Keeping a single instance for the declared
 * Singleton scope is not done in this class.
 */
package de.ralmetra.app.android.ui.wallet;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a QrCodeManager from its constructor dependencies.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class QrCodeManager_Factory implements Factory<QrCodeManager> {
  private final Provider<Context> contextProvider;
  private final Provider<QrCodeBitmapHelper> bitmapHelperProvider;

  public QrCodeManager_Factory(Provider<Context> contextProvider, Provider<QrCodeBitmapHelper> bitmapHelperProvider) {
    this.contextProvider = contextProvider;
    this.bitmapHelperProvider = bitmapHelperProvider;
  }

  @Override
  public QrCodeManager get() {
    // Arguments are passed in constructor order: the context first, then the bitmap helper.
    return newInstance(contextProvider.get(), bitmapHelperProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get is called.
   */
  public static QrCodeManager_Factory create(Provider<Context> contextProvider, Provider<QrCodeBitmapHelper> bitmapHelperProvider) {
    return new QrCodeManager_Factory(contextProvider, bitmapHelperProvider);
  }

  /**
   * The QrCodeManager constructor registers the new object for events and, when qr_code.png is
   * absent, starts a regeneration. Every call here therefore carries those side effects.
   */
  public static QrCodeManager newInstance(Context context, QrCodeBitmapHelper bitmapHelper) {
    return new QrCodeManager(context, bitmapHelper);
  }
}
