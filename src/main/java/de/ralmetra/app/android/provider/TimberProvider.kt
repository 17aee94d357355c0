/*
 * Runs at app startup through InitProvider. Outside internal environments it returns before
 * planting any tree, so Timber stays silent.
 */
package de.ralmetra.app.android.provider

import android.content.Context
import de.ralmetra.env.RsmEnv
import de.ralmetra.env.isInternalEnv
import de.ralmetra.toolbox.shed.ShedNopTree
import timber.log.Timber

/**
 * Provides [Timber] for internal environments.
 */
class TimberProvider : InitProvider() {
    override fun initialize(context: Context) {
        val env = RsmEnv.current
        if (!env.isInternalEnv()) return

        val debugTree = Timber.DebugTree()
        val shedTree = ShedNopTree()

        // Uprooting first drops any trees already planted, so running initialize again does not
        // log each message twice.
        Timber.uprootAll()
        Timber.plant(debugTree)
        Timber.plant(shedTree)

        Timber.v("Timber is initialized.")
    }
}
