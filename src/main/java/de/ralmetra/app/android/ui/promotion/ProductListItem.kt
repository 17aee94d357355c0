package de.ralmetra.app.android.ui.promotion

/**
 * Marker interface with no members.
 */
interface ProductListItem
