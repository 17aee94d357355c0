/*
 * Returns copies of loyalty summaries and of both collection campaign variants in which each
 * non-null image and logo has been run through pagesFactory.sanitizeImage, while null values and
 * all other fields carry over unchanged.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.app.feature.campaign.LoyaltyCampaignSummary

// Replaces campaign images with the images processed by the pages factory.
internal class CampaignImageMapper(
    private val pagesFactory: PagesFactory,
) {
    fun sanitizeSummary(summary: LoyaltyCampaignSummary): LoyaltyCampaignSummary {
        val sanitizedSummary = summary.copy(
            image = summary.image?.let {
                pagesFactory.sanitizeImage(it)
            },
        )

        return sanitizedSummary
    }

    fun sanitizeCollectionCampaign(campaign: CollectionCampaign): CollectionCampaign {
        // Because this when is used as an expression it must be exhaustive, so any new
        // CollectionCampaign subtype needs its own branch with its own copy call here.
        val sanitizedCampaign = when (campaign) {
            is CollectionCampaign.DorriLia -> campaign.copy(
                image = campaign.image?.let { pagesFactory.sanitizeImage(it) },
                logo = campaign.logo?.let { pagesFactory.sanitizeImage(it) },
            )

            is CollectionCampaign.LegoLottery -> campaign.copy(
                image = campaign.image?.let {
                    pagesFactory.sanitizeImage(it)
                },
                logo = campaign.logo?.let {
                    pagesFactory.sanitizeImage(it)
                },
            )
        }

        return sanitizedCampaign
    }
}
