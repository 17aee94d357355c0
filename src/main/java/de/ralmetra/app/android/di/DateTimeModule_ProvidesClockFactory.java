/*
 * Stateless Dagger factory that hands out the kotlin.time Clock produced by the DateTimeModule
 * object. It calls the module on every get and rejects a null result with a NullPointerException.
 */
package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.time.Clock;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DateTimeModule_ProvidesClockFactory implements Factory<Clock> {
  @Override
  public Clock get() {
    return providesClock();
  }

  /**
   * Returns the single shared factory from the lazily initialized holder.
   */
  public static DateTimeModule_ProvidesClockFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Clock providesClock() {
    return Preconditions.checkNotNullFromProvides(DateTimeModule.INSTANCE.providesClock());
  }

  private static final class InstanceHolder {
    private static final DateTimeModule_ProvidesClockFactory INSTANCE = new DateTimeModule_ProvidesClockFactory();
  }
}
