/*
 * Maps a stored PolicyEntity to the Policy model by copying its seven fields one to one, under a
 * fixed Java class name.
 */
@file:JvmName("LegalNoteManagerKt")

package de.ralmetra.app.android.business.account.legalnotes

import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.persistence.model.PolicyEntity

fun PolicyEntity.toPolicy() =
    Policy(
        campaignId = campaignId,
        containerId = containerId,
        description = description,
        headline = headline,
        id = id,
        type = type,
        version = version,
    )
