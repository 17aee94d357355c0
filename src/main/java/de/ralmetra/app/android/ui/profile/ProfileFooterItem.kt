/*
 * Profile item with no data beyond its view type, which defaults to 4.
 */
package de.ralmetra.app.android.ui.profile

data class ProfileFooterItem(override val viewType: Int = 4) : ProfileItem
