/*
 * Holds a parameter name constant, internal so that only this module sees it.
 */
package de.ralmetra.app.web

internal object Params {

    const val ACCOUNT_ID = "accountId"
}
