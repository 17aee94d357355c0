/*
 * Builds the app icon badge updater from a Context provider: get fetches a Context each time and
 * hands it to newInstance, so every call yields a new AppIconBadgeUpdaterImpl.
 */
package de.ralmetra.app.android.ui.main;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory type for the app icon badge updater, with no scope declared.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppIconBadgeUpdaterImpl_Factory implements Factory<AppIconBadgeUpdaterImpl> {
  /**
   * Queried once per get call, never when the factory is constructed.
   */
  private final Provider<Context> contextProvider;

  public AppIconBadgeUpdaterImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppIconBadgeUpdaterImpl get() {
    return newInstance(contextProvider.get());
  }

  public static AppIconBadgeUpdaterImpl_Factory create(Provider<Context> contextProvider) {
    return new AppIconBadgeUpdaterImpl_Factory(contextProvider);
  }

  /**
   * Static entry point for callers that already hold a Context.
   */
  public static AppIconBadgeUpdaterImpl newInstance(Context context) {
    return new AppIconBadgeUpdaterImpl(context);
  }
}
