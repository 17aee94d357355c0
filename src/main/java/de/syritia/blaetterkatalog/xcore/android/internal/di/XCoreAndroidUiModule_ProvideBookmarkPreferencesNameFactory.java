/*
 * Hands the module's bookmark preferences name String to Dagger; get() calls
 * provideBookmarkPreferencesName on every request and rejects null.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XCoreAndroidUiModule_ProvideBookmarkPreferencesNameFactory implements Factory<String> {
  /**
   * The factory holds no state, so one shared instance serves every create() call.
   */
  private static final XCoreAndroidUiModule_ProvideBookmarkPreferencesNameFactory INSTANCE = new XCoreAndroidUiModule_ProvideBookmarkPreferencesNameFactory();

  @Override
  public String get() {
    return provideInstance();
  }

  public static XCoreAndroidUiModule_ProvideBookmarkPreferencesNameFactory create() {
    return INSTANCE;
  }

  public static String provideInstance() {
    return proxyProvideBookmarkPreferencesName();
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with this message if the module returns
   * null.
   */
  public static String proxyProvideBookmarkPreferencesName() {
    return Preconditions.checkNotNull(
        XCoreAndroidUiModule.provideBookmarkPreferencesName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
