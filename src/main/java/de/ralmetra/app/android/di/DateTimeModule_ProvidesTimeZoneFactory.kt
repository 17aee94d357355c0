/*
 * Dagger factory for the TimeZone binding: get() and the static helper both call
 * DateTimeModule.providesTimeZone, so each call reads the current system default again.
 */
package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import kotlinx.datetime.TimeZone

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class DateTimeModule_ProvidesTimeZoneFactory : Factory<TimeZone> {
  override public fun get(): TimeZone = DateTimeModule.providesTimeZone()

  public class InstanceHolder

  public companion object {
    @JvmStatic
    public fun providesTimeZone(): TimeZone = DateTimeModule.providesTimeZone()
  }
}
