/*
 * Interface exposing one nullable account ID string as a getter to implementers.
 */
package de.ralmetra.app.web.account.model

interface ContainsAccountInfos {

    val accountId: String?
}
