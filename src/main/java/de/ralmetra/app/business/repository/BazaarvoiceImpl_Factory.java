/*
 * Dagger factory that builds BazaarvoiceImpl from a Context and a CoroutineDispatcher. The
 * qualifier metadata records that the Context comes from the ApplicationContext binding and the
 * dispatcher from the IoDispatcher binding, so each provider must be wired to those qualified
 * bindings.
 */
package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import android.content.Context;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "de.ralmetra.toolbox.di.IoDispatcher"})
@ScopeMetadata
@SuppressWarnings("ALL")
public final class BazaarvoiceImpl_Factory implements Factory<BazaarvoiceImpl> {
  private final Provider<Context> contextProvider;

  // Supplies the dispatcher bound under the IoDispatcher qualifier, not an unqualified one.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public BazaarvoiceImpl_Factory(Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public BazaarvoiceImpl get() {
    // Context is resolved before the dispatcher, and a new BazaarvoiceImpl results on every call.
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static BazaarvoiceImpl_Factory create(Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new BazaarvoiceImpl_Factory(contextProvider, dispatcherProvider);
  }

  public static BazaarvoiceImpl newInstance(Context context, CoroutineDispatcher dispatcher) {
    return new BazaarvoiceImpl(context, dispatcher);
  }
}
