package de.ralmetra.app.android.ui.settings

import de.ralmetra.app.android.business.dao.model.Policy
import de.ralmetra.app.android.models.legals.Legals

internal object LegalsToPolicyMapper : (Legals) -> Policy {
    /**
     * Only the version, text, timestamp and type key come from legals; the two nulls and -1 are
     * fixed.
     */
    override fun invoke(legals: Legals) = Policy(
        null,
        null,
        legals.version,
        legals.text,
        legals.timestamp,
        legals.type.key(),
        -1,
    )
}
