/*
 * Keeps the cart on the server and a cart item counter in key-value storage and in sync with each
 * other. Cart reads and entry edits go through a shared job queue, and each one stores the counter
 * taken from its response. Any exception from these calls removes the stored counter and emits a
 * Failure to flow collectors. As a sync component, the repository refreshes the counter from the
 * cart summary only while no counter is stored. Edits and voucher calls run under NonCancellable,
 * so a request that has started still finishes and stores its counter even if the caller is
 * cancelled.
 */
package de.ralmetra.app.android.business.cart

import de.ralmetra.app.android.business.sync.SyncSource
import com.google.gson.Gson
import de.ralmetra.app.android.business.KeyValueRepository
import de.ralmetra.app.android.business.account.AccountManager
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.business.coupon.CouponFactory
import de.ralmetra.app.android.business.coupon.CouponManager
import de.ralmetra.app.android.business.sync.SyncComponent
import de.ralmetra.app.android.business.sync.SyncDefaults
import de.ralmetra.app.android.domain.core.Either
import de.ralmetra.app.android.domain.core.either
import de.ralmetra.app.android.models.cart.Cart
import de.ralmetra.app.android.models.cart.CartEntryModification
import de.ralmetra.app.android.web.cart.CartWebService
import de.ralmetra.app.android.web.cart.models.CartModification as ApiCartModification
import de.ralmetra.app.android.web.cart.models.CartModificationResponse
import de.ralmetra.app.android.web.cart.models.OrderEntryUpdate
import de.ralmetra.app.android.web.cart.models.Voucher
import de.ralmetra.app.android.web.cart.models.VoucherErrorResponse
import de.ralmetra.toolbox.kotlinx.coroutines.createJobQueue
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.flow.first

