package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.android.business.device.DeviceManager
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.integration.dorsalin.impl.RsmProvideDorsalinConfig

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class DorsalinModule_ProvideDorsalinConfigProviderFactory :
    Factory<RsmProvideDorsalinConfig> {
  override public fun get(): RsmProvideDorsalinConfig = throw NullPointerException()

  public companion object {
    // Static helper that forwards to DorsalinModule.provideDorsalinConfigProvider with the same
    // arguments in the same order. Keep both signatures in step.
    @JvmStatic
    public fun provideDorsalinConfigProvider(world: World, deviceManager: DeviceManager):
        RsmProvideDorsalinConfig = DorsalinModule.provideDorsalinConfigProvider(world,
        deviceManager)
  }
}
