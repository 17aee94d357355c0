package de.ralmetra.app.android.domain.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, unqualified Dagger binding for ModifyShoppingListPosition, as the scope and qualifier
 * metadata are empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModifyShoppingListPosition_Factory implements Factory<ModifyShoppingListPosition> {
  @Override
  public final ModifyShoppingListPosition get() {
    throw null;
  }
}
