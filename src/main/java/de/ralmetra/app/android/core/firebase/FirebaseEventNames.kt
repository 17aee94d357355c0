package de.ralmetra.app.android.core.firebase

/**
 * The default Firebase name of an event: its class name without the "Event" suffix, e.g.
 * TabChangedEvent is logged as "TabChanged".
 */
object FirebaseEventNames {

    private const val SUFFIX = "Event"

    @JvmStatic
    fun getName(event: FirebaseEvent): String =
        event.javaClass.simpleName.removeSuffix(SUFFIX)
}
