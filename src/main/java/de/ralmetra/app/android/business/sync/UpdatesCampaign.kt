package de.ralmetra.app.android.business.sync

/**
 * Marker interface for [UpdateEvent]s that update a campaign.
 */
interface UpdatesCampaign : UpdateEvent
