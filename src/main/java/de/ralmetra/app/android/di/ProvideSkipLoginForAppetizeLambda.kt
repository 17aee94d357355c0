/*
 * Turns AccountManager.login into a suspend call: invoke awaits the Rx result, resuming on
 * completion and rethrowing any error it emits.
 */
package de.ralmetra.app.android.di

import de.ralmetra.app.android.business.account.AccountManager
import kotlinx.coroutines.rx2.await

private class ProvideSkipLoginForAppetizeLambda(
    private val accountManager: AccountManager
) {
    suspend operator fun invoke(username: String, password: String) {
        accountManager.login(username, password).await()
    }
}
