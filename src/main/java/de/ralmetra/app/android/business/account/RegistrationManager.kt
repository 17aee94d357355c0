package de.ralmetra.app.android.business.account

import java.util.Date
import java.util.Optional
import javax.inject.Inject
import de.ralmetra.app.android.web.newsletter.models.Newsletter
import de.ralmetra.app.web.account.model.RegisterDto
import de.ralmetra.app.web.account.model.RegisterErrorResultDto
import de.ralmetra.app.web.rx2.LegacyAccountApi
import de.ralmetra.app.web.shared.PolicyDto
import de.ralmetra.app.web.shared.RalmetraWebErrorDto
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingle
import kotlinx.serialization.json.Json
import retrofit2.HttpException

/**
 * Registers the current (anonymous) account with the data of the registration screens. Its
 * members are injected (RegistrationManager_MembersInjector); AccountModule creates it empty.
 */
class RegistrationManager @Inject constructor() {
    @Inject lateinit var profileManager: ProfileManager
    @Inject lateinit var newsletterManager: NewsletterManager
    @Inject lateinit var sessionDelegate: SessionDelegate
    @Inject lateinit var accountManager: AccountManager

    /** The account API the registration screens load their legal notes from. */
    val accountApi: LegacyAccountApi
        get() = accountManager.legacyAccountApi

    /**
     * Outcome of [register]: [code] is the HTTP status; [error] and [items] (the server's field
     * errors) are set for a failed request.
     */
    class RegistrationResult(
        val isSuccessful: Boolean,
        val code: Int,
        val error: Throwable?,
        val items: List<RalmetraWebErrorDto>?,
    )

    /**
     * Sends the registration for the stored account (its id and hash go with the data) with the
     * acknowledged registration legal notes (for a newsletter candidate also the newsletter's
     * campaign and policies) and, on success, stores the registered account as a login.
     * [fromUserProfile] tells that the registration was started from the profile screen; the
     * request is the same.
     */
    suspend fun register(hasConsent: Boolean, registerDto: RegisterDto, fromUserProfile: Boolean): RegistrationResult {
        val accountData = profileManager.accountInfo.getData()
        val request = registerDto.copy(
            accountHash = accountData?.accountHash ?: registerDto.accountHash,
            accountId = accountData?.accountId ?: registerDto.accountId,
            newsletterAcknowledgement = hasConsent,
        )
        return try {
            request.legal = legal(newsletterCandidate = hasConsent)
            val response = accountApi.registerLogin(request).awaitSingle()
            accountManager.handleLoginResponse(response).await()
            RegistrationResult(isSuccessful = true, code = HTTP_OK, error = null, items = null)
        } catch (e: HttpException) {
            val items = e.response()?.errorBody()?.string()?.let { body ->
                runCatching { json.decodeFromString(RegisterErrorResultDto.serializer(), body).errors }.getOrNull()
            }
            RegistrationResult(isSuccessful = false, code = e.code(), error = e, items = items)
        }
    }

    private suspend fun legal(newsletterCandidate: Boolean): RegisterDto.Legal {
        val policies = accountApi.getRegisterLegalNotes().awaitSingle().legalNotes.toMutableList()
        @Suppress("UNCHECKED_CAST")
        val newsletter = if (newsletterCandidate) {
            (newsletterManager.fetchNewsletter().awaitSingle() as Optional<Newsletter>).orElse(null)
        } else {
            null
        } ?: return RegisterDto.Legal.withoutNewsletter(IP_ADDRESS, Date(), policies)
        newsletter.policyArray?.forEach {
            policies += PolicyDto(it.campaignId, it.containerId, it.description, it.headline, it.id, it.type, it.version)
        }
        return RegisterDto.Legal.withNewsletter(IP_ADDRESS, Date(), newsletter.campaignId, policies)
    }

    private companion object {
        const val IP_ADDRESS = "0.0.0.0"
        const val HTTP_OK = 200
        val json = Json { ignoreUnknownKeys = true }
    }
}
