package de.ralmetra.app.android.domain.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, unqualified Dagger binding for WatchShoppingList; the scope and qualifier metadata are
 * empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchShoppingList_Factory implements Factory<WatchShoppingList> {
  @Override
  public final WatchShoppingList get() {
    throw null;
  }
}
