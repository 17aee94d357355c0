/*
 * Serializable response holding legal texts, each with numeric id, version number, headline,
 * description and a free-form type string.
 */
package de.ralmetra.app.web.legal.model

import kotlinx.serialization.Serializable

@Serializable
class LegalsResponseDto(
    val legalTexts: List<LegalsFromWeb>
) {

    @Serializable
    class LegalsFromWeb(
        val id: Long,
        val version: Int,
        val headline: String,
        val description: String,
        val type: String
    )

}
