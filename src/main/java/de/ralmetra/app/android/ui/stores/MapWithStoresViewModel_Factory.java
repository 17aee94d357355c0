package de.ralmetra.app.android.ui.stores;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Registered as Factory<MapWithStoresViewModel>. It holds no fields and no dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapWithStoresViewModel_Factory implements Factory<MapWithStoresViewModel> {
  @Override
  public MapWithStoresViewModel get() {
    throw null;
  }
}
