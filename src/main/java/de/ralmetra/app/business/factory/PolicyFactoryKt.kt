/*
 * Converts policies between the shared web DTO and the app model in both directions. Every field
 * is copied as is, except the type, which is read with Legals.Type.fromValue and written back from
 * its value.
 */
package de.ralmetra.app.business.factory

import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.web.shared.PolicyDto

internal fun PolicyDto.toPolicy(): Policy {
    return Policy(
        campaignId = campaignId,
        containerId = containerId,
        description = description,
        headline = headline,
        id = id,
        type = Legals.Type.fromValue(type),
        version = version
    )
}

/**
 * The mapping keeps list order, and an empty list gives an empty list.
 */
internal fun List<Policy>.toPolicyDtos(): List<PolicyDto> = map {
    PolicyDto(
        campaignId = it.campaignId,
        containerId = it.containerId,
        description = it.description,
        headline = it.headline,
        id = it.id,
        type = it.type.value,
        version = it.version
    )
}
