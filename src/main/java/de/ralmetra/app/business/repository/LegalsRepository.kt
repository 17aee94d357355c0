/*
 * Loads legal texts for a context from the web API and turns each into a Legals model through the
 * factory. It also records a user's acceptance: the text is stored locally first and then
 * confirmed remotely for the account, and each step is limited to ten seconds. Account-bound calls
 * need account data and throw IllegalStateException without it.
 */
package de.ralmetra.app.business.repository

import javax.inject.Inject
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.business.factory.LegalsFactory
import de.ralmetra.app.persistence.dao.LegalsDao
import de.ralmetra.app.persistence.model.LegalsEntity
import de.ralmetra.app.web.legal.api.LegalsApi
import de.ralmetra.app.web.legal.model.LegalsRequestDto

import io.reactivex.Single

import javax.inject.Singleton

import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withTimeoutOrNull

@Singleton
class LegalsRepository @Inject constructor(
    private val legalsApi: LegalsApi,
    private val accountInfo: AccountInfo,
    private val legalsDao: LegalsDao,
    private val legalsFactory: LegalsFactory,
) {
    /**
     * Order matters: the local row is written before the server confirmation, so a confirmation
     * that fails or times out still leaves that row in place.
     */
    suspend fun accept(legals: Legals) {
        val accountData = accountInfo.getData()
            ?: throw IllegalStateException("Cannot accept legals without account data.")

        val legalsEntity = LegalsEntity(
            id = legals.legalId,
            context = legals.context,
            type = legals.type,
            headline = legals.headline,
            description = legals.description,
        )

        // The block returns true so that a null from withTimeoutOrNull can only mean a timeout.
        withTimeoutOrNull(10_000L) {
            legalsDao.insertLegals(listOf(legalsEntity))
            true
        } ?: throw IllegalStateException("Timeout while upserting legals in local database.")

        withTimeoutOrNull(10_000L) {
            legalsApi.confirmLegalText(
                accountHash = accountData.accountHash,
                accountId = accountData.accountId,
                body = LegalsRequestDto(
                    context = legals.context.value,
                    legalTexts = listOf(legals.legalId),
                ),
            )
            true
        } ?: throw IllegalStateException("Timeout while confirming legal text.")
    }

    /**
     * Returns the texts the server reports as new for this account, in server order; an empty
     * server list gives an empty result.
     */
    suspend fun checkForNewLegals(context: Legals.Context): List<Legals> {
        val accountData = accountInfo.getData()
            ?: throw IllegalStateException("Cannot check for new legals without account data.")
        val webLegals = legalsApi.checkForNewLegalTexts(
            accountHash = accountData.accountHash,
            accountId = accountData.accountId,
            context = context.value,
        )
        return webLegals.legalTexts.map { legalsFactory.createLegals(it, context) }
    }

    /**
     * Wraps the suspend API call in an RxJava Single; the call runs on subscription and failures
     * arrive as onError.
     */
    fun getLegalTextsForContext(context: Legals.Context): Single<List<Legals>> = rxSingle {
        val webLegals = legalsApi.getLegalTexts(context.value)
        webLegals.legalTexts.map { legalsFactory.createLegals(it, context) }
    }

    suspend fun getLegalTextsForContextType(
        context: Legals.Context,
        type: Legals.Type,
    ): Legals? {
        val webLegals = legalsApi.getLegalTexts(context.value)
        // Takes the first text whose type string matches; with no match, for example on an empty
        // list, the method returns null.
        val webLegalsForType = webLegals.legalTexts.find { it.type == type.value }
        return webLegalsForType?.let { legalsFactory.createLegals(it, context) }
    }
}
