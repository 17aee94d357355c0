/*
 * Turns an Android Context into the external storage File via
 * XCoreAndroidUiModule.provideExternalStoragePlace; get() fetches the Context from its provider
 * each time and forwards it.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class XCoreAndroidUiModule_ProvideExternalStoragePlaceFactory implements Factory<File> {
  /**
   * XCoreComponent's builder binds a Context instance, the type this provider yields.
   */
  private final Provider<Context> contextProvider;

  public XCoreAndroidUiModule_ProvideExternalStoragePlaceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideInstance(contextProvider);
  }

  public static XCoreAndroidUiModule_ProvideExternalStoragePlaceFactory create(
      Provider<Context> contextProvider) {
    return new XCoreAndroidUiModule_ProvideExternalStoragePlaceFactory(contextProvider);
  }

  public static File provideInstance(Provider<Context> contextProvider) {
    return proxyProvideExternalStoragePlace(contextProvider.get());
  }

  /**
   * If the module returns null, checkNotNull throws instead, since the binding is not marked
   * nullable.
   */
  public static File proxyProvideExternalStoragePlace(Context context) {
    return Preconditions.checkNotNull(
        XCoreAndroidUiModule.provideExternalStoragePlace(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
