/*
 * Dagger factory for the RemoteConfigApiFactory binding, which it gets from the ApiModule object's
 * provider method. It has no fields, so one shared instance serves every caller, and each get call
 * invokes the module again without caching.
 */
package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.core.remoteconfig.impl.RemoteConfigApiFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_RemoteConfigApiFactory$app_releaseFactory implements Factory<RemoteConfigApiFactory> {
  @Override
  public RemoteConfigApiFactory get() {
    return remoteConfigApiFactory$app_release();
  }

  public static ApiModule_RemoteConfigApiFactory$app_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfigApiFactory remoteConfigApiFactory$app_release() {
    // A null result from the module becomes a NullPointerException here, at provision time.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.remoteConfigApiFactory$app_release());
  }

  private static final class InstanceHolder {
    private static final ApiModule_RemoteConfigApiFactory$app_releaseFactory INSTANCE = new ApiModule_RemoteConfigApiFactory$app_releaseFactory();
  }
}
