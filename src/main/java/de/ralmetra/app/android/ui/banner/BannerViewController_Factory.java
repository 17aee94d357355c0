package de.ralmetra.app.android.ui.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class BannerViewController_Factory {
  private final Provider<KeyValueStore> keyValueStoreProvider;

  private BannerViewController_Factory(Provider<KeyValueStore> keyValueStoreProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  public BannerViewController get(Iterable<?> bannerItems) {
    return newInstance(bannerItems, keyValueStoreProvider.get());
  }

  public static BannerViewController_Factory create(Provider<KeyValueStore> keyValueStoreProvider) {
    return new BannerViewController_Factory(keyValueStoreProvider);
  }

  public static BannerViewController newInstance(Iterable<?> bannerItems,
      KeyValueStore keyValueStore) {
    return new BannerViewController(bannerItems, keyValueStore);
  }
}
