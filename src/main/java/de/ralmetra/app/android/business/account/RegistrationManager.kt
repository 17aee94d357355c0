package de.ralmetra.app.android.business.account

import javax.inject.Inject
import de.ralmetra.app.web.account.model.RegisterDto
import de.ralmetra.app.web.account.model.RegisterErrorResultDto
import de.ralmetra.app.web.rx2.LegacyAccountApi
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
    lateinit var newsletterManager: NewsletterManager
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
     * Sends the registration for the stored account (its id and hash go with the data) and, on
     * success, stores the registered account as a login. [fromUserProfile] tells that the
     * registration was started from the profile screen; the request is the same.
     */
    suspend fun register(hasConsent: Boolean, registerDto: RegisterDto, fromUserProfile: Boolean): RegistrationResult {
        val accountData = profileManager.accountInfo.getData()
        val request = registerDto.copy(
            accountHash = accountData?.accountHash ?: registerDto.accountHash,
            accountId = accountData?.accountId ?: registerDto.accountId,
            newsletterAcknowledgement = hasConsent,
        )
        return try {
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

    private companion object {
        const val HTTP_OK = 200
        val json = Json { ignoreUnknownKeys = true }
    }
}
