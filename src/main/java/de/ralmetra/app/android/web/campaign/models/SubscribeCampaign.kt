/*
 * Request body for the join call, carrying the legalTexts Long values.
 */
package de.ralmetra.app.android.web.campaign.models

class SubscribeCampaign(val legalTexts: List<Long>)
