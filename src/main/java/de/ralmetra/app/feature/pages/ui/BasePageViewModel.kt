/*
 * Base for page screens that turns the subclass's PageResult flow from createUiState into
 * PageUiState values, clears a shared loading flag once the first value arrives and passes the
 * adapter's cart, list, wishlist and item-count flows through to the UI. User actions start
 * coroutines in viewModelScope that call the adapter or campaign repository, log any failure
 * except cancellation, and report some outcomes as one-off events through rendezvous channels.
 * Subclasses supply createUiState and reload, and retry and refresh both go to reload.
 */
package de.ralmetra.app.feature.pages.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.feature.campaign.CampaignRepository
import de.ralmetra.app.feature.pages.PageResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

public abstract class BasePageViewModel(
    public val adapter: PageViewModelAdapter,
    public val campaignRepository: CampaignRepository,
) : ViewModel() {
    public val cartState =
        adapter.pageState
    public val shoppingListFlow =
        adapter.addToCartEvents
    public val wishlistFlow =
        adapter.wishlistEvents

    /**
     * A rendezvous channel, so send suspends until a collector takes the event, and receiveAsFlow
     * hands each event to only one collector.
     */
    protected val couponToggleChannel: Channel<CouponToggleEvent> = Channel()
    public val couponToggleEvents: Flow<CouponToggleEvent> = couponToggleChannel.receiveAsFlow()

    protected val subscriptionChannel: Channel<LegalsSubscriptionEvent> = Channel()
    public val subscriptionEvents: Flow<LegalsSubscriptionEvent> = subscriptionChannel.receiveAsFlow()

    /**
     * Starts as true and is set to false on the first emitted UI state, so the UI shows loading
     * until the page has produced a value.
     */
    protected val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(true)
    public val isLoadingFlow: StateFlow<Boolean> = isLoading.asStateFlow()

    protected val pageShownChannel: Channel<PageShownEvent> = Channel()
    public val pageShownFlow: Flow<PageShownEvent> = pageShownChannel.receiveAsFlow()

    /**
     * Keeps the adapter's count upstream running for five seconds after the last subscriber
     * leaves, so a brief unsubscribe does not restart it, and reports 0 until the first count
     * arrives.
     */
    public val itemCount =
        adapter.itemCount.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 5000L),
            initialValue = 0,
        )

    /**
     * Lazy so that the abstract createUiState() is first called after subclass construction has
     * finished, not while the base class is still initialising.
     */
    public val uiState: Flow<PageUiState> by lazy {
        // The lazy value caches the flow object, but every collector of uiState runs this map,
        // onEach and catch chain again over the flow from createUiState.
        createUiState()
            .map { result ->
                when (result) {
                    is PageResult.Success -> {
                        val success = PageUiState.Success(result.page)
                        // onEach runs after map, so the first Success still sees isLoading as
                        // true. If a stale result arrives first, then a fresh one, only the stale
                        // one sends the event. If a fresh result comes first, no event is sent.
                        if (result.isStale && isLoadingFlow.value) {
                            // This send suspends the UI state flow until pageShownFlow is
                            // collected, so the Success value is emitted only after the event is
                            // received.
                            pageShownChannel.send(PageShownEvent.ADDED_TO_CORNER_STORE)
                        }
                        success
                    }
                    is PageResult.Failure -> {
                        // Failures from upstream stay in the stream as values, so later results
                        // can still replace the failure state.
                        PageUiState.Failure(PageUiState.Failure.Reason.fromThrowable(result.throwable))
                    }
                }
            }
            .onEach { isLoading.value = false }
            // Any upstream error is turned into a failure state
            .catch { error ->
                Timber.e(error)
                // After catch emits this value the flow completes, so no further page results
                // arrive until it is collected again.
                emit(PageUiState.Failure(PageUiState.Failure.Reason.fromThrowable(error)))
            }
    }

    public abstract fun createUiState(): Flow<PageResult>

    /**
     * Both onRetry and onRefresh call this, so it is the single way a page loads again.
     */
    public abstract fun reload(): Unit

    /**
     * The failure screen's retry and the pull to refresh both load the page again.
     */
    internal fun onRetry(): Unit = reload()

    internal fun onRefresh(): Unit = reload()

    /**
     * The caller gets no result: the call runs in viewModelScope and any error is only logged.
     */
    public fun addToCart(prod: ProductOverview, amount: Int): Unit {
        viewModelScope.launch {
            try {
                adapter.addToCart(prod, amount)
            } catch (exception: Exception) {
                // Cancellation is rethrown so that cancelling viewModelScope still stops the
                // coroutine instead of being logged as a failure.
                if (exception is CancellationException) {
                    throw exception
                } else {
                    Timber.e(exception, "Failed to add product to cart.")
                }
            }
        }
    }

    public fun addToShoppingList(prod: ProductOverview): Unit {
        viewModelScope.launch {
            try {
                adapter.addToShoppingList(prod)
            } catch (exception: Exception) {
                if (exception is CancellationException) {
                    throw exception
                } else {
                    Timber.e(exception, "Failed to add product to shopping list.")
                }
            }
        }
    }

    public fun confirmAddToCart(prod: ProductOverview, amount: Int): Unit {
        viewModelScope.launch {
            try {
                adapter.confirmAddToCart(prod, amount)
            } catch (exception: Exception) {
                if (exception is CancellationException) {
                    throw exception
                } else {
                    Timber.e(exception, "Failed to confirm add product to cart.")
                }
            }
        }
    }

    public fun removeFromShoppingList(prod: ProductOverview): Unit {
        viewModelScope.launch {
            try {
                adapter.removeFromShoppingList(prod)
            } catch (exception: Exception) {
                if (exception is CancellationException) {
                    throw exception
                } else {
                    Timber.e(exception, "Failed to remove product from shopping list.")
                }
            }
        }
    }

    public fun setCouponSeen(id: String): Unit {
        viewModelScope.launch {
            try {
                adapter.fetchPage(id)
            } catch (exception: Exception) {
                if (exception is CancellationException) {
                    throw exception
                } else {
                    Timber.e(exception, "Failed to set coupon as seen.")
                }
            }
        }
    }

    /**
     * The callback and the SUBSCRIBE event both depend on subscribe returning normally; a thrown
     * error skips both.
     */
    public fun subscribe(loyaltyId: Long, selectedLegals: List<Legals>, onSubscribeSuccess: () -> Unit): Unit {
        viewModelScope.launch {
            try {
                campaignRepository.subscribe(loyaltyId, selectedLegals)
                // Runs only after subscribe returns. If the callback itself throws, that error
                // is also logged.
                onSubscribeSuccess.invoke()
                // Sent after the callback, so a collector sees the event only once the callback
                // has finished.
                subscriptionChannel.send(LegalsSubscriptionEvent.SUBSCRIBE)
            } catch (exception: Exception) {
                if (exception is CancellationException) {
                    throw exception
                } else {
                    Timber.e(exception, "Failed to subscribe to loyalty campaign with id %s.", loyaltyId)
                }
            }
        }
    }

    /**
     * The event follows the activated value of the passed coupon, read after toggleCoupon returns.
     * If it is true the event is COUPON_DEACTIVATED, otherwise COUPON_ACTIVATED.
     */
    public fun toggleCoupon(coupon: Coupon): Unit {
        viewModelScope.launch {
            try {
                adapter.toggleCoupon(coupon)
                // Reached only if toggleCoupon did not throw, so a failed toggle logs an error and
                // sends no event.
                couponToggleChannel.send(
                    if (coupon.activated) CouponToggleEvent.COUPON_DEACTIVATED else CouponToggleEvent.COUPON_ACTIVATED,
                )
            } catch (exception: Exception) {
                if (exception is CancellationException) {
                    throw exception
                } else {
                    Timber.e(exception, "Failed to toggle coupon.")
                }
            }
        }
    }
}
