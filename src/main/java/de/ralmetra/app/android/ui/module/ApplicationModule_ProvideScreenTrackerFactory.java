/*
 * Creates a ScreenTracker for the provided Context, always pairing it with the Tracking.DEFAULT
 * constant rather than an injected value.
 */
package de.ralmetra.app.android.ui.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.ui.shared.tracking.ScreenTracker;
import de.ralmetra.app.android.ui.shared.tracking.Tracking;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationModule_ProvideScreenTrackerFactory implements Factory<ScreenTracker> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideScreenTrackerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ScreenTracker get() {
    ApplicationModule module = this.module;
    Context context = contextProvider.get();
    Objects.requireNonNull(module);
    // The second argument is not injected; every ScreenTracker from this factory gets
    // Tracking.DEFAULT.
    return new ScreenTracker(context, Tracking.DEFAULT);
  }
}
