/*
 * Profile item with no data beyond its view type, which defaults to 2.
 */
package de.ralmetra.app.android.ui.profile

data class ProfileConfirmItem(override val viewType: Int = 2) : ProfileItem
