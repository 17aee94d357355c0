/*
 * Response listing legal texts, each with an id, version, headline, description and type.
 */
package de.ralmetra.app.android.web.legal.models

class LegalsResponse(val legalTexts: List<LegalsFromWeb>) {
    class LegalsFromWeb(val id: Long, val version: Int, val headline: String, val description: String, val type: String)
}
