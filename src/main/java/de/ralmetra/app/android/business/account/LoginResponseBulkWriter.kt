/*
 * Writes the account id and the three hashes of a login response into a KeyValueStore bulk, under
 * the same keys AccountHashBulkWriter uses; the Set argument is ignored.
 */
package de.ralmetra.app.android.business.account

import de.ralmetra.toolbox.storage.kvs.set
import de.ralmetra.app.web.account.model.LoginResponseDto
import de.ralmetra.toolbox.storage.kvs.KeyValueStore

internal class LoginResponseBulkWriter(
    private val loginResponse: LoginResponseDto
) : (KeyValueStore.Bulk, Set<*>) -> Unit {

    override fun invoke(bulk: KeyValueStore.Bulk, set: Set<*>) {
        bulk["account id"] = loginResponse.accountId
        bulk["account hash"] = loginResponse.accountHash
        bulk["cashpoint hash"] = loginResponse.cashpointHash
        bulk["customer ad id hash"] = loginResponse.customerAdIdHash
    }
}
