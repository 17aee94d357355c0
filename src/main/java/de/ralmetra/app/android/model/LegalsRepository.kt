/*
 * Stores legal texts locally in ObjectBox, keyed by legal id and context, and wraps the legal web
 * service calls in RxJava types. Web results become Legals models through toModel. Both accept and
 * cacheLegalsFromWeb upsert: they look up a matching stored entity and reuse its id, so put
 * replaces that row instead of adding a second one. Every web call takes the account hash and id
 * from AccountInfo.
 */
package de.ralmetra.app.android.model

import de.ralmetra.app.android.account.AccountInfo
import de.ralmetra.app.android.model.objectbox.LegalsEntity
import de.ralmetra.app.android.model.objectbox.LegalsEntity_
import de.ralmetra.app.android.webservices.LegalWebService
import de.ralmetra.app.android.webservices.model.LegalsRequest
import de.ralmetra.app.android.webservices.model.LegalsResponse
import io.objectbox.Box
import io.objectbox.BoxStore
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LegalsRepository @Inject constructor(boxStore: BoxStore,
                                           private val legalWebService: LegalWebService,
                                           private val accountInfo: AccountInfo) {

    private val legalsBox: Box<LegalsEntity> = boxStore.boxFor(LegalsEntity::class.java)

    /**
     * Returns every stored entity whose legalId is among the given ids and whose context value
     * matches, so a duplicate stored row would come back too.
     */
    private fun findEntities(legalIds: List<Long>, context: Legals.Context): List<LegalsEntity> {
        return legalsBox.query()
                .`in`(LegalsEntity_.legalId, legalIds.toLongArray())
                .equal(LegalsEntity_.context, context.value.toLong())
                .build()
                .find()
    }

    /**
     * The local save only runs when the Completable is subscribed, and the confirm Completable
     * passed to andThen is subscribed only after the save finishes. If the save fails, the server
     * is never told.
     */
    fun accept(legals: Legals): Completable = Completable
            .fromAction {
                val fromDb = findEntities(listOf(
                        legals.legalId), legals.context)
                        .firstOrNull()

                val fromIdGetter = LegalsEntity(legalId = legals.legalId,
                        type = legals.type,
                        context = legals.context,
                        headline = legals.headline,
                        description = legals.description)
                // Copying the stored id makes put overwrite that row; if the id is left unset, put
                // inserts a new entity.
                if (fromDb != null) { fromIdGetter.id = fromDb.id }

                legalsBox.put(fromIdGetter)
            }
            .andThen(legalWebService.confirmLegalText(accountInfo.accountHash,
                    accountInfo.accountId,
                    LegalsRequest(legals.context.value, listOf(legals.legalId))))

    /**
     * Emits the first server legal text whose type label matches, converted with the given
     * context. It completes empty when nothing matches, and service errors pass through.
     */
    fun checkForNewLegals(context: Legals.Context, type: Legals.Type): Maybe<Legals> {
        return legalWebService.checkForNewLegalTexts(accountInfo.accountHash,
                accountInfo.accountId,
                context.value)
                .map { it.legalTexts }
                .flatMapMaybe {
                    var ret = Maybe.empty<Legals>()

                    for (legalText in it) {
                        if (legalText.type == type.label) {
                            ret = Maybe.just(legalText.toModel(context))
                            // Stopping at the first match means later entries of the same type are
                            // ignored.
                            break
                        }
                    }

                    ret
                }
    }

    /**
     * Converts every returned text with the given context and keeps the server's order; an empty
     * response gives an empty list.
     */
    fun getLegalTexts(context: Legals.Context): Single<List<Legals>> {
        return legalWebService.getLegalTexts(context.value)
                .map { it.legalTexts }
                .toObservable()
                .flatMapIterable { it }
                .map { it.toModel(context) }
                .toList()
    }

    fun getLegalByType(context: Legals.Context, type: Legals.Type): Maybe<Legals> {
        return legalWebService.getLegalTexts(context.value)
                .map { it.legalTexts }
                .flatMapMaybe {
                    // A null result from find makes fromCallable complete empty, so a missing type
                    // yields no item rather than an error.
                    Maybe.fromCallable {
                        it.find { it.type == type.label }?.toModel(context)
                    }
                }
    }

    /**
     * A synchronous local read that runs on the caller's thread and makes no web call.
     */
    fun findLegals(legalIds: List<Long>, context: Legals.Context): List<Legals> {
        return findEntities(legalIds, context).map {
            Legals(type = it.type,
                    context = it.context,
                    legalId = it.legalId,
                    headline = it.headline,
                    description = it.description)
        }
    }

    /**
     * Uses the same upsert as accept, doing one lookup per item, but it runs synchronously and
     * sends no confirmation to the server.
     */
    fun cacheLegalsFromWeb(legalsWeb: List<LegalsResponse.LegalsFromWeb>, context: Legals.Context) {
        for (legalText in legalsWeb) {
            val fromDb = findEntities(listOf(legalText.id), context).firstOrNull()

            val fromIdGetter = LegalsEntity(legalId = legalText.id,
                    type = Legals.Type.fromLabel(legalText.type),
                    context = context,
                    headline = legalText.headline,
                    description = legalText.description)
            if (fromDb != null) { fromIdGetter.id = fromDb.id }

            legalsBox.put(fromIdGetter)
        }
    }
}
