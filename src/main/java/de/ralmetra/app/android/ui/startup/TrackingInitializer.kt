/*
 * Sets up tracking at app startup through androidx.startup. create first fills the injected
 * tracking field through the entry point, then maps the current environment onto a tracking
 * environment and initializes tracking with a base URL and an internal-user flag. dependencies
 * makes androidx.startup run DependencyGraphInitializer before create.
 */
package de.ralmetra.app.android.ui.startup

import android.content.Context
import androidx.startup.Initializer
import de.ralmetra.env.RsmEnv
import de.ralmetra.env.isInternalEnv
import de.ralmetra.env.toMockUrl
import de.ralmetra.tracking.Tracking
import timber.log.Timber
import javax.inject.Inject

internal class TrackingInitializer : Initializer<Unit> {

    @Inject
    lateinit var tracking: Tracking

    override fun create(context: Context) {
        // Must come first, because the lateinit tracking field is unset until this call.
        InitializerEntryPoint.getEntryPoint(context).injectTrackingInitializer(this)

        // Only PRODUCTION maps to the production environment, and every other listed value maps to
        // TEST.
        Tracking.environment = when (RsmEnv.current) {
            RsmEnv.PRODUCTION -> Tracking.Environment.PRODUCTION
            RsmEnv.DEBUG, RsmEnv.TEST_EXTERNAL, RsmEnv.TEST_INTERNAL -> Tracking.Environment.TEST
        }
        // The tracking base URL and whether this is an internal build.
        tracking.initialize(
            baseUrl = "https://tracking-api.example/v1".toMockUrl(),
            isInternalUser = RsmEnv.current.isInternalEnv(),
        )
        Timber.v("TrackingInitializer is initialized.")
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(DependencyGraphInitializer::class.java)
    }
}
