/*
 * Builds the home screen's state. Each load turns the repository's home content into an ordered
 * list of display items, headed by a welcome header, and pairs it with the store id found for the
 * current wifi access point. The base AttentiveViewModel drives loading through createSource and
 * shouldReload. This class asks for a reload when campaign updates arrive, when a store is
 * detected, and when the wallet's active coupons change. A separate LiveData carries the one-shot
 * shopping onboarding event, which is decided at construction from stored preferences.
 */
package de.ralmetra.app.android.ui.home

import androidx.lifecycle.MutableLiveData
import arrow.core.getOrElse
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.business.persistence.DeviceTimeProvider
import de.ralmetra.app.android.business.sync.UpdateEvent
import de.ralmetra.app.android.business.sync.UpdatesCampaign
import de.ralmetra.app.android.domain.campaign.GetCollectionCampaigns
import de.ralmetra.app.android.domain.wallet.WatchActiveCouponsInWallet
import de.ralmetra.app.feature.coupon.CouponEan
import de.ralmetra.app.android.models.home.HomeContent
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory
import de.ralmetra.app.android.ui.scanandgo.SGFacade
import de.ralmetra.app.android.ui.shared.controller.lifecycle.AttentiveViewModel
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.splash.OnboardingController
import de.ralmetra.app.android.web.sag.SGWebService
import de.ralmetra.app.android.web.sag.models.SGStoreWeb
import de.ralmetra.app.business.repository.CouponRepository
import de.ralmetra.app.business.repository.HomeRepository
import de.ralmetra.app.business.repository.RemoteConfigRepository
import de.ralmetra.toolbox.di.IoDispatcher
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loading goes through the base class. Construction sets the onboarding event and starts watching
 * the wallet's active coupons, so both are live for the whole lifetime of the view model.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val repository: HomeRepository,
    private val sgWebService: SGWebService,
    private val sgFacade: SGFacade,
    private val profileManager: ProfileManager,
    private val collectionCampaignsUseCase: GetCollectionCampaigns,
    private val timeProvider: DeviceTimeProvider,
    onboardingController: OnboardingController,
    private val activeCouponsWatcher: WatchActiveCouponsInWallet,
    private val couponDisplayModelFactory: CouponDisplayModelFactory,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val remoteConfigRepository: RemoteConfigRepository,
    /** Resolves the coupons row's coupon ids to the coupons it shows (CouponsCallable). */
    internal val couponRepository: CouponRepository,
) : AttentiveViewModel<HomeViewModel.HomeState>() {
    /**
     * One loaded screen: the items in display order, plus the store id exactly as the store lookup
     * in createSource yields it.
     */
    data class HomeState(
        val items: List<HomeItem>,
        val storeId: String?,
    )

    /**
     * The wifi BSSID the home fragment sets before loading (the store request below asks for the
     * store of this access point). Null without wifi info.
     */
    var wifiBssid: String? = null
    /**
     * The last active-coupon list the watcher delivered. It stays null until the first emission,
     * so that first list is only recorded and triggers no reload.
     */
    private var cachedElements: List<CouponEan>? = null

    private val mutableState = MutableLiveData<StateEvent>()
    /**
     * This is the same object as mutableState, so observers see every value written to it,
     * including consumption of the onboarding event.
     */
    val state: MutableLiveData<StateEvent> = mutableState

    init {
        // If the onboarding was already seen, the event starts consumed. Otherwise it starts
        // triggered, so the fragment opens the onboarding once.
        mutableState.value =
            if (onboardingController.preferences.getBoolean("shopping onboarding seen", false)) StateEvent.SimpleEvent.Consumed
            else StateEvent.SimpleEvent.Triggered

        viewModelScope.launch {
            // collectLatest cancels the handling of an older list when a newer one arrives. An
            // error result counts as an empty list, so a failure after a non-empty list still
            // differs and causes a reload.
            activeCouponsWatcher().collectLatest { newCoupons ->
                val oldCoupons = cachedElements

                val newElements = newCoupons.getOrElse { emptyList() }

                // Reloads only when a later list differs from the previous one. For example, a
                // first [A] is cached with no reload; then [A, B] differs and calls refresh(true);
                // a repeated [A, B] does nothing.
                if (oldCoupons != null && oldCoupons != newElements) {
                    refresh(true)
                }
                // The list is stored after the comparison, so the next emission is compared
                // against this one.
                cachedElements = newElements
            }
        }
    }

    /**
     * The shopping onboarding was opened (HomeFragment): the event is consumed, so it opens once.
     * The onboarding screen itself stores that it was seen.
     */
    fun consumeShoppingOnboardingOpenEvent() {
        mutableState.value = StateEvent.SimpleEvent.Consumed
    }

    /**
     * Store detection (HomeFragment observes scan & go's detection with this): a detected store
     * reloads the home content, whose last-order row shows whether scan & go has a store (GUESS:
     * written from the fragment's call; the older form exists nowhere).
     */
    fun processStoreDetectionState(state: SGFacade.StoreDetectionState) {
        // Any other detection state leaves the loaded content unchanged.
        if (state is SGFacade.StoreDetectionState.Detected) {
            refresh(false)
        }
    }

    override fun shouldReload(event: UpdateEvent): Boolean {
        // Only campaign updates cause a reload; every other update event is ignored.
        return event is UpdatesCampaign
    }

    override fun createSource(): Maybe<HomeState> = repository.loadContent()
        .flatMap { homeContent ->
            val elements = homeContent.elements.toMutableList()
            if (elements.none { it is HomeContent.Element.LastOrder }) {
                // add LastOrder at the beginning if it does not exist
                elements.add(0, HomeContent.Element.LastOrder())
            }

            val headerItem =
                HomeItem.Header(
                    homeContent.welcomeText,
                    homeContent.imageUrl,
                    homeContent.isBabyweltSubscriptionActive
                )

            // The header always comes first. concatMapMaybe handles the elements one after another
            // and keeps their order. An element whose Maybe completes empty adds no item, as with
            // a Maybe.fromCallable whose callable returns null. sgEnabled is read while the source
            // is built, so a store detected later only shows after the refresh that
            // processStoreDetectionState starts.
            val itemsSingle = Observable.just<HomeItem>(headerItem)
                .concatWith(
                    Observable.fromIterable(elements)
                        .concatMapMaybe<HomeItem> { show ->
                            when (show) {
                                is HomeContent.Element.LastOrder -> Maybe.fromCallable(
                                    LastOrderCallable(
                                        viewModel = this,
                                        element = show,
                                        sgEnabled = sgFacade.store != null
                                    )
                                )

                                is HomeContent.Element.Products -> Maybe.just(HomeItem.Products(show))

                                is HomeContent.Element.Coupons -> Maybe.fromCallable(CouponsCallable(show, this))

                                is HomeContent.Element.CollectionCampaigns -> {
                                    // The repository already loaded this element's entries (it
                                    // drops an element without any), so they are shown as given;
                                    // GetCollectionCampaigns.Filter exists nowhere. An empty list
                                    // still adds no item.
                                    if (show.campaigns.isEmpty()) Maybe.empty()
                                    else Maybe.just(
                                        HomeItem.CollectionCampaigns(
                                            title = show.title,
                                            campaigns = show.campaigns,
                                            isParticipationAllowed = show.isParticipationAllowed
                                        )
                                    )
                                }

                                is HomeContent.Element.NormalBanner -> toBannerItem(show)

                                is HomeContent.Element.HighlightBanner -> toBannerItem(show)

                                is HomeContent.Element.Catalogs -> Maybe.just(
                                    HomeItem.Catalogs(
                                        show.title,
                                        show.catalogs
                                    )
                                )

                                // The repository hands the campaigns loaded (campaignsSingle and
                                // a campaign limit exist nowhere). HomeItem.Campaigns takes the
                                // flag before the list.
                                is HomeContent.Element.Campaigns -> Maybe.just(
                                    HomeItem.Campaigns(
                                        show.title,
                                        show.isParticipationAllowed,
                                        show.campaigns
                                    )
                                )

                                is HomeContent.Element.Highlight -> Maybe.just(HomeItem.Highlight(show))
                            }
                        }
                )
                .toList()
                // conditionally add "general price note" at the end of the list
                .map { items ->
                    if (items.any {
                            it is HomeItem.Products
                        }) {
                        // The note is appended once, after everything else. For example, [Header,
                        // Products, Banner] becomes [Header, Products, Banner, GeneralPriceNote],
                        // while [Header, Banner] stays as it is.
                        items + HomeItem.GeneralPriceNote
                    } else {
                        items
                    }
                }

            // wifiBssid is read only when the content has arrived, so the fragment must set it
            // before loading. While it is null, no store request is made.
            val storeSingle = wifiBssid?.run {
                sgWebService.getStore(listOf(this))
            } ?: Maybe.empty<SGStoreWeb>()

            // zipWith waits for both the items and the store. A missing store falls back to a
            // fresh SGStoreWeb, so the state is still produced with the items, and storeId then
            // comes from that default object. The combined single is turned into the Maybe that
            // createSource must return.
            itemsSingle.zipWith(storeSingle.toSingle(SGStoreWeb()))
            { items, store -> HomeState(items = items, storeId = store.storeId) }
        }
        .toMaybe()

    private companion object {
        // Shared by normal and highlight banners, which both reach this method as Banner and map
        // to the same HomeItem.Banner fields.
        fun toBannerItem(banner: HomeContent.Element.Banner) = Maybe.just(
            HomeItem.Banner(
                title = banner.title,
                crmPosition = banner.crmPosition,
                items = banner.items,
            )
        )
    }
}
