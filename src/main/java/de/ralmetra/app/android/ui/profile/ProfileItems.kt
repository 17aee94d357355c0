/*
 * Constants that ProfileHeaderItem and ProfileStoreItem report as their default viewType.
 */
package de.ralmetra.app.android.ui.profile

const val TYPE_PROFILE_HEADER: Int = 1
const val TYPE_PROFILE_STORE: Int = 3