@Singleton
class CartRepository @Inject constructor(
    private val cartWebService: CartWebService,
    private val keyValueRepository: KeyValueRepository,
    private val couponManager: CouponManager,
    private val profileManager: ProfileManager,
    private val gson: Gson
) : SyncComponent {

    private val cartCounterKey = "CART_COUNTER"
    /**
     * Starts from the persisted counter, so collectors get a value before any network call.
     */
    private val cartCounterState = MutableStateFlow<Either<Int, Unit>>(
        Either.Success(keyValueRepository.getInt(cartCounterKey, true))
    )

    val cartCounterFlow: Flow<Either<Int, Unit>> = cartCounterState

    /**
     * Storage is written before the emit, so a collector that reacts by reading storage sees the
     * same state. A Failure deletes the key rather than storing a value, and that missing key is
     * what makes shouldRunSync report true.
     */
    private suspend fun storeCounterResult(result: Either<Int, Unit>) {
        when (result) {
            is Either.Success -> keyValueRepository.createEditor(true).also { editor ->
                editor.putInt(result.value, cartCounterKey)
                editor.apply()
            }
            is Either.Failure -> keyValueRepository.remove(cartCounterKey, true)
        }
        cartCounterState.emit(result)
    }

    // Stores the cart counter taken from the block's result; on any exception the stored counter is dropped.
    private suspend fun <T> withCartCounterStored(
        map: (T) -> Int,
        block: suspend () -> T
    ): T =
        try {
            // The map function is called inside the try, so an exception thrown by map also drops
            // the counter.
            block().also { result -> storeCounterResult(Either.Success(map(result))) }
        } catch (t: Exception) {
            storeCounterResult(Either.Failure(Unit))
            // The original exception is rethrown, so clearing the counter never hides the error.
            // CancellationException is an Exception, so a cancelled block also clears the counter.
            throw t
        }

    /**
     * Used by getCart, the entry edits and both voucher calls. syncCartCounter calls the service
     * without it.
     */
    private val jobQueue = createJobQueue()

    suspend fun getCart(): Cart = jobQueue.enqueue {
        withCartCounterStored<Cart>({ cart -> cart.summary.cartCounter }) {
            // Login state is read once and applied to every coupon in this cart.
            val isLoggedIn = profileManager.accountInfo.isLoggedIn()
            // Entries with no productInfo or EAN get no coupon lookup. Repeated EANs become one
            // map key. Each EAN takes only the first emission of its coupon watch, and only
            // coupons that can be redeemed online are kept.
            cartWebService.getCart().let { cartResponse ->
                CartFactory.INSTANCE.toCart(
                    cartResponse,
                    cartResponse.cartEntries.orEmpty()
                        .mapNotNull { it.productInfo?.ean }
                        .associateWith { itemNumber ->
                            couponManager.couponRepository.watchMatchingCoupons(itemNumber).first()
                                .mapNotNull { coupon ->
                                    coupon.takeIf { it.isRedeemableOnline }?.let {
                                        CouponFactory.toCouponVO(it, isLoggedIn)
                                    }
                                }
                        }
                )
            }
        }
    }

    suspend fun removeEntry(ean: String, entryNumber: Int): CartEntryModification? =
        internalEditCartEntries(
            orderEntries = listOf(
                OrderEntryUpdate(
                    ean = ean,
                    entryNumber = entryNumber
                )
            )
        )

    /**
     * Voucher removal leaves the stored counter untouched.
     */
    suspend fun removeVoucher(voucher: Cart.Voucher): Unit =
        withContext(NonCancellable) {
            jobQueue.enqueue {
                cartWebService.removeVoucher(
                    Voucher(voucher.code)
                )
            }
        }

    /**
     * A summary with a null cartCounter is stored as 0. The result is wrapped with either and
     * passed straight to storeCounterResult.
     */
    suspend fun syncCartCounter() =
        storeCounterResult(
            either { cartWebService.getCartSummary().cartCounter ?: 0 }
        )


    suspend fun updateEntry(
        ean: String,
        entryNumber: Int,
        quantity: Int
    ): CartEntryModification? =
        internalEditCartEntries(
            orderEntries = listOf(
                OrderEntryUpdate(
                    ean = ean,
                    quantity = quantity.toLong(),
                    entryNumber = entryNumber
                )
            )
        )

    /**
     * New items are sent with entryNumber 0, while updateEntry and removeEntry send the caller's
     * entry number.
     */
    suspend fun addToCart(ean: String, quantity: Int): CartEntryModification? =
        internalEditCartEntries(
            orderEntries = listOf(
                OrderEntryUpdate(
                    ean = ean,
                    entryNumber = 0,
                    quantity = quantity.toLong()
                )
            )
        )

    /**
     * Only the first returned modification is used. A null or empty cartModifications list gives
     * null, and a missing quantityAdded becomes 0. The counter comes from cartSummary and falls
     * back to 0. For example, a response with no summary stores 0 even though the edit succeeded.
     */
    private suspend fun internalEditCartEntries(
        orderEntries: List<OrderEntryUpdate>
    ): CartEntryModification? =
        withContext(NonCancellable) {
            jobQueue.enqueue {
                withCartCounterStored<CartModificationResponse>(
                    { response: CartModificationResponse -> response.cartSummary?.cartCounter ?: 0 }
                ) {
                    cartWebService.editCartEntries(orderEntries)
                }.cartModifications
                    ?.map { modification: ApiCartModification ->
                        CartEntryModification(
                            quantityAdded = modification.quantityAdded?.toInt() ?: 0,
                            message = modification.message?.let { message ->
                                CartFactory.INSTANCE.toServerMessage(message)
                            }
                        )
                    }.orEmpty()
                    .firstOrNull()
            }
        }

    /**
     * When the response has an error body, its JSON message is thrown as RedeemVoucherException.
     * Otherwise the let yields null, so a successful redemption returns null and does not touch
     * the counter.
     */
    suspend fun redeemVoucher(voucher: Cart.Voucher): Unit? =
        withContext(NonCancellable) {
            jobQueue.enqueue {
                cartWebService.redeemVoucher(
                    Voucher(voucher.code)
                ).let { response ->
                    response.errorBody()?.let { responseBody ->
                        throw RedeemVoucherException(
                            gson.fromJson(
                                responseBody.string(),
                                VoucherErrorResponse::class.java
                            ).message
                        )
                    }
                }
            }
        }

    override fun getName(): String = "CartRepository"

    /**
     * True only when the counter key is absent, that is on first run or after a failed cart call
     * removed it.
     */
    override fun shouldRunSync(): Single<Boolean> =
        Single.just(!keyValueRepository.contains(cartCounterKey))

    /**
     * The forced flag and source are ignored, so every run does the same summary fetch.
     */
    override fun runSync(forced: Boolean, source: SyncSource): Completable =
        rxCompletable { syncCartCounter() }

    override fun getSyncIntervalMillis(): Long = SyncDefaults.defaultSyncInterval()
}
