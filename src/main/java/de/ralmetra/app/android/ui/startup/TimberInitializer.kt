/*
 * Has no dependencies, so the other initializers can list it first. Its create only writes a log
 * line.
 */
package de.ralmetra.app.android.ui.startup

import android.content.Context
import androidx.startup.Initializer
import timber.log.Timber

class TimberInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context) {
        Timber.i("TimberInitializer is initialized.")
    }
}
