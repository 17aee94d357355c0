/*
 * Supplies Melvafen tokens for the current account. It reads account data from AccountInfo, asks
 * AccountApiV2 for receipt auth tokens by account hash and id, and copies the access token,
 * refresh token and expiry into a TokenUser. Missing account data raises IllegalStateException
 * before any request is made, and a 204 raises NoMelvafenAccountException.
 */
package de.ralmetra.app.android.di

import de.ralmetra.melvafen.MelvafenTokenProvider
import de.ralmetra.melvafen.NoMelvafenAccountException
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.web.account.api.AccountApiV2
import de.ralmetra.app.web.account.model.MelvafenTokenResultDto
import de.ralmetra.app.web.successBodyOrThrow

internal class AccountMelvafenTokenProvider(
    private val accountApi: AccountApiV2,
    private val accountInfo: AccountInfo,
) : MelvafenTokenProvider {
    override suspend fun fetchToken(): MelvafenTokenProvider.TokenUser {
        val accountData = accountInfo.getData()
            ?: throw IllegalStateException("No account data available.")
        val response = accountApi.getReceiptAuthTokens(
            accountData.accountHash,
            accountData.accountId,
        )

        // A 204 is reported as NoMelvafenAccountException. This check must come before
        // successBodyOrThrow, because a 204 response has no body to read.
        if (response.code() == 204) {
            throw NoMelvafenAccountException()
        }

        // Every response other than a 204 goes through successBodyOrThrow, so any other failure
        // surfaces as its exception and no TokenUser is built.
        val result: MelvafenTokenResultDto = response.successBodyOrThrow()
        return MelvafenTokenProvider.TokenUser(
            accessToken = result.accessToken,
            refreshToken = result.refreshToken,
            expiresIn = result.expiresIn,
        )
    }
}
