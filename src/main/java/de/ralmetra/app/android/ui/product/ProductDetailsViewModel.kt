package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.ui.product.toggleOnShoppingList as toggleOnShoppingListJob
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.nonEmptyListOf
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.business.shopping.ShoppingListRepository
import de.ralmetra.app.android.domain.account.SetStoreInProfile
import de.ralmetra.app.android.domain.cart.ModifyCart
import de.ralmetra.app.android.domain.product.ConfirmBabyNoteAlertSeen
import de.ralmetra.app.android.domain.product.GetPriceInfo
import de.ralmetra.app.android.domain.product.GetProduct
import de.ralmetra.app.android.domain.product.GetStockOnlineInfo
import de.ralmetra.app.android.domain.product.PriceInfoFactory
import de.ralmetra.app.android.domain.shopping.ModifyShoppingListPosition
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductAddToCartModel
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductPriceModel
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.shared.controller.lifecycle.getSuccessData
import de.ralmetra.app.android.ui.shared.controller.lifecycle.updateSuccessData
import de.ralmetra.app.business.repository.ProductReviewsRepositoryImpl
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * State holder of the product details screen. The product is loaded for the "ean" argument once
 * the shopping lists are known; every later change is a copy of the loaded [ProductDetailsModel].
 */
@HiltViewModel
class ProductDetailsViewModel @Inject constructor(
    internal val savedStateHandle: SavedStateHandle,
    private val getProduct: GetProduct,
    private val priceInfoFactory: PriceInfoFactory,
    private val getPriceInfo: GetPriceInfo,
    private val getStockOnlineInfo: GetStockOnlineInfo,
    internal val shoppingListRepository: ShoppingListRepository,
    internal val modifyCart: ModifyCart,
    internal val modifyShoppingListPosition: ModifyShoppingListPosition,
    internal val confirmBabyNoteAlertSeen: ConfirmBabyNoteAlertSeen,
    internal val stockInStoreMediator: GetStockInStoreMediator,
    private val setStoreInProfile: SetStoreInProfile,
    private val productReviewsRepository: ProductReviewsRepositoryImpl,
) : ViewModel() {

    enum class Loading { DEFAULT, RELOAD, RETRY }

    sealed interface Error {
        object Unknown : Error
        object ShoppingMaintenance : Error
        object TextNotFound : Error
        object NoCoupons : Error
    }

    enum class TrackScreen { Initial, VariantSelected }

    internal val mutableState = MutableLiveData<UiState<ProductDetailsModel, Error>?>()
    val state: LiveData<UiState<ProductDetailsModel, Error>?> = mutableState

    /** The EAN of the last load; a DEFAULT load of the same EAN is skipped. */
    internal var lastEan: String? = null

    /** Watches the reviews summary of the last loaded EAN. */
    private var reviewsSummaryJob: Job? = null

    /** The gallery position, kept across view re-creation. */
    var retryCount: Int = 0

    init {
        // The first shopping list emission starts the load of the "ean" argument.
        viewModelScope.launch { InitialShoppingListCollector(this@ProductDetailsViewModel).collect() }
    }

    fun load(
        ean: String?,
        loading: Loading,
        scrollEvent: StateEvent.DataEvent<ProductDetailsModel.ScrollPositionModel>,
        trackScreenEvent: StateEvent.DataEvent<TrackScreen>,
    ) = loadInternal(ean, loading, scrollEvent, trackScreenEvent)

    internal fun loadInternal(
        ean: String?,
        loading: Loading,
        scrollEvent: StateEvent.DataEvent<*>,
        trackScreenEvent: StateEvent.DataEvent<*>,
    ) {
        viewModelScope.launch { LoadInternalJob(loading, ean, this@ProductDetailsViewModel, scrollEvent, trackScreenEvent).run() }
    }

    @Suppress("UNCHECKED_CAST")
    internal suspend fun loadNewViewState(
        ean: String,
        scrollEvent: StateEvent.DataEvent<*>,
        trackScreenEvent: StateEvent.DataEvent<*>,
        previous: ProductDetailsModel?,
    ): UiState<ProductDetailsModel, Error> {
        val outcome = getProduct(ean).getOrNull()
        if (outcome !is GetProduct.Outcome.Success) {
            return UiState.Error(if (outcome == GetProduct.Outcome.ShoppingMaintenance) Error.ShoppingMaintenance else Error.Unknown)
        }
        val product = outcome.product
        // The details carry no price or online stock: the price and stock APIs give them.
        val priceInfo = getPriceInfo(product).getOrNull()
            ?: product.priceInfo?.let(priceInfoFactory::createPriceInfoFromProductPrice)
        val stockInfo = stockInStoreMediator.getFromCurrentStore(nonEmptyListOf(ProductEan(product.ean))).head
        return UiState.Success(
            ProductDetailsModel.fromProduct(
                product = product,
                price = ProductPriceModel.create(product, priceInfo),
                stockInfo = stockInfo,
                addToCart = ProductAddToCartModel.fromProduct(product, getStockOnlineInfo(product).getOrNull()),
                reviewsSummary = previous?.reviewsSummary,
                babyNoteAlertEvent = StateEvent.DataEvent.Consumed(),
                scrollEvent = scrollEvent as StateEvent.DataEvent<ProductDetailsModel.ScrollPositionModel>,
                openCouponEvent = StateEvent.DataEvent.Consumed(),
                updateTextStateEvent = StateEvent.DataEvent.Consumed(),
                toggleShoppingListStateEvent = StateEvent.DataEvent.Consumed(),
                addToCartEvent = StateEvent.DataEvent.Consumed(),
                trackScreenEvent = trackScreenEvent as StateEvent.DataEvent<TrackScreen>,
                // A variant change shows the new product from its first image.
                scrollGalleryToStartEvent = if (previous != null) StateEvent.SimpleEvent.Triggered else StateEvent.SimpleEvent.Consumed,
                isStorePickupAvailable = product.isShippableToStore,
                trackingToken = product.trackingToken,
            ),
        )
    }

    /**
     * Keeps the reviews summary (the screen's reviews section) of the loaded product [ean] as it comes; none while the
     * reviews are off or after an error (ProductReviewsErrorHandler). Only a loaded product takes it: updateSuccessData
     * turns any other state into an error.
     */
    internal fun watchReviewsSummary(ean: String) {
        reviewsSummaryJob?.cancel()
        reviewsSummaryJob = viewModelScope.launch {
            productReviewsRepository.watchProductReviewsSummary(ProductEan(ean))
                .catch { ProductReviewsErrorHandler().handle(this, it) }
                .collect { summary ->
                    if (state.getSuccessData() != null) mutableState.updateSuccessData { it.copy(reviewsSummary = summary) }
                }
        }
    }

    /** Loads the current EAN again, keeping the content on screen. */
    fun reload() = loadInternal(lastEan, Loading.RELOAD, StateEvent.DataEvent.Consumed<Unit>(), StateEvent.DataEvent.Consumed<Unit>())

    fun retry() = loadInternal(
        lastEan ?: savedStateHandle.get<String>("ean"),
        Loading.RETRY,
        StateEvent.DataEvent.Consumed<Unit>(),
        StateEvent.DataEvent.Consumed<Unit>(),
    )

    /** A store picked on the stock view becomes the profile's store. */
    internal suspend fun setStoreInProfile(storeId: String) {
        setStoreInProfile.setStore(storeId)
    }

    fun onStoreStockChanged() = reload()

    fun onAddToCart() {
        viewModelScope.launch { AddToCartJob(this@ProductDetailsViewModel).run() }
    }

    /**
     * The shopping-list button (ProductDetailsFragment's button, ProductDetailsClickListener kind 2): launches the
     * extension toggleOnShoppingList (ProductDetailsViewModelToggleOnShoppingList.kt), which puts the shown product on
     * the shopping list or takes it off, marks the model on or off the list and hands the outcome to the screen.
     */
    fun toggleOnShoppingList() {
        viewModelScope.launch { toggleOnShoppingListJob() }
    }

    fun scrollToReviews() = mutableState.updateSuccessData {
        it.copy(scrollEvent = StateEvent.DataEvent.Triggered(ProductDetailsModel.ScrollPositionModel.Reviews()))
    }

    fun toggleText(textId: String) = mutableState.updateSuccessData({ TextStateUpdater<ProductDetailsModel>(textId, 3).invoke(it) as Error? }) {
        TextStateUpdater<ProductDetailsModel>(textId, 4).invoke(it) as ProductDetailsModel
    }

    fun showEegText() = scrollToText(Product.Text.Tag.EEG)

    fun showProductDataSheetText() = scrollToText(Product.Text.Tag.PRODUCT_DATA_SHEET)

    /** A text with [tag] must be present, otherwise the state becomes TextNotFound. */
    private fun scrollToText(tag: Product.Text.Tag) = mutableState.updateSuccessData({ model ->
        if (model.texts.none { it.tag == tag }) Error.TextNotFound else null
    }) { it.copy(scrollEvent = StateEvent.DataEvent.Triggered(ProductDetailsModel.ScrollPositionModel.ByTextTag(tag))) }

    fun updateCouponDisruptorState(couponState: CouponDisruptorState) = mutableState.updateSuccessData({
        ProductDetailsCouponStateUpdater(couponState, 0).invoke(it) as Error?
    }) { ProductDetailsCouponStateUpdater(couponState, 1).invoke(it) as ProductDetailsModel }

    /** The snackbar for [data] was shown, so the add-to-cart event is done. */
    fun onAddedToCart(@Suppress("UNUSED_PARAMETER") data: ProductDetailsModel) = mutableState.updateSuccessData {
        it.copy(addToCartEvent = StateEvent.DataEvent.Consumed())
    }

    fun consumeBabyNoteAlertEvent() {
        viewModelScope.launch { ConsumeBabyNoteAlertEventJob(this@ProductDetailsViewModel).run() }
    }

    fun consumeScrollEvent() = mutableState.updateSuccessData { it.copy(scrollEvent = StateEvent.DataEvent.Consumed()) }

    fun consumeOpenCouponEvent() = mutableState.updateSuccessData { it.copy(openCouponEvent = StateEvent.DataEvent.Consumed()) }

    fun consumeUpdateTextStateEvent() = mutableState.updateSuccessData { it.copy(updateTextStateEvent = StateEvent.DataEvent.Consumed()) }

    fun consumeToggleShoppingListStateEvent() = mutableState.updateSuccessData {
        it.copy(toggleShoppingListStateEvent = StateEvent.DataEvent.Consumed())
    }

    fun consumeTrackScreenEvent() = mutableState.updateSuccessData { it.copy(trackScreenEvent = StateEvent.DataEvent.Consumed()) }

    fun consumeScrollGalleryToStartEvent() = mutableState.updateSuccessData {
        it.copy(scrollGalleryToStartEvent = StateEvent.SimpleEvent.Consumed)
    }
}


