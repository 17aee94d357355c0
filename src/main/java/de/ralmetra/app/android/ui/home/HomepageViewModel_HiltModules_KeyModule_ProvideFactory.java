/*
 * Factory for the KeyModule.provide binding. It holds no state, so create always returns one
 * shared instance, and get returns provide()'s result, which is true.
 */
package de.ralmetra.app.android.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomepageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomepageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder's field is created when the JVM first initializes that nested class, which
    // happens on the first create call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomepageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HomepageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomepageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
