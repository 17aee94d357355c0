package de.ralmetra.app.android.ui.profile

import de.ralmetra.app.android.ui.shared.view.ListItem

/**
 * Type that represents the elements on the profile screen.
 */
sealed interface ProfileItem : ListItem
