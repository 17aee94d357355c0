/*
 * Hands the module's bookmark preferences id String to Dagger; get() calls
 * provideBookmarkPreferencesId on every request and rejects null.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XCoreAndroidUiModule_ProvideBookmarkPreferencesIdFactory implements Factory<String> {
  /**
   * The factory holds no state, so one shared instance serves every create() call.
   */
  private static final XCoreAndroidUiModule_ProvideBookmarkPreferencesIdFactory INSTANCE = new XCoreAndroidUiModule_ProvideBookmarkPreferencesIdFactory();

  @Override
  public String get() {
    return provideInstance();
  }

  public static XCoreAndroidUiModule_ProvideBookmarkPreferencesIdFactory create() {
    return INSTANCE;
  }

  public static String provideInstance() {
    return proxyProvideBookmarkPreferencesId();
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with this message if the module returns
   * null.
   */
  public static String proxyProvideBookmarkPreferencesId() {
    return Preconditions.checkNotNull(
        XCoreAndroidUiModule.provideBookmarkPreferencesId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
