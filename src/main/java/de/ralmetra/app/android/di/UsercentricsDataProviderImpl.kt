package de.ralmetra.app.android.di

import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.core.consent.impl.UsercentricsDataProvider
import de.ralmetra.app.web.account.api.AccountApiV2
import de.ralmetra.app.web.account.model.UpdateConsentDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The consent controller id is the user profile's consentId; a new one is sent to the account's
 * consent endpoint (guests have no account, so nothing is stored for them).
 */
class UsercentricsDataProviderImpl(
    private val accountInfo: AccountInfo,
    private val profileManager: ProfileManager,
    private val userProfileRepository: UserProfileRepository,
    private val accountApiV2: AccountApiV2,
    private val scope: CoroutineScope,
) : UsercentricsDataProvider {
    // The settings id of the consent service is not in the tree; the domains are the SDK's defaults.
    override val settingsId: String = ""
    override val aggregatorCdnUrl: String = "https://aggregator.service.usercentrics.eu"
    override val cdnUrl: String = "https://api.usercentrics.eu"
    override val analyticsUrl: String = "https://uct.service.usercentrics.eu"
    override val saveConsentsUrl: String = "https://consent-api.service.consent.usercentrics.eu"
    override val getConsentsUrl: String = "https://consent-api.service.consent.usercentrics.eu"

    override fun getControllerId(): String? = userProfileRepository.userProfile.value?.consentId

    override fun setControllerId(name: String) {
        scope.launch {
            val data = accountInfo.getData() ?: return@launch
            val response = accountApiV2.updateConsent(data.accountId, data.accountHash, UpdateConsentDto(name))
            if (!response.isSuccessful) {
                Timber.w("Saving the consent controller id failed: %s", response.code())
            }
        }
    }
}
