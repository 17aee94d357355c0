package de.ralmetra.app.android.more

import de.ralmetra.app.android.core.ListItem

/**
* Display data of the more screen.
* @param appVersion the app version shown in the footer.
* @param scanAndGoAllowed whether Scan & Go is allowed.
*/


class MoreDisplayModel (val appVersion: String, val scanAndGoAllowed: Boolean) : ListItem {
    /**
     * Always 0. The adapter picks layouts by position through its own getItemViewType, so this
     * value doesn't select a row.
     */
    override val viewType: Int
        get() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MoreDisplayModel) return false

        return appVersion == other.appVersion && scanAndGoAllowed == other.scanAndGoAllowed
    }

    /**
     * Uses the same two fields as equals. With scanAndGoAllowed true, 1 is added to 31 times the
     * version's hash.
     */
    override fun hashCode() = 31 * appVersion.hashCode() + if (scanAndGoAllowed) 1 else 0

    override fun toString() = "MoreDisplayModel(appVersion=$appVersion, scanAndGoAllowed=$scanAndGoAllowed)"
}
