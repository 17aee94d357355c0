/*
 * Backs the landing page screen by turning the navigation arguments into a repository stream of
 * page states, and by running the page's cart, shopping list, coupon, banner and accordion
 * actions. Each value on loadTrigger restarts the page stream, and uiState shows Loading first and
 * then each state from the repository. Add-to-cart may stop at a biocide confirmation dialog, and
 * confirmAddToCart takes up the flow again after the user agrees. One-off results go out through
 * unbuffered channels, while the loading EANs and accordion panels are kept as state flows the UI
 * reads.
 */
package de.ralmetra.app.android.ui.landingpage

import de.ralmetra.app.android.models.product.VariantModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.business.coupon.ActivateCoupon
import de.ralmetra.app.android.business.coupon.DeactivateCoupon
import de.ralmetra.app.android.domain.cart.ModifyCart
import de.ralmetra.app.android.domain.product.ConfirmBiocideAlertSeen
import de.ralmetra.app.android.domain.product.ShowBiocideAlert
import de.ralmetra.app.android.domain.shopping.ModifyShoppingListPosition
import de.ralmetra.app.android.models.landingpage.LandingPageComponent
import de.ralmetra.app.android.models.content.Banner
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.isActivated
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.models.product.findLegalProperty
import de.ralmetra.app.android.ui.product.toAddToCartResult
import de.ralmetra.app.android.ui.shopping.ShoppingListProductPositionInfoFactory
import de.ralmetra.app.business.repository.BannerRepository
import de.ralmetra.app.business.repository.CouponRepository
import de.ralmetra.app.business.repository.LandingPageRepository
import de.ralmetra.app.feature.pages.ui.PageViewModelAdapter
import de.ralmetra.app.feature.product.AddToCartResult
import de.ralmetra.designsystem.util.animationDuration
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class LandingPageViewModel @Inject constructor(
    private val landingPageRepository: LandingPageRepository,
    private val couponRepository: CouponRepository,
    private val activateCoupon: ActivateCoupon,
    private val deactivateCoupon: DeactivateCoupon,
    private val bannerRepository: BannerRepository,
    private val modifyShoppingListPosition: ModifyShoppingListPosition,
    private val modifyCart: ModifyCart,
    private val showBiocideAlert: ShowBiocideAlert,
    private val confirmBiocideAlertSeen: ConfirmBiocideAlertSeen,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * If the saved state lacks valid arguments, the exception is logged and args is null, so the
     * page stream becomes a single Error with UNKNOWN.
     */
    private val args: LandingPageFragmentArgs? = try {
        LandingPageFragmentArgs.fromSavedStateHandle(savedStateHandle)
    } catch (e: IllegalArgumentException) {
        Timber.e(e, "Error while reading arguments.")
        null
    }

    /**
     * Each Either from the repository becomes one UI state: Left becomes Error and Right becomes
     * Success, and it keeps the repository's order.
     */
    private val landingPageFlow: Flow<LandingPageUiState> = args
        ?.let { landingPageRepository.watchLandingPage(it.page, it.previewKey) }
        ?.map { result ->
            result.fold(
                ifLeft = { LandingPageUiState.Error(it) },
                ifRight = { LandingPageUiState.Success(it) }
            )
        }
        ?: flowOf(LandingPageUiState.Error(LandingPageRepository.Failure.UNKNOWN))

    /**
     * A MutableStateFlow drops a value equal to the current one, so a reload only happens when the
     * number actually changes.
     */
    val loadTrigger = MutableStateFlow(0)

    /**
     * flatMapLatest cancels the collection still running for the previous trigger value, so only
     * the newest load sends states.
     */
    val uiState = loadTrigger.flatMapLatest {

        flow<LandingPageUiState> {
            emit(LandingPageUiState.Loading)
            landingPageFlow.collect { emit(it) }
        }.onEach {
            // The delay suspends before the value goes on, so an Error reaches uiState
            // animationDuration after the repository sent it. Loading and Success pass at once.
            if (it is LandingPageUiState.Error) {
                delay(animationDuration)
            }
        }

    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(60_000),
        LandingPageUiState.Loading
    )

    /**
     * Holds the EANs whose add-to-cart is in progress. Adding an EAN that is already in the set
     * changes nothing, so two overlapping requests for one product leave a single entry.
     */
    private val loadingProductEans = MutableStateFlow(persistentSetOf<ProductEan>())
    val loadingProductEansState = loadingProductEans.asStateFlow()

    /**
     * These channels have no buffer, so each send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val couponErrorChannel = Channel<Any>()
    val couponErrorFlow = couponErrorChannel.receiveAsFlow()
    private val shoppingListChannel = Channel<Any>()
    val shoppingListFlow = shoppingListChannel.receiveAsFlow()
    private val addToCartChannel = Channel<PageViewModelAdapter.AddToCartEvent>()
    val addToCartFlow = addToCartChannel.receiveAsFlow()

    /**
     * Each accordion item maps to its last requested expanded flag. An item that was never toggled
     * has no entry.
     */
    private val accordionStates = MutableStateFlow(
        persistentMapOf<LandingPageComponent.Accordion.AccordionItem, Boolean>()
    )
    val accordionStatesFlow = accordionStates.asStateFlow()

    /**
     * The EAN is marked as loading first. The biocide check then picks one of three paths: on Left
     * a failure event is sent, on NoDialog the cart is changed, and on ShowDialog the UI is asked
     * to confirm first.
     */
    fun addToCart(
        overview: ProductOverview,
        quantity: Int
    ) = viewModelScope.launch {
        loadingProductEans.value = loadingProductEans.value.add(ProductEan(overview.ean))

        val legalProperty = overview.legalProperties.findLegalProperty(
            type = Product.LegalProperty.Type.BIOCIDE
        )

        when (
            val biocideAlert = showBiocideAlert(
                ShowBiocideAlert.Input(
                    ean = ProductEan(overview.ean),
                    popupText = legalProperty?.popupText,
                    isBiocide = legalProperty != null
                )
            )
        ) {
            is Either.Left -> addToCartChannel.send(
                PageViewModelAdapter.AddToCartEvent.Result(AddToCartResult.Failure)
            )

            is Either.Right -> {
                // Both outcomes clear the loading EAN themselves, through executeAddToCart or just
                // before the dialog event, so the return below skips the removal at the end.
                when (val popupDisplay = biocideAlert.value) {
                    is ShowBiocideAlert.Outcome.NoDialog -> executeAddToCart(overview, quantity)

                    is ShowBiocideAlert.Outcome.ShowDialog -> {
                        // The EAN leaves the loading set while the dialog is shown.
                        // confirmAddToCart adds it again before running executeAddToCart.
                        loadingProductEans.value = loadingProductEans.value.remove(ProductEan(overview.ean))
                        // The event carries the product and amount so the UI can pass them back to
                        // confirmAddToCart after the user agrees.
                        addToCartChannel.send(
                            PageViewModelAdapter.AddToCartEvent.ShowDialog(
                                product = overview,
                                amount = quantity,
                                popupText = popupDisplay.popupText
                            )
                        )
                    }
                }
                // executeAddToCart clears the loading state once the product is added
                return@launch
            }
        }

        // Only the Left path reaches this point, because its failure event does not clear the
        // loading EAN.
        loadingProductEans.value = loadingProductEans.value.remove(ProductEan(overview.ean))
    }

    /**
     * Runs after the biocide dialog is accepted. It marks the EAN as loading again, records that
     * the alert was seen, and then adds to the cart without checking the alert again.
     */
    fun confirmAddToCart(
        overview: ProductOverview,
        quantity: Int
    ) = viewModelScope.launch {
        loadingProductEans.value = loadingProductEans.value.add(ProductEan(overview.ean))
        confirmBiocideAlertSeen(overview.ean)
        executeAddToCart(overview, quantity)
    }

    private suspend fun executeAddToCart(
        overview: ProductOverview,
        quantity: Int
    ) {
        // A cart error becomes Failure. A success turns the amount actually added into the result
        // through toAddToCartResult.
        val addToCartResult = modifyCart(
            ModifyCart.Input.createEntry(
                amount = quantity,
                ean = overview.ean
            )
        ).fold(
            ifLeft = {
                AddToCartResult.Failure
            },
            ifRight = { amountAdded ->
                amountAdded.toAddToCartResult()
            }
        )

        // The EAN is removed before the result is sent, because the send can suspend until the UI
        // collects it and the spinner would stay up until then.
        loadingProductEans.value = loadingProductEans.value.remove(ProductEan(overview.ean))

        addToCartChannel.send(PageViewModelAdapter.AddToCartEvent.Result(addToCartResult))
    }

    fun addToShoppingList(overview: ProductOverview) = viewModelScope.launch {
        // Only a successful change emits a shopping list event. A Left result is dropped without
        // any UI event.
        modifyShoppingListPosition(
            ModifyShoppingListPosition.Input.Add(ShoppingListProductPositionInfoFactory.fromProductOverview(overview))
        ).onRight {
            shoppingListChannel.send(it)
        }
    }

    fun removeFromShoppingList(overview: ProductOverview) = viewModelScope.launch {
        modifyShoppingListPosition(
            ModifyShoppingListPosition.Input.Remove(ShoppingListProductPositionInfoFactory.fromProductOverview(overview))
        ).onRight {
            shoppingListChannel.send(it)
        }
    }

    fun bannerClosed(banner: Banner) = viewModelScope.launch {
        bannerRepository.closeBanner(banner)
    }

    /**
     * The current activation state picks the action, so an active coupon is deactivated and an
     * inactive one activated. Either failure goes to the coupon error channel.
     */
    fun toggleCoupon(coupon: Coupon) = viewModelScope.launch {
        if (!coupon.isActivated) {
            activateCoupon(coupon)
        } else {
            deactivateCoupon(coupon)
        }.onLeft { error ->
            couponErrorChannel.send(error)
        }
    }

    fun couponWasSeenForFirstTime(couponCode: String) = viewModelScope.launch {
        couponRepository.setHasBeenSeen(couponCode)
    }

    /**
     * A variant picked in the selection sheet reloads the page, as the search result screen re-runs
     * its search for the same result (GUESS: the page's product then shows the picked variant).
     */
    fun onVariantSelected(@Suppress("UNUSED_PARAMETER") variant: VariantModel) {
        LoadTriggerIncrement(this).invoke()
    }

    fun toggleAccordionPanel(
        item: LandingPageComponent.Accordion.AccordionItem,
        expanded: Boolean
    ) = viewModelScope.launch {
        // put returns a new persistent map, and giving it to value notifies collectors. A repeated
        // flag replaces the earlier one for that item.
        accordionStates.value = accordionStates.value.put(item, expanded)
    }
}
