/*
 * Models a campaign for kotlinx.serialization, carrying its content entries and legal texts as
 * nullable lists.
 */
package de.ralmetra.app.web.campaign.model

import de.ralmetra.app.web.legal.model.LegalsResponseDto
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * Only active has no default, so decoding fails without it; both dates need a contextual Date
 * serializer registered.
 */
@Serializable
class CampaignDto(
  val campaignId: Long ?= null,
  val campaignStyle: Int ?= null,
  val analysisType: Int ?= null,
  val threshold: String ?= null,
  val active: Boolean,
  @Contextual
  val startDate: Date ?= null,
  @Contextual
  val endDate: Date ?= null,
  val legalTexts: List<LegalsResponseDto.LegalsFromWeb> ?= null,
  val content: List<Content> ?= null,
  val priority: Int ?= null,
  val highlight : Boolean ?= null,
) {

  /**
   * Every field defaults to null, so an entry may omit any of them.
   */
  @Serializable
  class Content(
    val imageUrl1: String? = null,
    val title: String? = null,
    val body: String? = null,
    val description: String? = null
  )
}
