/*
 * Keeps a campaign's legal notes in step between the account API and the local policy table. Fetch
 * methods map API DTOs to Policy models. The fetch-and-save path then replaces the campaign's
 * stored rows in one transaction and reads them back, while the load methods only read the table.
 * Rx wrappers turn each suspend call into a Single or Completable, and runSync refreshes campaign
 * "374" for the sync framework.
 */
package de.ralmetra.app.android.business.account.legalnotes

import javax.inject.Inject
import androidx.room.withTransaction
import de.ralmetra.app.android.business.sync.SyncComponent
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.business.util.LoadResult
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.persistence.AppDatabase
import de.ralmetra.app.persistence.dao.PolicyDao
import de.ralmetra.app.persistence.dao.getPolicyByType
import de.ralmetra.app.persistence.model.PolicyEntity
import de.ralmetra.app.web.account.api.AccountApi
import de.ralmetra.app.web.isNetworkException
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.CancellationException
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber

class LegalNoteManager @Inject constructor(val accountApi: AccountApi,
                       val database: AppDatabase,
                       val policyDao: PolicyDao): SyncComponent {
    suspend fun fetchLegalNotes(campaignId: String?,
                                trigger: Trigger): List<Policy> {
        // A null campaignId is sent as an empty string, and the trigger is passed as its raw
        // value.
        val response = accountApi.getLegalNotes(campaignId.orEmpty(), trigger.value)
        // Every DTO is kept, with no filtering; only the type string is converted, through
        // Legals.Type.fromValue.
        return response.legalNotes.map { dto ->
            Policy(
                campaignId = dto.campaignId,
                containerId = dto.containerId,
                description = dto.description,
                headline = dto.headline,
                id = dto.id,
                type = Legals.Type.fromValue(dto.type),
                version = dto.version
            )
        }
    }

    suspend fun fetchAndSaveLegalNotes(campaignId: String?,
                                       trigger: Trigger): List<Policy> {
        // The caller gets the saved result, not the fetched list, so a null or empty campaignId
        // returns an empty list even when the API returned notes.
        return fetchLegalNotes(campaignId, trigger).let { fetchedPolicies ->
            saveLegalNotes(campaignId, fetchedPolicies)
        }
    }

    fun rxFetchAndSaveLegalNotes(campaignId: String): Single<List<Policy>> {
        return rxSingle { fetchAndSaveLegalNotes(campaignId, Trigger.Undefined) }
    }

    fun rxLoadLegalNotes(campaignId: String?): Single<List<Policy>> {
        return rxSingle { loadLegalNotes(campaignId) }
    }

    suspend fun loadLegalNotes(campaignId: String?): List<Policy> {
        // A null campaignId reads the rows stored under the empty-string key.
        return policyDao.getByCampaign(campaignId ?: "").map { policyEntity -> policyEntity.toPolicy() }
    }

    fun rxLoadLegalNote(policyType: String?): Single<Policy> {
        return rxSingle {
            // A missing row becomes an IllegalStateException from error(), so the Single fails
            // instead of emitting null.
            loadLegalNote("374", policyType) ?: error(
                "Failed to load legal note for campaign 374 and policy type ${policyType}."
            )
        }
    }

    suspend fun loadLegalNote(campaignId: String?, policyType: String?): Policy? {
        return policyDao.getPolicy(campaignId ?: "", Legals.Type.fromValue(policyType))?.toPolicy()
    }

    suspend fun saveLegalNotes(campaignId: String?, legalNotes: List<Policy>): List<Policy> {
        // This guard leaves stored rows untouched, so an empty API response never clears a
        // campaign's cached notes.
        if (campaignId.isNullOrEmpty() || legalNotes.isEmpty()) {
            return emptyList()
        }

        // Delete and insert share one transaction. If requireNotNull throws on a policy without a
        // containerId, the whole transaction rolls back and the old rows stay in place.
        database.withTransaction {
            policyDao.deleteByCampaign(campaignId)

            val policyEntities = legalNotes.mapTo(ArrayList()) { policy ->
                PolicyEntity(
                    0L,
                    campaignId,
                    requireNotNull(policy.containerId) {
                        "Policy containerId must be present for database."
                    },
                    policy.description ?: "",
                    policy.headline ?: "",
                    policy.type,
                    policy.version
                )
            }

            policyDao.insertAll(policyEntities)
        }

        // The rows are read back from the table, so callers get the stored form; for example, a
        // null headline comes back as "".
        return policyDao.getByCampaign(campaignId).map { policyEntity -> policyEntity.toPolicy() }
    }

    fun rxFetchLegalNote(policyType: String): Single<LoadResult<Policy>> =
        rxSingle { fetchLegalNote("374", policyType) }

    suspend fun fetchLegalNote(
        campaignId: String?,
        policyType: String?
    ): LoadResult<Policy> {
        return try {
            val policies = fetchLegalNotes(campaignId, Trigger.Undefined)

            LoadResult.success(
                policies.first {
                    it.type.value == policyType
                }
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine is not reported as a load
            // error.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Error while fetching legal note of policy type %s for campaign %s", policyType, campaignId)
            if (e.isNetworkException()) {
                LoadResult.networkError()
            } else {
                LoadResult.generalError()
            }
        }
    }

    override fun runSync(force: Boolean, source: SyncSource): Completable {
        return rxCompletable {
            // The sync source is passed as the trigger. The saved list is discarded, and the
            // Completable completes after the save or fails with any exception.
            fetchAndSaveLegalNotes("374", source)
        }
    }
}
