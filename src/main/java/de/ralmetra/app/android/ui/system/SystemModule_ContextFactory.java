/*
 * Supplies a Context for Dagger by asking the SystemModule given at construction, calling its
 * provideContext on each get().
 */
package de.ralmetra.app.android.ui.system;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SystemModule_ContextFactory implements Factory<Context> {
  private final SystemModule systemModule;

  public SystemModule_ContextFactory(SystemModule systemModule) {
    this.systemModule = systemModule;
  }

  @Override
  public Context get() {
    // Nothing is cached here, so whether callers share one Context depends on what provideContext
    // returns.
    return systemModule.provideContext();
  }
}
