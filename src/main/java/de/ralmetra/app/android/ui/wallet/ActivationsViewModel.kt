/*
 * Builds the activations screen state: load fetches the profile, the wallet coupons, the campaigns
 * and the collection campaigns, counts the ones still usable, and publishes an ActivationsModel
 * through model. A failed profile fetch stops the load and raises the one-shot events flag
 * instead, which the UI resets with consumeEvent. Address changes reported by the profile
 * repository set the address-changed flag on the current model, and consumeAddressesChangedEvent
 * resets it. The view model registers on the event bus when created and unregisters in onCleared,
 * and every UpdatesCampaign event starts a full, non-silent reload.
 */
package de.ralmetra.app.android.ui.wallet

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import de.ralmetra.app.android.business.sync.UpdatesCampaign
import de.ralmetra.app.android.domain.account.GetProfile
import de.ralmetra.app.android.domain.campaign.CollectionCampaignFilter
import de.ralmetra.app.android.domain.campaign.GetCampaigns
import de.ralmetra.app.android.domain.campaign.GetCollectionCampaigns
import de.ralmetra.app.android.domain.wallet.GetCouponsInWallet
import de.ralmetra.app.android.models.campaign.Campaign
import de.ralmetra.app.android.ui.campaign.BaseCampaignListItem
import de.ralmetra.app.android.ui.campaign.mapToListItems
import de.ralmetra.app.android.ui.shared.register
import de.ralmetra.app.android.ui.shared.unregister
import de.ralmetra.app.android.ui.shared.controller.lifecycle.BaseViewModel
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.business.repository.watchAddressChange
import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import de.ralmetra.toolbox.datetime.TimeProvider
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject
import kotlin.time.Clock

@HiltViewModel
class ActivationsViewModel @Inject constructor(
    private val getProfile: GetProfile,
    private val couponsInWallet: GetCouponsInWallet,
    private val campaigns: GetCampaigns,
    private val collectionCampaigns: GetCollectionCampaigns,
    userProfileRepository: UserProfileRepository,
    @ApplicationContext private val context: Context
) : BaseViewModel() {
    /**
     * Collection-campaign counting and list items use this provider, while the recentCampaigns
     * filter below reads the system clock directly.
     */
    private val timeProvider = SystemTimeProvider

    /**
     * Stays null until the first load call, and is exposed read-only through getModel.
     */
    internal val model = MutableLiveData<ActivationsModel>()
    val getModel: LiveData<ActivationsModel> get() = model

    /**
     * Starts as Consumed, so an observer sees no pending failure before any load has run.
     */
    internal val events = MutableLiveData<StateEvent.SimpleEvent>(StateEvent.SimpleEvent.Consumed)
    val getEvents: LiveData<StateEvent.SimpleEvent> get() = events

    init {
        register()
        // Re-trigger the current model's event whenever the user's addresses change.
        viewModelScope.launch {
            userProfileRepository.watchAddressChange().collectLatest {
                // Before the first model exists, model.value is null and stays null, so an address
                // change at that point sets no flag.
                model.value = model.value?.copy(addressChangedEvent = StateEvent.SimpleEvent.Triggered)
            }
        }
    }

    /**
     * With silently false, the loading model replaces the current one at once; with true, the old
     * items stay visible until the new model arrives.
     */
    fun load(silently: Boolean) {
        if (!silently) {
            model.value = ActivationsModel.loading()
        }

        viewModelScope.launch {
            // Only a missing profile ends the load early, and the model then keeps what it held,
            // which is the loading state when silently was false.
            val profile = getProfile(Unit).getOrNull() ?: run {
                events.value = StateEvent.SimpleEvent.Triggered
                return@launch
            }

            // Coupon and campaign failures become empty lists, so the screen still renders, with
            // zero counts.
            val coupons = couponsInWallet(Unit).getOrNull() ?: emptyList()

            val campaigns =
                this@ActivationsViewModel.campaigns.fetch(GetCampaigns.Filter()).getOrNull() ?: emptyList()

            val collectionCampaigns =
                this@ActivationsViewModel.collectionCampaigns.fetch(CollectionCampaignFilter.fromCoupons(null, true))

            // Example: five coupons, one redeemed and one expired, give a count of three.
            val redeemableCouponsCount = coupons.filter { !it.isRedeemed && !it.isExpired }.size
            val campaignsCurrent = campaigns.recentCampaignsCount
            val collectionCampaignsCount = collectionCampaigns.collectionCampaignsCount(timeProvider)

            // The campaigns count covers only current campaigns plus collection campaigns that
            // have not ended, while the list holds all fetched collection campaigns first and then
            // the mapped campaigns, so the count and the list size can differ.
            val items: List<ActivationsItem> = listOf(
                ActivationsItem.Coupons(redeemableCouponsCount, coupons, false),
                ActivationsItem.Campaigns(
                    campaignsCurrent + collectionCampaignsCount,
                    listOf(
                        collectionCampaigns.map {
                            BaseCampaignListItem.fromCampaign(it, timeProvider)
                        },
                        campaigns.mapToListItems(profile, context, timeProvider)
                    ).flatten(),
                    false
                )
            )

            model.value = ActivationsModel(items)
        }
    }

    // Marks the profile-load failure event as handled.
    fun consumeEvent() {
        events.value = StateEvent.SimpleEvent.Consumed
    }

    // Marks the address-change event of the current model as handled and keeps its items.
    fun consumeAddressesChangedEvent() {
        model.value = model.value?.copy(addressChangedEvent = StateEvent.SimpleEvent.Consumed)
    }

    /**
     * unregister pairs with the register call in init, so the event bus stops delivering to this
     * view model once it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        unregister()
    }

    /**
     * Delivered on the main thread, so load(false) can set the LiveData values directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEvent(event: UpdatesCampaign) {
        load(false)
    }
}

/**
 * Keeps valid campaigns whose validTo lies after the current time, and a null validTo never
 * counts; a campaign that ended yesterday is dropped even if it passes isValid.
 */
private val List<Campaign>.recentCampaigns: List<Campaign> get() {
    val currentDate = Date(Clock.System.now().toEpochMilliseconds())
    return this.filter(Campaign::isValid)
            .filter { c -> c.validTo?.after(currentDate) == true }
}

private val List<Campaign>.recentCampaignsCount: Int
    get() = this.recentCampaigns.count()

/**
 * A campaign counts only while the end of its validity lies after the provider's now.
 */
private fun List<CollectionCampaign>.collectionCampaignsCount(timeProvider: TimeProvider): Int =
        this.filter { c ->
            c.validity.endInclusive.toEpochMilli() > timeProvider.now().toEpochMilliseconds()
        }.size
