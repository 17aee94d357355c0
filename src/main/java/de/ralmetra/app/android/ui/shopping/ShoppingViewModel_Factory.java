/*
 * Builds ShoppingViewModel instances for Dagger from three providers: a SavedStateHandle, the
 * GetShoppingCategories use case and the IsShoppingMaintenanceActive check. get resolves all three
 * and calls the constructor through newInstance. Each call yields a new view model, and keeping
 * one per screen is left to whoever calls get.
 */
package de.ralmetra.app.android.ui.shopping;

import androidx.lifecycle.SavedStateHandle;
import de.ralmetra.app.android.domain.shared.IsShoppingMaintenanceActive;
import de.ralmetra.app.android.domain.shopping.GetShoppingCategories;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a ShoppingViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShoppingViewModel_Factory implements Factory<ShoppingViewModel> {
  /**
   * Resolved only inside get, so the handle passed is whatever the provider returns at that call.
   */
  private final Provider<SavedStateHandle> savedStateProvider;
  private final Provider<GetShoppingCategories> shoppingCategoriesUseCaseProvider;
  private final Provider<IsShoppingMaintenanceActive> isShoppingMaintenanceActiveProvider;

  public ShoppingViewModel_Factory(Provider<SavedStateHandle> savedStateProvider, Provider<GetShoppingCategories> shoppingCategoriesUseCaseProvider, Provider<IsShoppingMaintenanceActive> isShoppingMaintenanceActiveProvider) {
    this.savedStateProvider = savedStateProvider;
    this.shoppingCategoriesUseCaseProvider = shoppingCategoriesUseCaseProvider;
    this.isShoppingMaintenanceActiveProvider = isShoppingMaintenanceActiveProvider;
  }

  /**
   * Resolves the three providers in constructor order; if a provider throws, no view model is
   * built.
   */
  @Override
  public ShoppingViewModel get() {
    return newInstance(savedStateProvider.get(), shoppingCategoriesUseCaseProvider.get(), isShoppingMaintenanceActiveProvider.get());
  }

  public static ShoppingViewModel_Factory create(Provider<SavedStateHandle> savedStateProvider, Provider<GetShoppingCategories> shoppingCategoriesUseCaseProvider, Provider<IsShoppingMaintenanceActive> isShoppingMaintenanceActiveProvider) {
    return new ShoppingViewModel_Factory(savedStateProvider, shoppingCategoriesUseCaseProvider, isShoppingMaintenanceActiveProvider);
  }

  /**
   * Direct constructor call for callers that already hold all three dependencies.
   */
  public static ShoppingViewModel newInstance(SavedStateHandle savedState, GetShoppingCategories shoppingCategoriesUseCase, IsShoppingMaintenanceActive isShoppingMaintenanceActive) {
    return new ShoppingViewModel(savedState, shoppingCategoriesUseCase, isShoppingMaintenanceActive);
  }
}
