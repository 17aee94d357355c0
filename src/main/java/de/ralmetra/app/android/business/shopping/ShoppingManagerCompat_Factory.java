package de.ralmetra.app.android.business.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which the object graph asks for a ShoppingManagerCompat via get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShoppingManagerCompat_Factory implements Factory<ShoppingManagerCompat> {
  @Override
  public ShoppingManagerCompat get() {
    throw null;
  }
}
