package de.ralmetra.app.android.di

import android.content.Context
import android.widget.Toast
import dagger.Module
import dagger.Provides
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkHandler
import de.ralmetra.app.integration.dorsalin.HandleDorsalinInAppMessageAction
import de.ralmetra.app.browser.RsmUriHandler
import de.ralmetra.toolbox.android.text.toUri
import io.reactivex.internal.functions.Functions
import timber.log.Timber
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

  /**
   * Opens a clicked in-app message button's URL: the app's own scheme through the deeplink
   * handler, others through RsmUriHandler; a missing or broken URL shows the error toast. The
   * logic of the compiled lambda class that implemented it (androidx/constraintlayout/compose/a_2,
   * left out of the build as a whole).
   */
  @Provides
  fun provideHandleDorsalinInAppMessageAction(
    deeplinkHandler: DeeplinkHandler
  ): HandleDorsalinInAppMessageAction = object : HandleDorsalinInAppMessageAction {
    override fun handleInAppMessage(context: Context, url: String?) {
      try {
        val parsedUri = url?.toUri()
        if (parsedUri != null) {
          if (parsedUri.scheme == "ralmetra") {
            deeplinkHandler.resolveUri(context, parsedUri).subscribe(Functions.emptyConsumer(), Functions.ERROR_CONSUMER)
          } else {
            RsmUriHandler(context).openUri(parsedUri.toString())
          }
        } else {
          Toast.makeText(context, R.string.placeholder_general_error_message, Toast.LENGTH_LONG).show()
        }
      } catch (exception: Exception) {
        Timber.e(exception, "Failed to handle in-app message action URI: %s", url)
        Toast.makeText(context, R.string.placeholder_general_error_message, Toast.LENGTH_LONG).show()
      }
    }
  }
}
