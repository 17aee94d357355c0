/*
 * Holds the IDs of legal texts together with a numeric context value.
 */
package de.ralmetra.app.android.webservices.model

data class LegalsRequest (
        val context: Int,
        val legalTexts: List<Long>
)
