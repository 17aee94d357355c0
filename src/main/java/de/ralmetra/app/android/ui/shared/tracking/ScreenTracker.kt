/*
 * Singleton holding shared screen-tracking state: a fallback screen name from resources, a cache,
 * two bound Tracking method references and the current screen.
 */
package de.ralmetra.app.android.ui.shared.tracking

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.content.Context

import de.ralmetra.app.android.R

import java.util.WeakHashMap

import javax.inject.Singleton

@Singleton
class ScreenTracker @Inject constructor(
    @ApplicationContext context: Context,
    tracking: Tracking
) {
    val defaultScreenName = context.getString(R.string.screen_null)

    /**
     * Weak keys let entries drop once their keys are no longer referenced elsewhere.
     */
    val cache = WeakHashMap<Any, Any>()

    val screenNameLogger = tracking::trackScreen
    val navigationLogger = tracking::trackPurchaseDetails

    var currentScreen: String? = null
}
