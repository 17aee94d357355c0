/*
 * Obtains a web checkout token. When the device reports internet, it fetches a phantom token on
 * the IO dispatcher, sends it to the account API and maps the reply to Success, Failure or
 * NoConnection.
 */
package de.ralmetra.app.android.domain.account

import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Inject
import de.ralmetra.app.android.business.account.PhantomTokenRepository
import de.ralmetra.app.android.domain.core.SimpleNoInputUseCase
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.web.account.api.AccountApi
import de.ralmetra.app.web.account.model.WebCheckoutTokenRequestDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetWebCheckoutToken @Inject constructor(
    private val phantomTokenRepository: PhantomTokenRepository,
    private val accountApi: AccountApi,
    private val world: World,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : SimpleNoInputUseCase<GetWebCheckoutToken.Outcome>() {

    /**
     * Failure carries no reason, so callers cannot tell a missing body from an empty token.
     */
    sealed interface Outcome {
        data class Success(val token: String) : Outcome
        object Failure : Outcome
        object NoConnection : Outcome
    }

    override suspend fun execute(): Outcome {
        // Connectivity is checked first, so no token request is made while offline.
        return if (world.connection.isInternetAvailable) {
            val phantomToken = withContext(dispatcher) { phantomTokenRepository.getOrRetrieveToken() }
            val response = accountApi.getWebCheckoutToken(WebCheckoutTokenRequestDto(phantomToken))
            val value = response.body()?.token
            // A null body, a null token or an empty string all give Failure.
            if (value.isNullOrEmpty()) {
                Outcome.Failure
            } else {
                Outcome.Success(value)
            }
        } else {
            Outcome.NoConnection
        }
    }
}
