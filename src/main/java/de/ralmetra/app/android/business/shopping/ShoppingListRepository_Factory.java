/*
 * Dagger factory for ShoppingListRepository, built from a ShoppingManager provider and a coroutine
 * dispatcher provider. get() reads both and passes them through newInstance to the constructor.
 */
package de.ralmetra.app.android.business.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The Singleton scope is applied by the component. The qualifier means the dispatcher comes from
 * the IoDispatcher binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("de.ralmetra.toolbox.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShoppingListRepository_Factory implements Factory<ShoppingListRepository> {
  private final Provider<ShoppingManager> shoppingManagerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ShoppingListRepository_Factory(Provider<ShoppingManager> shoppingManagerProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.shoppingManagerProvider = shoppingManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ShoppingListRepository get() {
    // Each call reads the ShoppingManager provider. ShoppingManager is also recorded as Singleton,
    // so a component honouring that scope hands the same manager to every repository built here.
    return newInstance(shoppingManagerProvider.get(), dispatcherProvider.get());
  }

  public static ShoppingListRepository_Factory create(Provider<ShoppingManager> shoppingManagerProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ShoppingListRepository_Factory(shoppingManagerProvider, dispatcherProvider);
  }

  public static ShoppingListRepository newInstance(ShoppingManager shoppingManager, CoroutineDispatcher dispatcher) {
    return new ShoppingListRepository(shoppingManager, dispatcher);
  }
}
