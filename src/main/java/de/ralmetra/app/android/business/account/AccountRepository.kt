/*
 * Creates an account through the web API on the injected IO dispatcher, passes the response body
 * to the account manager, then refreshes the phantom token.
 */
package de.ralmetra.app.android.business.account

import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Inject
import de.ralmetra.app.web.account.api.AccountApi
import de.ralmetra.app.web.account.model.CreateAAccountRequestDto
import de.ralmetra.app.web.successBodyOrThrow
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@Singleton
class AccountRepository @Inject constructor(
    private val accountApi: AccountApi,
    private val accountManager: AccountManager,
    private val phantomTokenRepository: PhantomTokenRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {

    /**
     * A throw from successBodyOrThrow skips both later steps, and the response body is not
     * returned to the caller.
     */
    suspend fun createAAccount(dto: CreateAAccountRequestDto): Unit = withContext(dispatcher) {
        accountApi
            .createAAccount(
                dto,
            )
            .successBodyOrThrow()
            .also { accountManager.createAccount(it) }
            .also { phantomTokenRepository.refresh() }
    }

}
