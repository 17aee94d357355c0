package de.ralmetra.app.android.ui.settings

import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.legals.Policy

internal object LegalsToPolicyMapper : (Legals) -> Policy {
    /**
     * Only the description, headline, id and type come from legals; the two nulls and the version -1
     * are fixed.
     */
    override fun invoke(legals: Legals) = Policy(
        null,
        null,
        legals.description,
        legals.headline,
        legals.legalId,
        legals.type,
        -1,
    )
}
