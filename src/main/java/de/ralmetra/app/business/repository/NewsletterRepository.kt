/*
 * Reads and changes a user's subscriptions to two newsletters, RALMETRA and Babywelt, by combining
 * the local user profile and account data with calls to NewsletterApi. Every call needs the
 * account hash and ID from AccountInfo and fails with IllegalStateException when they are missing.
 * Server status values are mapped one to one onto NewsletterSubscription, and UNKNOWN raises an
 * error instead of being mapped. Each subscribe or unsubscribe first checks the server's success
 * result and then re-reads the state, except the Babywelt subscribe, which maps the status from
 * the server's response. The RALMETRA newsletter policy is built from the newsletter list plus a
 * second request for its legal text.
 */
package de.ralmetra.app.business.repository

import javax.inject.Inject
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.models.account.BabyweltSubscription
import de.ralmetra.app.android.models.account.isAccountTypeA
import de.ralmetra.app.android.models.legals.AcceptedPolicy
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.models.newsletter.NewsletterState
import de.ralmetra.app.android.models.newsletter.NewsletterSubscription
import de.ralmetra.app.business.factory.toPolicy
import de.ralmetra.app.web.successBodyOrThrow
import de.ralmetra.app.web.newsletter.api.NewsletterApi
import de.ralmetra.app.web.newsletter.model.NewsletterDto
import de.ralmetra.app.web.newsletter.model.SaveBabyweltNewsletterSubscriptionsRequestDto
import de.ralmetra.app.web.newsletter.model.SaveNewsletterSubscriptionsRequestDto2
import de.ralmetra.app.web.newsletter.model.SubscriptionStatusDto
import de.ralmetra.app.web.shared.AcceptedPolicyDto
import de.ralmetra.logging.Monitor
import de.ralmetra.toolbox.serialization.serializer.DateSerializer
import kotlinx.coroutines.rx2.await
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.time.Clock

/**
 * A repository for accessing newsletter related information.
 */
