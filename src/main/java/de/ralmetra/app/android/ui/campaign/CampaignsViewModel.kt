/*
 * Builds the campaigns screen's list by concatenating an optional banner slider, collection
 * campaigns and loyalty campaigns, then pairs that list with the participation flag from the
 * campaign repository. The combined source emits nothing when the list is empty. Each of the three
 * list sources turns its own failure into an empty segment, so one failing source never removes
 * the others. Independently, address changes post a trigger event, and subscribe reports each
 * campaign subscription's outcome through subscribeState.
 */
package de.ralmetra.app.android.ui.campaign

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import de.ralmetra.app.android.business.CampaignRepository
import de.ralmetra.app.android.business.rxIsParticipationAllowed
import de.ralmetra.app.android.business.sync.SyncConfiguration
import de.ralmetra.app.android.business.sync.SyncMode
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.business.sync.UpdateEvent
import de.ralmetra.app.android.business.sync.UpdatesCampaign
import de.ralmetra.app.android.business.sync.getComponents
import de.ralmetra.app.android.business.sync.runSync
import de.ralmetra.app.android.di.BannerViewControllerFactory
import de.ralmetra.app.android.domain.campaign.CollectionCampaignFilter
import de.ralmetra.app.android.domain.campaign.GetCollectionCampaigns
import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.ui.banner.BannerDisplayModel
import de.ralmetra.app.android.ui.banner.BannerViewController
import de.ralmetra.app.android.ui.shared.controller.lifecycle.AttentiveViewModel
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.rxSingleCompat
import de.ralmetra.app.business.repository.ContentRepositoryImpl
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.business.repository.watchAddressChange
import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import de.ralmetra.toolbox.datetime.TimeProvider
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxMaybe
import timber.log.Timber

