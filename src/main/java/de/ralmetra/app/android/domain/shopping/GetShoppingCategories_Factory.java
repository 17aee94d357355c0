package de.ralmetra.app.android.domain.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, unqualified Dagger binding for GetShoppingCategories, as the scope and qualifier
 * metadata are empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetShoppingCategories_Factory implements Factory<GetShoppingCategories> {
  @Override
  public final GetShoppingCategories get() {
    throw null;
  }
}
