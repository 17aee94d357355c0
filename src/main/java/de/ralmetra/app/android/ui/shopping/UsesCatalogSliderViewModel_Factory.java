/*
 * Creates UsesCatalogSliderViewModel instances from a GetCatalogs dependency. The scope metadata
 * is empty and newInstance always constructs a new object, so every get() yields a fresh view
 * model. The companion Hilt modules register the class with the view model lookup.
 */
package de.ralmetra.app.android.ui.shopping;

import de.ralmetra.app.android.domain.shopping.GetCatalogs;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a UsesCatalogSliderViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UsesCatalogSliderViewModel_Factory implements Factory<UsesCatalogSliderViewModel> {
  private final Provider<GetCatalogs> getCatalogsProvider;

  public UsesCatalogSliderViewModel_Factory(Provider<GetCatalogs> getCatalogsProvider) {
    this.getCatalogsProvider = getCatalogsProvider;
  }

  @Override
  public UsesCatalogSliderViewModel get() {
    // GetCatalogs is resolved on each call, so every view model receives whatever the provider
    // hands out at that moment.
    return newInstance(getCatalogsProvider.get());
  }

  public static UsesCatalogSliderViewModel_Factory create(Provider<GetCatalogs> getCatalogsProvider) {
    return new UsesCatalogSliderViewModel_Factory(getCatalogsProvider);
  }

  public static UsesCatalogSliderViewModel newInstance(GetCatalogs getCatalogs) {
    return new UsesCatalogSliderViewModel(getCatalogs);
  }
}
