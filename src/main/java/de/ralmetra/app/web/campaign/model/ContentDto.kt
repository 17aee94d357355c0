/*
 * Holds one campaign content item for kotlinx.serialization, with its schedule, show limits, text,
 * images, call-to-action and optional legal texts and podcasts; the two Date fields are
 * @Contextual, so decoding needs a Date serializer registered in the serializers module.
 */
package de.ralmetra.app.web.campaign.model

import de.ralmetra.app.web.content.model.PodcastDto
import de.ralmetra.app.web.shared.PolicyDto
import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without defaults (id, showFrom, showTo, title, body, categories, imageUrl1,
 * callToActionText, callToActionLink, position) must be present in the input or decoding fails.
 */
@Serializable
data class ContentDto(
    val id: Long,

    @SerialName("active")
    val isActive: Boolean = false,

    @SerialName("campaingId")
    val campaignId: Long = 0,

    val campaignContentTypeId: Int = 0,
    val priority: Int = 0,
    val maxShowCount: Int = Int.MAX_VALUE,
    val frequency: Int = 0,
    val frequencyUnit: Int = 0,

    @Contextual
    val showFrom: Date,
    @Contextual
    val showTo: Date,

    val title: String,
    val body: String,
    val categories: Set<Int>,

    val imageUrl1: String,
    val imageUrl2: String? = null,
    val badgeUrl: String? = null,
    val badgePosition: Int = 0,

    val callToActionText: String,
    val callToActionImageUrl: String? = null,
    val callToActionLink: String,
    @SerialName("closable")
    val isClosable: Boolean = false,
    @SerialName("darkTextColor")
    val isDarkTextColor: Boolean = false,

    val position: Int,

    val legalTexts: List<PolicyDto>? = null,
    val description: String? = null,
    val podcasts: List<PodcastDto>? = null,
    val image1Height: Int = 0,
    val image2Height: Int = 0
)
