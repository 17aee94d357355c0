package de.ralmetra.app.android.ui.cart;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // The key is the fully qualified class name as a literal. Moving or renaming CheckoutViewModel
    // requires updating this string.
    return "de.ralmetra.app.android.ui.cart.CheckoutViewModel";
  }

  public static final class InstanceHolder {
  }
}
