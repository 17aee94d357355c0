/*
 * Dagger factory for PromotionRepository, built from a ProductsGroupApi provider and a dispatcher
 * provider. get() reads both and passes them through newInstance to the constructor; create wraps
 * given providers in a new factory.
 */
package de.ralmetra.app.android.business.promotion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.web.content.api.ProductsGroupApi;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The binding is unscoped, so each get() makes a new repository. The qualifier means the
 * dispatcher comes from the IoDispatcher binding.
 */
@ScopeMetadata
@QualifierMetadata("de.ralmetra.toolbox.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionRepository_Factory implements Factory<PromotionRepository> {
  private final Provider<ProductsGroupApi> productsGroupApiProvider;

  // Supplies the IoDispatcher-qualified CoroutineDispatcher, which is passed second to the
  // constructor.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PromotionRepository_Factory(Provider<ProductsGroupApi> productsGroupApiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.productsGroupApiProvider = productsGroupApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PromotionRepository get() {
    // Both providers are read anew on every call.
    return newInstance(productsGroupApiProvider.get(), dispatcherProvider.get());
  }

  public static PromotionRepository_Factory create(Provider<ProductsGroupApi> productsGroupApiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PromotionRepository_Factory(productsGroupApiProvider, dispatcherProvider);
  }

  public static PromotionRepository newInstance(ProductsGroupApi productsGroupApi, CoroutineDispatcher dispatcher) {
    return new PromotionRepository(productsGroupApi, dispatcher);
  }
}