/**
 * This function sorts the receiver list by the position of its elements in given list of strings.
 * Uses the provided [messageMapper] function to map each [ProductDetailsMessage] to the string
 * that is used for the equality check against given list of strings.
 *
 * The elements in the received list which are not included in the given list keep their
 * order and are placed before the sorted elements.
 *
 * For example:
 * List = [
 *    ProductDetailsMessage.Inactive(...),
 *    ProductDetailsMessage.Unavailable(...),
 *    ProductDetailsMessage.DetermineAvailability
 * ]
 * listOf("unavailable", "inactive")
 * with messageMapper that extracts the type of ProductDetailsMessage.
 *
 * This function returns:
 * List = [
 *    ProductDetailsMessage.DetermineAvailability,
 *    ProductDetailsMessage.Unavailable(...),
 *    ProductDetailsMessage.Inactive(...)
 * ]
 */
fun Iterable<ProductDetailsMessage>.sortedByStrings(
    order: List<String>,
    messageMapper: (ProductDetailsMessage) -> String
): List<ProductDetailsMessage> {
    val inOrder = ArrayList<Pair<Int, ProductDetailsMessage>>()
    val notInOrder = ArrayList<ProductDetailsMessage>()
    for (element in this) {
        // Yields the first matching index, so a duplicate in order uses its earliest position. It
        // yields -1 when there is no match. messageMapper may run once per order entry.
        val order = order.indexOfFirst { it == messageMapper(element) }
        if (order > -1) {
            inOrder.add(order to element)
        } else {
            notInOrder.add(element)
        }
    }
    // sortedBy is stable, so messages mapping to the same position keep their input order.
    val sortedInOrder = inOrder.sortedBy { it.first }.map(Pair<Int, ProductDetailsMessage>::second)
    // With an empty order every message lands in notInOrder and the input order is returned
    // unchanged.
    return notInOrder + sortedInOrder
}
