/*
 * Dagger factory for ProductStorage. get asks the BoxStore provider for a store on each call and
 * passes it, with the module, to the static provideProductStorage. That method opens nine boxes,
 * one per product-related entity class, and hands all of them to a new ProductObjectBoxStorage.
 * create is a static shortcut to the constructor.
 */
package de.ralmetra.app.android.business.persistence;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import de.ralmetra.app.android.business.persistence.product.DisruptorBoxEntity;
import de.ralmetra.app.android.business.persistence.product.LegalPropertyBoxEntity;
import de.ralmetra.app.android.business.persistence.product.ProductBoxEntity;
import de.ralmetra.app.android.business.persistence.product.ProductObjectBoxStorage;
import de.ralmetra.app.android.business.persistence.product.ProductStorage;
import de.ralmetra.app.android.business.persistence.product.RemoteImageBoxEntity;
import de.ralmetra.app.android.business.persistence.product.TextAssetBoxEntity;
import de.ralmetra.app.android.business.persistence.product.TextBoxEntity;
import de.ralmetra.app.android.business.persistence.product.TextContentBoxEntity;
import de.ralmetra.app.android.business.persistence.product.VariantBoxEntity;
import de.ralmetra.app.android.business.persistence.product.VariantElementBoxEntity;

import io.objectbox.BoxStore;

import java.util.Objects;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PersistenceModule_ProductStorageFactory implements Factory<ProductStorage> {
  public static ProductStorage provideProductStorage(PersistenceModule module, BoxStore boxStore) {
    // The module is only checked for null and not used otherwise, so a null module fails here with
    // a NullPointerException before any box is opened.
    Objects.requireNonNull(module);
    // All nine boxes come from the same BoxStore. The constructor takes them by position, so this
    // argument order must follow its parameter list.
    return new ProductObjectBoxStorage(boxStore.boxFor(ProductBoxEntity.class), boxStore.boxFor(DisruptorBoxEntity.class),
        boxStore.boxFor(VariantBoxEntity.class), boxStore.boxFor(VariantElementBoxEntity.class),
        boxStore.boxFor(TextBoxEntity.class), boxStore.boxFor(TextContentBoxEntity.class),
        boxStore.boxFor(RemoteImageBoxEntity.class), boxStore.boxFor(TextAssetBoxEntity.class),
        boxStore.boxFor(LegalPropertyBoxEntity.class));
  }

  private final PersistenceModule module;

  private final Provider<BoxStore> boxStoreProvider;

  public PersistenceModule_ProductStorageFactory(PersistenceModule module, Provider<BoxStore> boxStoreProvider) {
    this.module = module;
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public ProductStorage get() {
    // Because provideProductStorage builds a new object each time, every get returns a fresh
    // ProductObjectBoxStorage.
    return provideProductStorage(module, boxStoreProvider.get());
  }

  /**
   * Static helper that builds the factory from a module and a BoxStore provider.
   */
  public static PersistenceModule_ProductStorageFactory create(PersistenceModule module, Provider<BoxStore> boxStoreProvider) {
    return new PersistenceModule_ProductStorageFactory(module, boxStoreProvider);
  }
}
