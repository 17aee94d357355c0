/*
 * Fetches legal texts from the web service, keeps local copies in storage and converts both web
 * and stored records into the app's Legals model. Reads go either to storage or to the web service
 * for a context, and some reads narrow the result to a single text of one type. The new-text
 * checks and the confirmation send the account hash and id. Writes look up an existing row by
 * legal id and context and reuse its id for the new record before inserting it. Confirming saves
 * locally first and only then calls the web service.
 */
package de.ralmetra.app.android.business

import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.business.persistence.legals.Legals as StoredLegals
import de.ralmetra.app.android.business.persistence.legals.LegalsStorage
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.web.legal.LegalWebService
import de.ralmetra.app.android.web.legal.models.LegalsRequest
import de.ralmetra.app.android.web.legal.models.LegalsResponse.LegalsFromWeb
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@Suppress("TooManyFunctions")
class LegalsRepository @Inject constructor(
    private val legalsStorage: LegalsStorage,
    private val legalWebService: LegalWebService,
    private val accountInfo: AccountInfo
) {

    /**
     * The suspend check switches to this dispatcher so its blocking web call runs off the caller's
     * thread.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    private fun saveLegals(legals: Legals) {
        val legalsId = legals.legalId
        val legalsContext = legals.context
        val storedLegal = findStoredLegals(legalsId, legalsContext)
        val legalToStore = StoredLegals(
            legalId = legals.legalId,
            type = legals.type,
            headline = legals.headline,
            description = legals.description,
            context = legalsContext
        )
        // When a row with the same legal id and context exists, its id is carried over to the new
        // record; with no match the id is left as constructed.
        storedLegal?.let { stored -> legalToStore.id = stored.id }
        legalsStorage.insert(legalToStore)
    }

    private fun findStoredLegals(legalsId: Long, legalsContext: Legals.Context): StoredLegals? {
        // Only one id is queried, so the first returned row wins and an empty result yields null.
        return legalsStorage.findLegalsByIds(listOf(legalsId), legalsContext.value).firstOrNull()
    }

    fun confirmLegals(legals: Legals): Completable {
        // The save is deferred until subscription, and andThen starts the confirmation only after
        // it completes, so a failing save skips the network call. The account hash and id are
        // dereferenced when confirmLegals is called, so a missing value throws
        // NullPointerException at once rather than on subscription.
        return Completable.fromAction { saveLegals(legals) }.andThen(
            legalWebService.confirmLegalText(
                accountInfo.accountHash!!,
                accountInfo.accountId!!,
                LegalsRequest(
                    context = legals.context.value,
                    legalTexts = listOf(legals.legalId)
                )
            )
        )
    }

    /**
     * The context in each result comes from the stored row, not from the argument.
     */
    fun getStoredLegals(ids: List<Long>, context: Legals.Context) =
        legalsStorage.findLegalsByIds(ids, context.value).map { stored ->
            Legals(
                headline = stored.headline,
                description = stored.description,
                legalId = stored.legalId,
                type = stored.type,
                context = stored.context
            )
        }

    fun checkForNewLegals(
        context: Legals.Context,
        type: Legals.Type
    ): Maybe<Legals> =
        if (accountInfo.hasValidAccount().not()) {
            Timber.w("No valid account present, skip check for new legals. Maybe the user has logged out?")
            // Completes empty without any network call.
            Maybe.empty<Legals>()
        } else {
            legalWebService.checkForNewLegalTexts(
                accountInfo.accountHash!!,
                accountInfo.accountId!!,
                context.value
            )
                .map { response ->
                    response.legalTexts
                }
                .flatMapMaybe { legalsFromWeb ->
                    var result: Maybe<Legals> = Maybe.empty()
                    // Takes the first entry whose raw type equals type.value, so for types [a, b,
                    // b] and a request for b the first b is returned; with no match the Maybe
                    // stays empty.
                    for (entry in legalsFromWeb) {
                        if (entry.type == type.value) {
                            result = Maybe.just(entry.toLegals(context = context))
                            break
                        }
                    }
                    result
                }
        }

    /**
     * Unlike the Rx overload there is no account check, so a null hash, id or response throws
     * NullPointerException.
     */
    suspend fun checkForNewLegals(context: Legals.Context): List<Legals> = withContext(ioDispatcher) {
        val response = legalWebService.checkForNewLegalTextsAsync(
            accountInfo.accountHash!!,
            accountInfo.accountId!!,
            context.value
        )!!
        response.legalTexts.map { webObject -> webObject.toLegals(context = context) }
    }

    fun getLegalTextsForContext(context: Legals.Context): Single<List<Legals>> {
        // The list is flattened into single items, each is converted, and the items are collected
        // back into one list; an empty response gives an empty list.
        return legalWebService.getLegalTexts(context.value)
            .map { response ->
                response.legalTexts
            }
            .toObservable()
            .flatMapIterable { legalsFromWeb -> legalsFromWeb }
            .map { legalsFromWeb -> legalsFromWeb.toLegals(context) }
            .toList()
    }

    fun getLegalTextsForContextType(
        context: Legals.Context,
        type: Legals.Type
    ): Maybe<Legals> =
        legalWebService.getLegalTexts(context.value)
            .map { response ->
                response.legalTexts
            }
            .flatMapMaybe { legalsFromWeb ->
                Maybe.fromCallable(LegalsTypeCallable(legalsFromWeb, context, type))
            }

    /**
     * Each entry gets its own lookup and insert under the caller's context, with its raw type
     * converted through Legals.Type.fromValue.
     */
    fun storeLegalTexts(legalTexts: List<LegalsFromWeb>, context: Legals.Context) {
        legalTexts.forEach { legals ->
            val storedLegal = findStoredLegals(legals.id, context)
            val legalToStore = StoredLegals(
                legalId = legals.id,
                type = Legals.Type.fromValue(legals.type),
                headline = legals.headline,
                description = legals.description,
                context = context
            )
            storedLegal?.let { stored -> legalToStore.id = stored.id }
            legalsStorage.insert(legalToStore)
        }
    }
}

/**
 * The context is supplied by the caller; the raw type string goes through Legals.Type.fromValue.
 */
fun LegalsFromWeb.toLegals(context: Legals.Context) =
    Legals(
        headline = headline,
        description = description,
        legalId = id,
        type = Legals.Type.fromValue(this.type),
        context = context
    )
