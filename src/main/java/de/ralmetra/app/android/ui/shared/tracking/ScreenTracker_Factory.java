/*
 * Builds ScreenTracker instances from the application Context and a Tracking, both pulled from
 * providers when get() runs. Tracking resolves to the type in this same package, since no import
 * names another one.
 */
package de.ralmetra.app.android.ui.shared.tracking;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a ScreenTracker from its constructor dependencies.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ScreenTracker_Factory implements Factory<ScreenTracker> {
  private final Provider<Context> contextProvider;
  /**
   * Supplies the Tracking collaborator; it is queried again on each get(), so any sharing comes
   * from the provider's own scoping.
   */
  private final Provider<Tracking> trackingProvider;

  public ScreenTracker_Factory(Provider<Context> contextProvider, Provider<Tracking> trackingProvider) {
    this.contextProvider = contextProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public ScreenTracker get() {
    return newInstance(contextProvider.get(), trackingProvider.get());
  }

  public static ScreenTracker_Factory create(Provider<Context> contextProvider, Provider<Tracking> trackingProvider) {
    return new ScreenTracker_Factory(contextProvider, trackingProvider);
  }

  /**
   * Direct construction path that get() reuses; Context comes first to match the constructor.
   */
  public static ScreenTracker newInstance(Context context, Tracking tracking) {
    return new ScreenTracker(context, tracking);
  }
}
