/*
 * Converts a CampaignEntity into the Campaign model, copying each stored field and freezing the
 * entity's derived values.
 */
package de.ralmetra.app.android.business

import de.ralmetra.app.android.models.campaign.Campaign

object CampaignFactory {

    /**
     * isCompleted, progressInPercent and isValid are evaluated once here and stored as plain
     * values. legalTexts is copied into a new ArrayList, so the model does not share the entity's
     * list.
     */
    fun toCampaign(entity: CampaignEntity) = Campaign(
        id = entity.id,
        imageUrl = entity.imageUrl,
        title = entity.title,
        text = entity.text,
        shipmentText = entity.shipmentText,
        validFrom = entity.validFrom,
        validTo = entity.validTo,
        variantType = entity.variantType,
        threshold = entity.threshold,
        isSubscribed = entity.isSubscribed,
        couponEan = entity.couponEan,
        promoCode = entity.promoCode,
        collectionType = entity.collectionType,
        progress = entity.progress,
        legalTexts = ArrayList(entity.legalTexts),
        priority = entity.priority,
        isHighlight = entity.isHighlight,
        isCompleted = entity.isCompleted,
        progressInPercent = entity.progressInPercent,
        isValid = entity.isValid()
    )
}
