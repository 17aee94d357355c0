/*
 * Creates a Legals model from one web legal entry. It copies the id, headline and description,
 * maps the type through Legals.Type.fromValue, and attaches the context the caller supplies.
 */
package de.ralmetra.app.business.factory

import javax.inject.Inject

import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.web.legal.model.LegalsResponseDto

class LegalsFactory @Inject constructor() {

    fun createLegals(
        legalsFromWeb: LegalsResponseDto.LegalsFromWeb,
        context: Legals.Context
    ): Legals {
        return Legals(
            legalId = legalsFromWeb.id,
            context = context,
            type = Legals.Type.fromValue(legalsFromWeb.type),
            headline = legalsFromWeb.headline,
            description = legalsFromWeb.description
        )
    }
}
