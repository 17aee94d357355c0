/*
 * Fills ProductListFragment's SharedPreferences and Gson fields from two providers. injectMembers
 * takes one value from each provider per call and assigns it straight to the field, which requires
 * those fields to be non-private.
 */
package de.ralmetra.app.android.promotion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@DaggerGenerated
public final class ProductListFragment_MembersInjector
        implements MembersInjector<ProductListFragment> {
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<Gson> gsonProvider;

  public ProductListFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(ProductListFragment instance) {
    // A new get per injection; whether that returns a shared instance depends on how the provider
    // is bound.
    injectPreferences(instance, preferencesProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static MembersInjector<ProductListFragment> create(Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    return new ProductListFragment_MembersInjector(preferencesProvider, gsonProvider);
  }

  /**
   * Records the fully qualified field this static setter writes, so either field can be set on its
   * own.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.promotion.ProductListFragment.preferences")
  public static void injectPreferences(ProductListFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.promotion.ProductListFragment.gson")
  public static void injectGson(ProductListFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
