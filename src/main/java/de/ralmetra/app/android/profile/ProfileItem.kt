/*
 * Common type for profile list rows, each identified by the number getViewType returns.
 */
package de.ralmetra.app.android.profile

interface ProfileItem {

    fun getViewType(): Int

}
