package de.ralmetra.tracking

import de.ralmetra.app.core.account.Account
import de.ralmetra.app.core.consent.ConsentController
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import de.ralmetra.toolbox.storage.kvs.observe
import de.ralmetra.tracking.bloomreach.Bloomreach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Reads the user data from the app: the Bloomreach cookie (read again on each consent change, as
 * it exists only with consent), the stored account id and the customer's ad id hash that the
 * login stored.
 */
internal class TrackingUserAdapterImpl(
    account: Account,
    keyValueStore: KeyValueStore,
    bloomreach: Bloomreach,
    consentController: ConsentController,
) : TrackingUserAdapter {
    override val userIdFlow: Flow<String?> =
        consentController.state.map { bloomreach.getCookie() }.distinctUntilChanged()
    override val accountFlow: Flow<String?> = account.observeAccount()
    override val adIdHashFlow: Flow<String?> = keyValueStore.observe<String>("customer ad id hash")
}
