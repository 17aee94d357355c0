/*
 * Provides a Legals callback that finishes without any effect.
 */
package de.ralmetra.app.feature.campaign.ui

import de.ralmetra.app.android.models.legals.Legals

class LegalsCallback : Function1<Legals, Unit> {
    override operator fun invoke(legals: Legals) {
        // the legals are ignored
    }
}
