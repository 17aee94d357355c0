package de.ralmetra.app.business.repository

import android.content.Context

/**
 * Declares no members; it only keeps the given Context (the reviews summary reads its default legal note from it).
 */
class LegDefaultsProviderImpl(val context: Context) : LegalsDefaultsProvider {

}