class NewsletterRepository @Inject constructor(
    private val accountInfo: AccountInfo,
    private val newsletterApi: NewsletterApi,
    private val legalsRepository: LegalsRepository,
    private val userProfileRepository: UserProfileRepository,
) {

    /**
     * Subscription dates are sent as year-month-day and 24-hour time, in the zone given by
     * DateSerializer.utcTimeZone. Locale.US keeps the digits ASCII whatever the device locale is.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
        timeZone = DateSerializer.utcTimeZone
    }

    /**
     * Exactly one entry must carry RALMETRA_CAMPAIGN_ID. A null list counts as empty, so no match
     * and duplicate matches both fail here.
     */
    private suspend fun fetchRalmetraNewsletter(): NewsletterDto {
        return try {
            newsletterApi.getNewsletters()
                .successBodyOrThrow()
                .newsletters
                .orEmpty()
                .single { it.campaignId == RALMETRA_CAMPAIGN_ID }
        } catch (e: Exception) {
            // Coroutine cancellation is rethrown unchanged so it keeps propagating instead of
            // being reported as a lookup failure; every other exception, including a failed
            // response from successBodyOrThrow, is wrapped.
            if (e is CancellationException) throw e
            throw IllegalStateException(
                "Fetching newsletters yielded no or multiple results for the RALMETRA newsletter " +
                        "with campaignId '$RALMETRA_CAMPAIGN_ID'.", e)
        }
    }


    /**
     * The profile's Babywelt field decides whether the server is asked at all. A profile without
     * an active subscription yields (false, NOT_SUBSCRIBED) without needing account data. An
     * active one yields true with the server's status.
     */
    suspend fun getBabyweltState(): NewsletterState {
        val userProfile = checkNotNull(userProfileRepository.userProfile.value) {
            "Failed to perform Babywelt subscription check, because user profile is not available."
        }
        if (userProfile.babyweltSubscription !is BabyweltSubscription.Active) {
            return NewsletterState(false, NewsletterSubscription.NOT_SUBSCRIBED)
        }
        val account = checkNotNull(accountInfo.getData()) {
            "Failed to perform RALMETRA subscription check, because account data is not available."
        }
        val status = newsletterApi.getBabyweltStatus(
            accountHash = account.accountHash,
            accountId = account.accountId
        ).successBodyOrThrow()
            .status
            .let {
                when (it) {
                    SubscriptionStatusDto.Status.SUBSCRIBED -> NewsletterSubscription.SUBSCRIBED
                    SubscriptionStatusDto.Status.NOT_SUBSCRIBED -> NewsletterSubscription.NOT_SUBSCRIBED
                    SubscriptionStatusDto.Status.PENDING -> NewsletterSubscription.PENDING
                    // UNKNOWN throws IllegalStateException, so callers only ever see SUBSCRIBED,
                    // NOT_SUBSCRIBED or PENDING.
                    SubscriptionStatusDto.Status.UNKNOWN -> error("Cannot get babywelt newsletter subscription state, " +
                            "because server returned an unknown value.")
                }
            }

        return NewsletterState(true, status)
    }

    /**
     * Needs two requests in order: the first finds the policy in the RALMETRA newsletter entry,
     * and the second loads that policy's legal text by container ID and version.
     */
    suspend fun getPolicy(): Policy {
        val policyDto = try {
            // Only the first policy of the newsletter is used. An empty or null policy list makes
            // first() throw NoSuchElementException, which is logged and rethrown as
            // IllegalStateException like a failed newsletter lookup.
            fetchRalmetraNewsletter().policyArray
                .orEmpty()
                .first()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Monitor.logWithDefaults(
                scope = Monitor.Scope.Undefined,
                level = Monitor.Level.ERROR,
                message = "Unable to load the newsletter policy.",
                exception = e
            )
            throw IllegalStateException("Unable to determine the policy for newsletters.", e)
        }
        val policyTextDto = try {
            // A missing container ID throws inside the try block, so it is logged and wrapped just
            // like a failed legal-notes request.
            val containerId = checkNotNull(policyDto.containerId) {
                "Cannot get legal notes for newsletter policy, because the container ID is missing."
            }
            newsletterApi.getLegalNotes(
                noteId = containerId,
                version = policyDto.version
            ).successBodyOrThrow()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Monitor.logWithDefaults(
                scope = Monitor.Scope.Undefined,
                level = Monitor.Level.ERROR,
                message = "Unable to load the newsletter policy.",
                exception = e
            )
            throw IllegalStateException("Unable to load the legal texts of the policy for newsletters.", e)
        }
        // Identifiers, type and version come from the converted policy, while headline and
        // description come from the legal-notes response and replace whatever the conversion
        // produced.
        return policyDto.toPolicy().let { policy ->
            Policy(
                campaignId = policy.campaignId,
                containerId = policy.containerId,
                description = policyTextDto.description,
                headline = policyTextDto.headline,
                id = policy.id,
                type = policy.type,
                version = policy.version,
            )
        }
    }

    /**
     * Unlike getBabyweltState, this always asks the server, and both the profile and the account
     * data are required. The first value of the result depends only on the account type.
     */
    suspend fun getRalmetraState(): NewsletterState {
        val userProfile = checkNotNull(userProfileRepository.userProfile.value) {
            "Failed to perform RALMETRA subscription check, because user profile is not available."
        }
        val account = checkNotNull(accountInfo.getData()) {
            "Failed to perform RALMETRA subscription check, because account data is not available."
        }
        val status = newsletterApi.getRalmetraStatus(
            accountHash = account.accountHash,
            accountId = account.accountId
        ).successBodyOrThrow()
            .status
            .let {
                when (it) {
                    SubscriptionStatusDto.Status.SUBSCRIBED -> NewsletterSubscription.SUBSCRIBED
                    SubscriptionStatusDto.Status.NOT_SUBSCRIBED -> NewsletterSubscription.NOT_SUBSCRIBED
                    SubscriptionStatusDto.Status.PENDING -> NewsletterSubscription.PENDING
                    SubscriptionStatusDto.Status.UNKNOWN -> error(
                        "Cannot get RALMETRA newsletter subscription state, because server returned an unknown value.")
                }
            }

        // The status is stored by its enum name, for example "PENDING", before returning. UNKNOWN
        // has already thrown, so nothing is stored in that case. Subscribe and unsubscribe calls
        // reach this line through getRalmetraState, so they update the stored value too.
        accountInfo.saveNewsletterStatus(status.name)
        // The flag is false for accounts of type A.
        return NewsletterState(!userProfile.isAccountTypeA(), status)
    }

    /**
     * Subscribes to the BABYWELT newsletter.
     */
    suspend fun subscribeToBabywelt(): NewsletterSubscription {
        // No profile check is done here, so this can be called whether or not the profile shows an
        // active Babywelt subscription.
        val account = checkNotNull(accountInfo.getData()) {
            "Failed to perform RALMETRA subscription check, because account data is not available."
        }

        // A null result aborts before any request is sent. Only the legalId of the returned texts
        // is passed on.
        val legalTexts = checkNotNull(
            legalsRepository.getLegalTextsForContextType(
                Legals.Context.BABYWELT,
                Legals.Type.NEWSLETTER
            )
        ) { "Cannot subscribe to babywelt newsletter, because the legal texts cannot be determined." }

        val request = SaveBabyweltNewsletterSubscriptionsRequestDto(
            legalTexts = listOf(legalTexts.legalId),
            context = Legals.Context.BABYWELT.value,
            // Dummy IP address.
            subscriptionIp = "0.0.0.0",
        )
        // Unlike the other subscribe and unsubscribe calls, the resulting state is taken from this
        // response rather than from a fresh status request.
        return newsletterApi.subscribeToBabywelt(
            accountHash = account.accountHash,
            accountId = account.accountId,
            requestBody = request
        ).successBodyOrThrow()
            .subscriptionStatus
            .let {
                when (it) {
                    SubscriptionStatusDto.Status.SUBSCRIBED -> NewsletterSubscription.SUBSCRIBED
                    SubscriptionStatusDto.Status.NOT_SUBSCRIBED -> NewsletterSubscription.NOT_SUBSCRIBED
                    SubscriptionStatusDto.Status.PENDING -> NewsletterSubscription.PENDING
                    SubscriptionStatusDto.Status.UNKNOWN -> error(
                        "Cannot get babywelt newsletter subscription state " +
                                "after subscribing, because server returned an unknown value.")
                }
            }
    }

    /**
     * Subscribes to the RALMETRA newsletter, sending [acceptedPolicy] as the accepted policy.
     */
    suspend fun subscribeToRalmetra(acceptedPolicy: AcceptedPolicy): NewsletterSubscription {
        val account = checkNotNull(accountInfo.getData()) {
            "Failed to perform RALMETRA subscription check, because account data is not available."
        }
        // The current time goes from epoch milliseconds to a Date and then through dateFormat into
        // the request's date string.
        val date = Clock.System.now().toEpochMilliseconds()
            .let { Date(it) }
            .let { dateFormat.format(it) }
        // The campaign ID here equals RALMETRA_CAMPAIGN_ID. The policy type is sent as its enum
        // constant name in lowercase.
        val request = SaveNewsletterSubscriptionsRequestDto2(
            newsletterCampaignId = "1",
            legalTexts = listOf(
                AcceptedPolicyDto(
                    type = acceptedPolicy.type.name.lowercase(),
                    containerId = acceptedPolicy.containerId,
                    version = acceptedPolicy.version,
                )
            ),
            subscriptionDate = date,
            // Dummy IP address.
            subscriptionIp = "0.0.0.0"
        )
        // A response that parses but reports success as false is turned into
        // IllegalStateException, so the follow-up status read only runs after a confirmed save.
        newsletterApi.save(
            accountHash = account.accountHash,
            accountId = account.accountId,
            requestBody = request
        ).successBodyOrThrow()
            .run {
                if (!success) {
                    error("Failed to subscribe to RALMETRA newsletter for unknown reasons.")
                }
            }
        // Returns the server's state after saving, which may still be PENDING, and, through
        // getRalmetraState, stores it in AccountInfo. This adds a status request and a profile
        // check after the save.
        return getRalmetraState().subscription
    }

    /**
     * Unsubscribes from the BABYWELT newsletter.
     */
    suspend fun unsubscribeFromBabywelt(): NewsletterSubscription {
        val account = checkNotNull(accountInfo.getData()) {
            "Failed to perform RALMETRA subscription check, because account data is not available."
        }
        // Unlike the subscribe calls, the IP is passed as a direct argument rather than in a
        // request body.
        newsletterApi.unsubscribeFromBabywelt(
            accountHash = account.accountHash,
            accountId = account.accountId,
            unsubscriptionIp = "0.0.0.0",
        )
            .successBodyOrThrow()
            .run {
                if (!success) {
                    error("Failed to unsubscribe from babywelt newsletter for unknown reasons.")
                }
            }
        // The result comes from getBabyweltState. If the local profile no longer marks Babywelt as
        // active, it is NOT_SUBSCRIBED without a server check. Otherwise the server decides.
        return getBabyweltState().subscription
    }

    /**
     * Unsubscribes from the RALMETRA newsletter.
     */
    suspend fun unsubscribeFromRalmetra(): NewsletterSubscription {
        val account = checkNotNull(accountInfo.getData()) {
            "Failed to perform RALMETRA subscription check, because account data is not available."
        }
        // Same success check as the Babywelt unsubscribe: a false flag throws before any state is
        // re-read.
        newsletterApi.unsubscribeFromRalmetra(
            accountHash = account.accountHash,
            accountId = account.accountId,
            unsubscriptionIp = "0.0.0.0",
        )
            .successBodyOrThrow()
            .run {
                if (!success) {
                    error("Failed to unsubscribe from RALMETRA newsletter for unknown reasons.")
                }
            }
        // Re-reading through getRalmetraState also stores the new status name in AccountInfo.
        return getRalmetraState().subscription
    }

}

/**
 * This must match the campaignId that subscribeToRalmetra sends.
 */
private const val RALMETRA_CAMPAIGN_ID = "1"
