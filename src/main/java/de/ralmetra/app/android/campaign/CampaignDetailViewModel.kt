/*
 * Drives the campaign detail screen by publishing CampaignViewState values through LiveData, each
 * built from the current campaign and the user profile. The campaign must be assigned before
 * loadProfile runs. loadProfile stores the profile, which loadCampaign and requestParticipation
 * then read; both lateinit fields throw if read before they are set. Results are observed on the
 * main thread, and every subscription is kept in one CompositeDisposable that onCleared disposes.
 */
package de.ralmetra.app.android.campaign

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.ralmetra.app.android.R
import de.ralmetra.app.android.account.ProfileManager
import de.ralmetra.app.android.core.Optional
import de.ralmetra.app.android.core.TimeProvider
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity
import de.ralmetra.app.android.model.Legals
import de.ralmetra.app.android.util.ListUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class CampaignDetailViewModel(
    private val profileManager: ProfileManager,
    private val campaignRepository: CampaignRepository,
    private val timerProvider: TimeProvider
) : ViewModel() {

    /**
     * Holds every subscription so that onCleared can dispose them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Read by loadProfile and requestParticipation, and replaced by loadCampaign and by a
     * successful subscribe.
     */
    lateinit var campaign: Campaign
    lateinit var userProfileEntity: UserProfileEntity

    private val viewState: MutableLiveData<CampaignViewState> = MutableLiveData()

    @VisibleForTesting
    fun buildListItems(campaign: Campaign, profileEntity: UserProfileEntity): List<CampaignDetailListItem> {
        // Takes the first legal text of each type; either may be null when the campaign has none.
        val privacyPolicy = ListUtils.findFirst(campaign.legalTexts) { it.type == Legals.Type.PRIVACY_POLICY }
        val conditionsOfParticipation =
            ListUtils.findFirst(campaign.legalTexts) { it.type == Legals.Type.PARTICIPATION_CONDITIONS }
        val hasBillingAddress = !ListUtils.isNullOrEmpty(profileEntity.billingAddresses)
        // True only when validTo is set and today is strictly after it. For example, a validTo of
        // yesterday gives true, which hides the quit option below; a null validTo never counts as
        // expired.
        val isPurchasedActionAndNotBought =
            campaign.validTo != null && timerProvider.getCurrentDate()
                .after(campaign.validTo)

        val items = mutableListOf<CampaignDetailListItem>()
        items += CampaignDetailListItem.Header(
            campaign, when (campaign.variantType) {
                CampaignEntity.VariantType.COUPON -> campaign.isCompleted && hasBillingAddress
                CampaignEntity.VariantType.CODE -> campaign.isCompleted && hasBillingAddress
                CampaignEntity.VariantType.GIFT -> campaign.isCompleted && hasBillingAddress
                CampaignEntity.VariantType.LOTTERY -> campaign.isCompleted
                CampaignEntity.VariantType.PARTICIPATE -> campaign.isCompleted
                CampaignEntity.VariantType.UNKNOWN -> throw UnsupportedOperationException("Unknown view type")
            }
        )

        // An Address row appears only for subscribed participate, lottery or gift campaigns.
        if (campaign.isSubscribed && (
                    campaign.variantType == CampaignEntity.VariantType.PARTICIPATE ||
                            campaign.variantType == CampaignEntity.VariantType.LOTTERY ||
                            campaign.variantType == CampaignEntity.VariantType.GIFT
                    )
        ) {
            var address: String
            if (hasBillingAddress) {
                // Only the first billing address is used. It becomes three or four lines joined by
                // System.lineSeparator(): the name, then street and house number, then the address
                // addition if it is non-empty, then zip code and city.
                val addressEntity = profileEntity.billingAddresses[0]
                address =
                    "${addressEntity.firstName} ${addressEntity.lastName}${System.lineSeparator()}"
                address += "${addressEntity.street} ${addressEntity.houseNumber}" +
                        System.lineSeparator()
                if (!addressEntity.addressAddition.isNullOrEmpty()) {
                    address += "${addressEntity.addressAddition}${System.lineSeparator()}"
                }
                address += "${addressEntity.zipCode} ${addressEntity.city}"
            } else {
                // With no billing address, the row falls back to the campaign's shipmentText, or
                // to an empty string. The false flag in the Address row marks this case.
                address = campaign.shipmentText ?: ""
            }
            val type = CampaignDetailListItem.Address(hasBillingAddress, address)
            items += type
        }

        items += CampaignDetailListItem.Description(campaign.text ?: "")

        // The quit option needs a subscribed campaign that has not expired. Legals show when at
        // least one of the two texts was found. Participate campaigns get a different quit
        // message.
        items += CampaignDetailListItem.LegalNotes(
            campaign.id,
            campaign.isSubscribed && !isPurchasedActionAndNotBought,
            privacyPolicy != null || conditionsOfParticipation != null,
            privacyPolicy,
            conditionsOfParticipation,
            if (campaign.variantType == CampaignEntity.VariantType.PARTICIPATE)
                R.string.campaign_detail_quit_message_action_without_collection
            else
                R.string.campaign_detail_quit_message
        )

        return items
    }

    fun getViewState(): LiveData<CampaignViewState> {
        return viewState
    }

    /**
     * Each profile emission stores the profile and rebuilds the list from the current campaign. An
     * accountType of "P" marks a private account. An absent profile or a stream error both publish
     * LoadingFailed.
     */
    fun loadProfile() {
        disposables.add(profileManager.observeUserProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { optionalProfile: Optional<UserProfileEntity> ->
                    if (optionalProfile.isPresent) {
                        val userProfileEntity = optionalProfile.get()
                        this.userProfileEntity = userProfileEntity
                        viewState.value = CampaignViewState.Loaded(
                            buildListItems(campaign, userProfileEntity),
                            userProfileEntity.accountType == "P"
                        )
                    } else {
                        viewState.value = CampaignViewState.LoadingFailed
                    }
                }, {
                    viewState.value = CampaignViewState.LoadingFailed
                }))
    }

    // Quits the campaign, then reloads it to show the updated state.
    fun loadCampaign(campaignId: Long) {
        // The loading state is posted first, and loadCampaign runs only after quitCampaign
        // completes. On success, loading is hidden, the reloaded campaign replaces the stored one,
        // and the list is rebuilt with the stored profile.
        viewState.value = CampaignViewState.Loading(true)
        disposables.add(
            campaignRepository.quitCampaign(campaignId)
                .andThen(campaignRepository.loadCampaign(campaignId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.value = CampaignViewState.Loading(false)
                    campaign = it
                    viewState.value = CampaignViewState.Loaded(
                        buildListItems(campaign, userProfileEntity),
                        CampaignRepository.isPersonalAccount(userProfileEntity)
                    )
                }, { error ->
                    Timber.e(error, "Error performing quit:  " + error.message)
                    // Loading(false) is posted before QuitFailed so the spinner is cleared first.
                    // QuitFailed carries the id of the campaign that failed.
                    viewState.value = CampaignViewState.Loading(false)
                    viewState.value = CampaignViewState.QuitFailed(campaignId)
                })
        )
    }

    /**
     * Works in two passes. With privacyShown false and at least one legal text present, it only
     * posts a dialog whose runSubscribe calls back here with true, which skips the dialog. The
     * loop keeps the last legal text of each type.
     */
    fun requestParticipation(privacyShown: Boolean) {
        val runSubscribe = Runnable { requestParticipation(true) }
        var privacyPolicy: Legals? = null
        var condOfParticipation: Legals? = null
        for (legals in campaign.legalTexts) {
            if (legals.type == Legals.Type.PRIVACY_POLICY) {
                privacyPolicy = legals
            } else if (legals.type == Legals.Type.PARTICIPATION_CONDITIONS) {
                condOfParticipation = legals
            }
        }

        if (!privacyShown && (privacyPolicy != null || condOfParticipation != null)) {
            viewState.value =
                CampaignViewState.ParticipateDialog(privacyPolicy, condOfParticipation, runSubscribe)
        } else {
            viewState.value = CampaignViewState.Loading(true)
            disposables.add(
                campaignRepository.subscribeCampaign(campaign.id, campaign.legalTexts)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // On success, the local copy is marked subscribed without a reload, so
                            // the rebuilt list shows the Address row for eligible types and the
                            // quit option.
                            campaign = campaign.copy(
                                entity = campaign.entity.copy(isSubscribed = true)
                            )
                            viewState.value = CampaignViewState.Loading(false)
                            viewState.value = CampaignViewState.Loaded(
                                buildListItems(campaign, userProfileEntity),
                                userProfileEntity.accountType == "P"
                            )
                        },
                        {
                            // On failure, loading is hidden and then LoadingFailed is published,
                            // with no retry.
                            viewState.value = CampaignViewState.Loading(false)
                            viewState.value = CampaignViewState.LoadingFailed
                        })
            )
        }
    }

    override fun onCleared() {
        disposables.dispose()
    }


    /**
     * These are the states the screen reacts to. Loaded carries the rows and whether the account
     * is private; ParticipateDialog carries the legal texts to show and the action that continues
     * the subscription.
     */
    sealed class CampaignViewState {
        class Loaded(val itemCampaigns: List<CampaignDetailListItem>, val privateAccount: Boolean) : CampaignViewState()
        class Loading(val show: Boolean) : CampaignViewState()
        object LoadingFailed : CampaignViewState()
        class QuitFailed(val campaignId: Long) : CampaignViewState()
        class ParticipateDialog(
            val privacyPolicy: Legals?,
            val condOfParticipation: Legals?,
            val runSubscribe: Runnable
        ) : CampaignViewState()
    }
}
