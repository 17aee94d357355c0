/*
 * Dagger factory for CheckoutViewModel, which needs no dependencies. create always returns one
 * shared factory from a holder class, while get() and newInstance build a new view model on every
 * call.
 */
package de.ralmetra.app.android.ui.cart;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModel> {
  @Override
  public CheckoutViewModel get() {
    return newInstance();
  }

  public static CheckoutViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckoutViewModel newInstance() {
    return new CheckoutViewModel();
  }

  // The holder is initialized on first access to INSTANCE, which happens when create is first
  // called.
  private static final class InstanceHolder {
    static final CheckoutViewModel_Factory INSTANCE = new CheckoutViewModel_Factory();
  }
}
