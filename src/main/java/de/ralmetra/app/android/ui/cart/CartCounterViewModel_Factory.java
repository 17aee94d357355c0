/*
 * Dagger factory for CartCounterViewModel, whose only dependency is a WatchCartCounter. get()
 * resolves the provider on every call and hands the value to newInstance, which wraps the
 * constructor. create is a static form of the constructor.
 */
package de.ralmetra.app.android.ui.cart;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.domain.cart.WatchCartCounter;
import javax.inject.Provider;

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
public final class CartCounterViewModel_Factory implements Factory<CartCounterViewModel> {
  private final Provider<WatchCartCounter> counterProvider;

  public CartCounterViewModel_Factory(Provider<WatchCartCounter> counterProvider) {
    this.counterProvider = counterProvider;
  }

  @Override
  public CartCounterViewModel get() {
    // Each call builds a new view model. Whether the counter instance is shared depends on how
    // WatchCartCounter is bound.
    return newInstance(counterProvider.get());
  }

  public static CartCounterViewModel_Factory create(Provider<WatchCartCounter> counterProvider) {
    return new CartCounterViewModel_Factory(counterProvider);
  }

  public static CartCounterViewModel newInstance(WatchCartCounter counter) {
    return new CartCounterViewModel(counter);
  }
}
