package de.ralmetra.app.android.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.ralmetra.app.android.business.device.DeviceManager
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.integration.dorsalin.impl.RsmProvideDorsalinConfig

@Module
@InstallIn(SingletonComponent::class)
internal object DorsalinModule {

  /**
   * This is unscoped, so each injection gets a new DorsalinConfigProvider. Its config is built on
   * each invoke, not at creation.
   */
  @Provides
  fun provideDorsalinConfigProvider(
    world: World,
    deviceManager: DeviceManager
  ): RsmProvideDorsalinConfig = DorsalinConfigProvider(world, deviceManager)
}
