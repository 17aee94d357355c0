package de.ralmetra.app.android.ui.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata leaves this unscoped; the ViewModelStore, not the component, decides how
 * long an instance lives.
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
public final class UsesCatalogSliderViewModel_Factory implements Factory<UsesCatalogSliderViewModel> {
  @Override
  public UsesCatalogSliderViewModel get() {
    throw null;
  }
}
