/*
 * Dagger factory for CartFactory with no dependencies; unlike the holder-based factories in this
 * package, create allocates a new factory each time, and get delegates to newInstance, which
 * constructs a new CartFactory per call.
 */
package de.ralmetra.app.business.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class CartFactory_Factory implements Factory<CartFactory> {
  public CartFactory_Factory() {
  }

  @Override
  public CartFactory get() {
    return newInstance();
  }

  public static CartFactory_Factory create() {
    return new CartFactory_Factory();
  }

  public static CartFactory newInstance() {
    return new CartFactory();
  }
}
