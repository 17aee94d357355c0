/*
 * Backs the campaign detail screen by loading one campaign and the user's profile, turning them
 * into list items and publishing screen states through viewState. loadViewState is the entry
 * point; it also stores the campaign and profile in mCampaign and mUserProfile. quit and subscribe
 * read those fields, call the repository and then re-fetch the campaign and rebuild the list. A
 * collector started in init reloads everything whenever the user's address changes and then flags
 * stateEvent. Because of this, quit and subscribe should only be used after a load has succeeded.
 */
package de.ralmetra.app.android.ui.campaign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.CampaignRepository
import de.ralmetra.app.android.business.dao.model.formatAddress
import de.ralmetra.app.android.business.dao.model.formatAddress
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.models.account.isAccountTypeP
import de.ralmetra.app.android.models.campaign.Campaign
import de.ralmetra.app.android.models.campaign.VariantType
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.business.repository.watchAddressChange
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import java.util.Date
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class CampaignDetailViewModel @Inject constructor(
    private val campaignRepository: CampaignRepository,
    private val userProfileRepository: UserProfileRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Supplies "now" for the expiry check in buildListItems.
     */
    private val timeProvider = SystemTimeProvider
    val viewState = MutableLiveData<CampaignViewState>()
    /**
     * Starts as Consumed and is set to Triggered after each reload caused by an address change.
     */
    val stateEvent: MutableLiveData<StateEvent> = MutableLiveData(StateEvent.SimpleEvent.Consumed)
    /**
     * Assigned only after a successful load, quit or subscribe. Reading either field earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mCampaign: Campaign
    private lateinit var mUserProfile: UserProfile

    /**
     * Every screen outcome is pushed as one of these states to the single viewState LiveData.
     */
    sealed class CampaignViewState {
        class Loading(val isLoading: Boolean) :
            CampaignViewState()

        class QuitFailed(val campaignId: Long) :
            CampaignViewState()

        class Loaded(
            val itemCampaigns: List<CampaignDetailListItem>,
            val showParticipation: Boolean
        ) : CampaignViewState()

        class ParticipateDialog(
            val privacyPolicy: Legals?,
            val condOfParticipation: Legals?
        ) : CampaignViewState()

        object LoadingFailed : CampaignViewState()
    }

    /**
     * Null when the navigation arguments cannot be read, in which case loadViewState publishes
     * LoadingFailed.
     */
    private val fragmentArgs: CampaignDetailFragmentArgs? = try {
        CampaignDetailFragmentArgs.fromSavedStateHandle(savedStateHandle)
    } catch (e: IllegalArgumentException) {
        Timber.e(e, "Error while reading arguments.")
        null
    }

    init {
        // loadViewState launches its own coroutine and returns at once. So collectLatest never
        // cancels a reload that is still running, and reloads from quick successive changes can
        // overlap.
        viewModelScope.launch {
            userProfileRepository
                .watchAddressChange()
                .collectLatest {
                    loadViewState()
                    stateEvent.value = StateEvent.SimpleEvent.Triggered
                }
        }
        // Initial load; the collector above only reacts to address changes.
        loadViewState()
    }

    /**
     * Builds the items in a fixed order: Header, an optional Address, Description, then
     * LegalNotes.
     */
    private fun buildListItems(
        campaign: Campaign,
        userProfile: UserProfile
    ): ArrayList<CampaignDetailListItem> {
        val userValidTo: Date? = campaign.validTo
        val billingAddresses = userProfile.billingAddresses
        val privacyPolicy: Legals? = campaign.legalTexts
            .firstOrNull { it.type == Legals.Type.PRIVACY_POLICY }
        val condParticipation: Legals? = campaign.legalTexts
            .firstOrNull { it.type == Legals.Type.PARTICIPATION_CONDITIONS }
        val isUserAddressExists = billingAddresses.isNotEmpty()
        // A campaign without validTo never expires. For example, if validTo was yesterday, now is
        // after it, so isExpired is true and LegalNotes gets false for its subscribed flag.
        val isExpired = userValidTo != null && Date(timeProvider.now().toEpochMilliseconds())
            .after(userValidTo)

        val listItems = arrayListOf<CampaignDetailListItem>()

        listItems.add(
            CampaignDetailListItem.Header(
                campaign,
                when (campaign.variantType) {
                    // For these types the header's completed flag also requires at least one
                    // billing address. For COUPON and CODE it is just isCompleted.
                    VariantType.LOTTERY, VariantType.GIFT, VariantType.PARTICIPATE ->
                        campaign.isCompleted &&
                            billingAddresses.isNotEmpty()
                    VariantType.COUPON, VariantType.CODE -> campaign.isCompleted
                    // The exception is caught in loadViewState (LoadingFailed) and in quit
                    // (QuitFailed).
                    VariantType.UNKNOWN -> throw UnsupportedOperationException("Unknown view type")
                }
            )
        )

        // The address row appears only for subscribed campaigns of the three types whose header
        // depends on an address.
        if (campaign.isSubscribed &&
            (
                campaign.variantType == VariantType.PARTICIPATE ||
                    campaign.variantType == VariantType.LOTTERY ||
                    campaign.variantType == VariantType.GIFT
                )
        ) {
            listItems.add(
                CampaignDetailListItem.Address(
                    isUserAddressExists,
                    if (!isUserAddressExists) {
                        // Without any billing address, the shipment text is shown, or an empty
                        // string if it is null.
                        campaign.shipmentText ?: ""
                    } else {
                        // Only the first billing address is shown, even when several exist.
                        billingAddresses[0].formatAddress()
                    }
                )
            )
        }

        listItems.add(
            CampaignDetailListItem.Description(campaign.text ?: "")
        )

        // The flags are: subscribed and not expired, and whether at least one of the two legal
        // texts exists. Both texts come from firstOrNull, so the first match of each type is used
        // here.
        listItems.add(
            CampaignDetailListItem.LegalNotes(
                campaign.id,
                campaign.isSubscribed && !isExpired,
                privacyPolicy != null || condParticipation != null,
                privacyPolicy,
                condParticipation,
                when (campaign.variantType) {
                    // PARTICIPATE campaigns get participation wording; every other type gets
                    // notification wording.
                    VariantType.PARTICIPATE ->
                        R.string.loyalty_campaign_quit_participation_dialog_participation

                    else -> R.string.loyalty_campaign_quit_participation_dialog_notification
                }
            )
        )
        return listItems
    }

    fun loadViewState() {
        viewModelScope.launch {
            val campaignId = if (fragmentArgs != null) {
                fragmentArgs.loyaltyCampaignId
            } else {
                viewState.value = CampaignViewState.LoadingFailed
                return@launch
            }

            // first() reads the profile flow's current value once rather than observing it.
            val userProfile = userProfileRepository.userProfile.first()
            if (userProfile == null) {
                viewState.value = CampaignViewState.LoadingFailed
                Timber.d("Cannot load campaign User profile is not available.")
                return@launch
            }
            // A missing profile or campaign ends the load with LoadingFailed before the cached
            // fields are touched.
            val campaign = campaignRepository.getCampaign(campaignId)
            if (campaign == null) {
                viewState.value = CampaignViewState.LoadingFailed
                Timber.d("Cannot load campaign Campaign is not available for id %s.", campaignId)
                return@launch
            }
            try {
                mCampaign = campaign
                mUserProfile = userProfile

                val itemCampaigns = buildListItems(campaign, userProfile)
                // Here participation visibility comes from the repository. quit and subscribe
                // instead derive it from the account type.
                val showParticipation = campaignRepository.isParticipationAllowed()

                viewState.value = CampaignViewState.Loaded(
                    itemCampaigns,
                    showParticipation
                )
            } catch (e: Exception) {
                // Cancellation is rethrown so that a cancelled coroutine ends normally instead of
                // being reported as LoadingFailed.
                if (e is CancellationException) throw e
                Timber.e(e, "Error building campaign detail view state:  " + e.message)
                viewState.value = CampaignViewState.LoadingFailed
            }
        }
    }

    fun quit(campaignId: Long) {
        // Set before launching, so the spinner shows right away on the calling thread.
        viewState.value = CampaignViewState.Loading(true)
        viewModelScope.launch {
            try {
                campaignRepository.quit(campaignId)
                val campaign = campaignRepository.getCampaign(campaignId)
                // Loading(false) is always published before the outcome state, so the UI can hide
                // the spinner first.
                viewState.value = CampaignViewState.Loading(false)
                if (campaign != null) {
                    mCampaign = campaign
                    val listItems = buildListItems(mCampaign, mUserProfile)

                    // Here participation visibility is derived from the stored profile's account
                    // type rather than the repository.
                    val showParticipation = mUserProfile.isAccountTypeP()
                    viewState.value =
                        CampaignViewState.Loaded(
                            listItems,
                            showParticipation
                        )
                } else {
                    viewState.value = CampaignViewState.QuitFailed(campaignId)
                }
            } catch (e: Exception) {
                // Any exception, including a missing mUserProfile, ends in Loading(false) followed
                // by QuitFailed carrying the id.
                Timber.e(e, "Error performing quit:  " + e.message)
                viewState.value = CampaignViewState.Loading(false)
                viewState.value = CampaignViewState.QuitFailed(campaignId)
            }
        }
    }

    /**
     * This is a two-step flow. Without skipDialog, any legal text makes it publish
     * ParticipateDialog and return, so the UI is expected to call again with skipDialog set to
     * true.
     */
    fun subscribe(skipDialog: Boolean) {
        // The last matching legal text of each type wins
        var privacyPolicy: Legals? = null
        var condParticipation: Legals? = null
        for (legalText in mCampaign.legalTexts) {
            if (legalText.type == Legals.Type.PRIVACY_POLICY) {
                privacyPolicy = legalText
            } else if (legalText.type == Legals.Type.PARTICIPATION_CONDITIONS) {
                condParticipation = legalText
            }
        }

        // For example, a campaign with no privacy policy or participation conditions subscribes
        // straight away even when skipDialog is false.
        if (!skipDialog && (privacyPolicy != null || condParticipation != null)) {
            viewState.value =
                CampaignViewState.ParticipateDialog(privacyPolicy, condParticipation)
            return
        }

        viewState.value = CampaignViewState.Loading(isLoading = true)

        viewModelScope.launch {
            val campaignFromRepo = try {
                // The campaign's whole legalTexts list is sent along with the subscription, not
                // just the two texts shown in the dialog.
                campaignRepository.subscribe(mCampaign.id, mCampaign.legalTexts)
                campaignRepository.getCampaign(mCampaign.id)
            } catch (e: Exception) {
                // Cancellation is rethrown; every other failure becomes a null campaign.
                if (e is CancellationException) throw e
                Timber.e(e, "Subscribe campaign with id %d failed", mCampaign.id)
                null
            }

            // The spinner is cleared whether the subscription succeeded or not.
            viewState.value = CampaignViewState.Loading(isLoading = false)

            if (campaignFromRepo != null) {
                mCampaign = campaignFromRepo
                val items = buildListItems(
                    mCampaign,
                    mUserProfile
                )
                viewState.value =
                    CampaignViewState.Loaded(
                        items,
                        mUserProfile.isAccountTypeP()
                    )
            } else {
                // Both a failed subscription and a campaign missing after subscribing end in
                // LoadingFailed, unlike quit, which reports QuitFailed.
                viewState.value = CampaignViewState.LoadingFailed
            }
        }
    }
}
