package de.ralmetra.app.android.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlin.time.Clock
import kotlinx.datetime.TimeZone

@Module
@InstallIn(SingletonComponent::class)
internal object DateTimeModule {

  /**
   * This is unscoped, so each injection reads the system default zone at that moment.
   */
  @Provides
  fun providesTimeZone(): TimeZone = TimeZone.currentSystemDefault()

  /**
   * Binds Clock to the system clock object, so injected time follows the device clock.
   */
  @OptIn(kotlin.time.ExperimentalTime::class)
  @Provides
  fun providesClock(): Clock = Clock.System
}
