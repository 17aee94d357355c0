/*
 * Stateless Dagger factory that supplies IsAppetize by calling the AppetizeModule object on every
 * get call. create returns one lazily built shared instance.
 */
package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.business.util.IsAppetize;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppetizeModule_ProvideAppetizeFactory implements Factory<IsAppetize> {
  @Override
  public IsAppetize get() {
    return provideAppetize();
  }

  public static AppetizeModule_ProvideAppetizeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IsAppetize provideAppetize() {
    return Preconditions.checkNotNullFromProvides(AppetizeModule.INSTANCE.provideAppetize());
  }

  /**
   * The nested holder class is only initialized on first access to INSTANCE, which gives lazy
   * creation guarded by the JVM's class initialization.
   */
  private static final class InstanceHolder {
    private static final AppetizeModule_ProvideAppetizeFactory INSTANCE = new AppetizeModule_ProvideAppetizeFactory();
  }
}
