/*
 * Dagger factory that builds a BoxStore whenever get is called. It asks the injected provider for
 * a Context at that moment and passes it to the module's provideBoxStore.
 */
package de.ralmetra.app.android.business.persistence;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PersistenceModule_BoxStoreFactory implements Factory<BoxStore> {
  private final PersistenceModule module;

  private final Provider<Context> contextProvider;

  public PersistenceModule_BoxStoreFactory(PersistenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BoxStore get() {
    // The Context is resolved on each get, not at construction time.
    return module.provideBoxStore(contextProvider.get());
  }
}
