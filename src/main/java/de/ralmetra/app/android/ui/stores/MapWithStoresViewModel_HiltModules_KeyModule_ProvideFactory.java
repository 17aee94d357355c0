package de.ralmetra.app.android.ui.stores;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides a Boolean to the graph and has no dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapWithStoresViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always returns the same shared Boolean.TRUE instance.
    return Boolean.TRUE;
  }

  // Holds no state.
  public static final class InstanceHolder {
  }
}
