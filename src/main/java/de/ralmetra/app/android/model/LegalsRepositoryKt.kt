/*
 * Builds a Legals model from one web legal text, parsing its type label and attaching the context
 * the caller passes.
 */
package de.ralmetra.app.android.model

import de.ralmetra.app.android.webservices.model.LegalsResponse

internal fun LegalsResponse.LegalsFromWeb.toModel(context: Legals.Context): Legals {
    return Legals(legalId = id,
            context = context,
            type = Legals.Type.fromLabel(type),
            headline = headline,
            description = description)
}