@HiltViewModel
class CampaignsViewModel @Inject constructor(
    val campaignRepository: CampaignRepository,
    private val contentRepository: ContentRepositoryImpl,
    private val getCollectionCampaigns: GetCollectionCampaigns,
    private val bannerViewControllerFactory: BannerViewControllerFactory,
    private val userProfileRepository: UserProfileRepository,
    @ApplicationContext private val context: Context,
    private val imageLoaderWithCoil: ImageLoaderWithCoil,
) : AttentiveViewModel<CampaignsViewModel.CampaignsPayload>() {

    val timeProvider: TimeProvider = SystemTimeProvider
    /**
     * Receives Subscribed or SubscriptionFailure from subscribe; postValue lets it be set from any
     * thread.
     */
    val subscribeState = MutableLiveData<SubscribeViewState>()
    /**
     * Receives a Triggered event for every value that watchAddressChange emits while the view
     * model is alive.
     */
    val eventTrigger = MutableLiveData<StateEvent>()

    init {
        viewModelScope.launch {
            // collectLatest cancels an unfinished handler when a newer address value arrives, so
            // only the latest change is acted upon.
            userProfileRepository.watchAddressChange().collectLatest {
                eventTrigger.postValue(StateEvent.SimpleEvent.Triggered)
            }
        }
    }

    /**
     * The three sources are subscribed one after another, so their items keep the banner,
     * collection, loyalty order. For example, with no displayable banner, a failed collection
     * fetch and two loyalty campaigns, the list holds those two items, and the result is a Maybe
     * of the payload with the participation flag. If all three sources produce nothing, the Maybe
     * completes empty.
     */
    override fun createSource(): Maybe<CampaignsPayload> {
        // rxMaybe completes without a value when the block returns null, which drops the slider
        // from the concatenation.
        val bannerSliderMaybe = rxMaybe {
            try {
                val banners =
                    contentRepository.findByPosition(1, Content.Category.CAMPAIGNS, null, null)
                        .let { contents -> BannerDisplayModel.fromContents(contents) }
                // The slider is shown only when the controller factory can display at least one
                // banner; otherwise the block returns null.
                if (BannerViewController.hasDisplayableBanner(banners, bannerViewControllerFactory)) {
                    // Preloads each banner background image through Coil with no-op listeners, so
                    // the load result is ignored.
                    banners.forEach { banner ->
                        imageLoaderWithCoil.loadWithListener(banner.backgroundImageUrl, {}, {})
                    }
                    BaseCampaignListItem.BannerSlider(banners.toList())
                } else {
                    null
                }
            } catch (e: Exception) {
                // Any error while loading banners is treated as having no slider.
                null
            }
        }

        // Collection campaigns are fetched with the coupon filter built from null and false. A
        // failed fetch becomes an empty list, so the concatenation moves on to the loyalty
        // campaigns.
        val legacyCampaignsObservable = rxSingleCompat {
            getCollectionCampaigns.fetch(collectionCampaignFilter = CollectionCampaignFilter.fromCoupons(null, false))
        }.onErrorResumeNext(Single.just(emptyList<CollectionCampaign>()))
            .flattenAsObservable { it }
            .map { collectionCampaign -> BaseCampaignListItem.fromCampaign(collectionCampaign, timeProvider) }

        val campaignsObservable = rxSingleCompat {
            try {
                val campaignModels = campaignRepository.getCampaigns()
                val userProfile = userProfileRepository.userProfile.first()
                // A null profile throws IllegalStateException, which the catch below logs before
                // it returns an empty list.
                checkNotNull(userProfile) { "User profile not found" }
                campaignModels.mapToListItems(userProfile, context, timeProvider)
            } catch (e: Exception) {
                // Cancellation is rethrown so that it is not logged as an error or hidden behind
                // an empty list.
                if (e is CancellationException) throw e
                Timber.e(e, "Error fetching campaigns")
                emptyList()
            }
        }.flattenAsObservable { it }
            .doOnNext { item ->
                (item as? BaseCampaignListItem.LoyaltyCampaignListItem)?.summary?.image?.let { image ->
                    imageLoaderWithCoil.loadWithListener(image.url.toString(), {}, {})
                }
            }

        // Banner slider first, then collection campaigns, then loyalty campaigns
        return Observable.concat<BaseCampaignListItem>(
            listOf(bannerSliderMaybe.toObservable(), legacyCampaignsObservable, campaignsObservable)
        ).toList()
            .zipWith(campaignRepository.rxIsParticipationAllowed(), ::CampaignsPayload)
            .flatMapMaybe { payload ->
                if (payload.listItems.isEmpty()) Maybe.empty() else Maybe.just(payload)
            }
    }

    /**
     * Runs on viewModelScope, so leaving the screen cancels a pending subscription without posting
     * any state.
     */
    fun subscribe(campaignId: Long, selections: List<Legals>, onSubscribed: () -> Unit) {
        viewModelScope.launch {
            try {
                campaignRepository.subscribe(campaignId, selections)
                // The callback runs before Subscribed is posted. If the callback throws, the catch
                // below posts SubscriptionFailure even though the repository call succeeded.
                onSubscribed()
                subscribeState.postValue(SubscribeViewState.Subscribed)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                subscribeState.postValue(SubscribeViewState.SubscriptionFailure)
                Timber.e(e, "Subscribe campaign with id %d failed", campaignId)
            }
        }
    }

    /**
     * Only campaign update events make the base class reload this source.
     */
    override fun shouldReload(event: UpdateEvent) = event is UpdatesCampaign

    override fun createSyncCompletable(force: Boolean) =
        // A forced refresh overrides the configured mode; otherwise the default mode decides
        // (the campaign repository has no sync check of its own).
        SyncConfiguration(
            mode = if (force) SyncMode.FORCE else SyncConfiguration().mode,
        ).let { runSync(getComponents(), it, SyncSource.CampaignsInitOrPullToRefresh) }

    /**
     * listItems is never empty when emitted, because createSource completes empty instead.
     */
    data class CampaignsPayload(
        val listItems: List<BaseCampaignListItem>,
        val isParticipationAllowed: Boolean,
    )

    /**
     * The two outcomes of subscribe, observed through subscribeState.
     */
    sealed class SubscribeViewState {
        data object Subscribed : SubscribeViewState()
        data object SubscriptionFailure : SubscribeViewState()
    }
}
