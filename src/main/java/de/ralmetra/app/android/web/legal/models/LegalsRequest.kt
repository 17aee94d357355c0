/*
 * Body for confirming legal texts: a context and the ids of the texts.
 */
package de.ralmetra.app.android.web.legal.models

data class LegalsRequest(val context: Int, val legalTexts: List<Long>)
