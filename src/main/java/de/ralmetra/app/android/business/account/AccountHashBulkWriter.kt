/*
 * Writes the account hash fields of one ContainsAccountHashes into a KeyValueStore bulk. The
 * account id key is set only when the object also implements ContainsAccountInfos. The Set
 * argument is ignored.
 */
package de.ralmetra.app.android.business.account

import de.ralmetra.toolbox.storage.kvs.set
import de.ralmetra.app.web.account.model.ContainsAccountHashes
import de.ralmetra.app.web.account.model.ContainsAccountInfos
import de.ralmetra.toolbox.storage.kvs.KeyValueStore

internal class AccountHashBulkWriter(
    private val accountHashes: ContainsAccountHashes
) : (KeyValueStore.Bulk, Set<*>) -> Unit {

    override fun invoke(bulk: KeyValueStore.Bulk, set: Set<*>) {
        if (accountHashes is ContainsAccountInfos) {
            bulk["account id"] = accountHashes.accountId
        }
        bulk["account hash"] = accountHashes.accountHash
        bulk["cashpoint hash"] = accountHashes.cashpointHash
        bulk["customer ad id hash"] = accountHashes.customerAdIdHash
    }
}
