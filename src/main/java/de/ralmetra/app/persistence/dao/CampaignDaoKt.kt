/*
 * Finds one campaign through the by-ids query, giving null when absent.
 */
package de.ralmetra.app.persistence.dao

import de.ralmetra.app.persistence.model.CampaignEntity

suspend fun CampaignDao.findById(id: Long): CampaignEntity? =
    getCampaignsByIds(listOf(id)).firstOrNull()
