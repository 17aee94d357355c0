package de.ralmetra.app.android.ui.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({
        "dagger.hilt.android.internal.viewmodel.ViewModelKey"
})
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class UsesCatalogSliderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  // This fully qualified class name is the ViewModelKey Hilt matches against, so it must equal the
  // ViewModel's actual class name.
  @Override
  public String get() {
    return "de.ralmetra.app.android.ui.shopping.UsesCatalogSliderViewModel";
  }

  public static final class InstanceHolder {
  }
}
