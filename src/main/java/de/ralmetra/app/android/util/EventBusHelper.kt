package de.ralmetra.app.android.util

import de.ralmetra.app.android.ui.shared.register as registerOnBus
import de.ralmetra.app.android.ui.shared.unregister as unregisterFromBus

/**
 * Registers the older screens with the default EventBus through the app's own helpers, so a
 * repeated register or unregister has no effect.
 */
object EventBusHelper {

    @JvmStatic
    fun register(subscriber: Any) {
        subscriber.registerOnBus()
    }

    @JvmStatic
    fun unregister(subscriber: Any) {
        subscriber.unregisterFromBus()
    }
}
