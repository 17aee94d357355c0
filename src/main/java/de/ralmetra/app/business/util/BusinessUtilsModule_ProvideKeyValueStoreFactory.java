/*
 * Produces the KeyValueStore binding by calling provideKeyValueStore on a BusinessUtilsModule
 * instance, passing an application Context and a CoroutineDispatcher. The annotation lists the
 * ApplicationContext and IoDispatcher qualifiers, which mark the Context and dispatcher bindings
 * that the two providers come from. Unlike the usecase factories, this one holds the module object
 * itself, because the provides method is called on an instance.
 */
package de.ralmetra.app.business.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.toolbox.storage.kvs.KeyValueStore;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "de.ralmetra.toolbox.di.IoDispatcher"})
@DaggerGenerated
public final class BusinessUtilsModule_ProvideKeyValueStoreFactory implements Factory<KeyValueStore> {
  private final BusinessUtilsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public BusinessUtilsModule_ProvideKeyValueStoreFactory(BusinessUtilsModule module,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public KeyValueStore get() {
    return provideKeyValueStore(module, contextProvider.get(), dispatcherProvider.get());
  }

  public static BusinessUtilsModule_ProvideKeyValueStoreFactory create(BusinessUtilsModule module,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new BusinessUtilsModule_ProvideKeyValueStoreFactory(module, contextProvider, dispatcherProvider);
  }

  public static KeyValueStore provideKeyValueStore(BusinessUtilsModule instance, Context context,
      CoroutineDispatcher dispatcher) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideKeyValueStore(context, dispatcher));
  }
}
