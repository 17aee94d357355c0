/*
 * One search entry keyed by its non-null EAN; every other field is nullable, so may be absent.
 */
package de.ralmetra.app.android.web.promotion.models

data class SearchDataWeb(
    val ean: String,
    val brand: String?,
    val flags: Int?,
    val imageUrl: String?,
    val loadDetails: Boolean?,
    val name: String?,
    val searchText: String?,
    val wptName: String?,
)
