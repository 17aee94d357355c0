/*
 * Pairs a required background image with a disruptor that defaults to null when omitted.
 */
package de.ralmetra.app.web.landingpage.model

import kotlinx.serialization.Serializable

@Serializable
data class HeaderComponentDto(
    val background: ImageDto,
    val disruptor: DisruptorDto? = null,
)
