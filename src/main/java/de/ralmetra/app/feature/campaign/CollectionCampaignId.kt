/*
 * Wraps a campaign id string and rejects an empty one at construction with
 * IllegalArgumentException.
 */
package de.ralmetra.app.feature.campaign

import kotlin.jvm.JvmInline

@JvmInline
value class CollectionCampaignId(val id: String) {
    init {
        validate(id)
    }

    companion object {
        fun validate(id: String) {
            require(id.isNotEmpty()) {
                "CollectionCampaignId must not be empty."
            }
        }
    }
}
