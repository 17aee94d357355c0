/*
 * Dagger factory for KeyModule's key-set entry. get() and the static provide() both return
 * KeyModule.provide(), which is true. It needs no dependencies, so create() hands out one shared
 * instance from InstanceHolder.
 */
package de.ralmetra.app.feature.pages.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  public static PageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The INSTANCE field is created on first access to this holder, through JVM class
   * initialisation, which runs once.
   */
  private static final class InstanceHolder {
    static final PageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
