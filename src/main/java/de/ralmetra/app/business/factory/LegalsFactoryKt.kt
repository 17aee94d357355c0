package de.ralmetra.app.business.factory

import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.persistence.model.LegalsEntity

/**
 * The stored legal text as the app's model, under the context the caller reads it for.
 */
fun LegalsEntity.toLegacyType(context: Legals.Context) = Legals(
    headline = headline,
    description = description,
    legalId = id,
    type = type,
    context = context,
)
