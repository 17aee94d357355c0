/*
 * Wraps a Long campaign id. Construction throws IllegalArgumentException for zero or negative
 * values, and toString prints only the number.
 */
package de.ralmetra.app.feature.campaign

@JvmInline
value class LoyaltyCampaignId(
    val value: Long,
) {
    init {
        validate(value)
    }

    override fun toString(): String {
        return value.toString()
    }

    companion object {
        fun validate(campaignId: Long) {
            require(campaignId > 0) {
                "LoyaltyCampaignId must be greater than 0, but was $campaignId."
            }
        }
    }
}
