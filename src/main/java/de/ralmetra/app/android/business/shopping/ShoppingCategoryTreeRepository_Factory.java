/*
 * Dagger factory for ShoppingCategoryTreeRepository, built from three providers: the application
 * Context, the ShoppingCategoriesApi and a coroutine dispatcher. The constructor keeps them. Each
 * get() reads all three and passes them in order through newInstance to the repository
 * constructor; create wraps given providers in a new factory.
 */
package de.ralmetra.app.android.business.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import android.content.Context;
import de.ralmetra.app.web.content.api.ShoppingCategoriesApi;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The binding is unscoped, so every get() makes a new repository. The qualifiers tie the Context
 * to ApplicationContext and the dispatcher to IoDispatcher.
 */
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "de.ralmetra.toolbox.di.IoDispatcher"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShoppingCategoryTreeRepository_Factory implements Factory<ShoppingCategoryTreeRepository> {
  private final Provider<Context> contextProvider;

  // Named webService in the constructor; it supplies the ShoppingCategoriesApi, which is passed
  // second.
  private final Provider<ShoppingCategoriesApi> webServiceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ShoppingCategoryTreeRepository_Factory(Provider<Context> contextProvider, Provider<ShoppingCategoriesApi> webServiceProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.webServiceProvider = webServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ShoppingCategoryTreeRepository get() {
    // Reads the Context, the web service and the dispatcher, in constructor order, on each call.
    return newInstance(contextProvider.get(), webServiceProvider.get(), dispatcherProvider.get());
  }

  public static ShoppingCategoryTreeRepository_Factory create(Provider<Context> contextProvider, Provider<ShoppingCategoriesApi> webServiceProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ShoppingCategoryTreeRepository_Factory(contextProvider, webServiceProvider, dispatcherProvider);
  }

  public static ShoppingCategoryTreeRepository newInstance(Context context, ShoppingCategoriesApi webService, CoroutineDispatcher dispatcher) {
    return new ShoppingCategoryTreeRepository(context, webService, dispatcher);
  }
}
