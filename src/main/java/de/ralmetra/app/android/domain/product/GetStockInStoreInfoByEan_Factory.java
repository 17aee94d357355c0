package de.ralmetra.app.android.domain.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Implements the raw Factory type, so get() is declared to return Object rather than a typed
 * value.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetStockInStoreInfoByEan_Factory implements Factory {
  @Override
  public Object get() {
    // Always fails with a NullPointerException
    throw null;
  }
}
