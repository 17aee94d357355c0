/*
 * Wraps a UserProfile as a profile list entry, with view type 5 by default.
 */
package de.ralmetra.app.android.ui.profile

import de.ralmetra.app.android.models.account.UserProfile

data class ProfileBabyweltItem(val userProfile: UserProfile, override val viewType: Int = 5) : ProfileItem
