package de.ralmetra.app.android.business.util

/**
 * What started a request; sync.SyncSource names the sync triggers.
 */
interface Trigger {
    val value: String

    data object Undefined : Trigger {
        override val value = "UNDEFINED"
    }
}
