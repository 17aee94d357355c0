/*
 * Declares an empty class with no members or behavior.
 */
package de.ralmetra.app.android.ui.profile.store

class StoreDisplayModelCompat
