package de.ralmetra.app.business.repository

import android.content.Context

/**
 * Declares no members; it only keeps the given Context.
 */
class LegDefaultsProviderImpl(private val context: Context) : LegalsDefaultsProvider {

}
