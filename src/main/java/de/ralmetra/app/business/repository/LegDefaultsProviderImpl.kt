package de.ralmetra.app.business.repository

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.content.Context

/**
 * Declares no members; it only keeps the given Context (the reviews summary reads its default legal note from it).
 */
class LegDefaultsProviderImpl @Inject constructor(@ApplicationContext val context: Context) : LegalsDefaultsProvider {

}
