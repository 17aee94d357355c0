package de.ralmetra.app.android.di

import androidx.compose.ui.graphics.toArgb
import de.ralmetra.app.android.business.device.DeviceManager
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.integration.dorsalin.impl.RsmDorsalinConfig
import de.ralmetra.app.integration.dorsalin.impl.RsmProvideDorsalinConfig
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.env.toMockUrl
import kotlinx.coroutines.rx2.await

internal class DorsalinConfigProvider(
  private val world: World,
  private val deviceManager: DeviceManager
) : RsmProvideDorsalinConfig {

  /**
   * Builds a fresh config on every call, so the push token and app version reflect the current
   * state. It suspends until the device request completes.
   */
  override suspend fun invoke(): RsmDorsalinConfig {
    return RsmDorsalinConfig(
      buildNumber = world.app.appVersionCode,
      appVersion = world.app.appVersionName,
      pushToken = deviceManager.createDeviceRequest(true).await(),
      baseUrl = "https://app-gateway.example".toMockUrl(),
      pushAccentColor = RsmColor.Primary.toArgb()
    )
  }
}
