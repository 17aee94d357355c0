/*
 * Interface exposing three nullable hash strings as getters to implementing types.
 */
package de.ralmetra.app.web.account.model

interface ContainsAccountHashes {

    val accountHash: String?

    val cashpointHash: String?

    val customerAdIdHash: String?

}
