/*
 * Dagger factory for the World binding: each get() reads a Context from the provider and returns a
 * new Current, so nothing is cached between calls.
 */
package de.ralmetra.app.android.ui.system;

import de.ralmetra.app.android.di.Current;
import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import java.util.Objects;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SystemModule_WorldFactory implements Factory<World> {
  private final SystemModule module;

  private final Provider<Context> contextProvider;

  public SystemModule_WorldFactory(SystemModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public World get() {
    SystemModule module = this.module;
    Context context = contextProvider.get();
    // A null module makes this throw NullPointerException, and otherwise the module takes no part
    // in construction.
    Objects.requireNonNull(module);
    return new Current(context);
  }
}
