/*
 * Wraps the server cart API and keeps a cached cart item count in a key-value store under
 * CART_COUNTER. A negative stored count means the count is unknown. Every cart edit writes -1 and
 * so forces a later sync. getCart stores the count the server returned, and syncCartCounter stores
 * the count from the summary call. Any failure of these calls stores -1 as well. Edits and voucher
 * calls run under NonCancellable, so a caller that cancels does not abort them part way.
 */
package de.ralmetra.app.business.repository

import javax.inject.Inject
import arrow.core.Either
import de.ralmetra.app.android.business.product.PriceHelper
import de.ralmetra.app.android.business.sync.SyncComponent
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.models.cart.Cart
import de.ralmetra.app.android.models.cart.CartEntryModification
import de.ralmetra.app.android.models.cart.CartModification
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.shared.Money
import de.ralmetra.app.business.factory.CartFactory
import de.ralmetra.app.business.factory.toServerMessage
import de.ralmetra.app.web.cart.api.CartApi
import de.ralmetra.app.web.cart.model.OrderEntryUpdateDto
import de.ralmetra.app.web.cart.model.VoucherDto
import de.ralmetra.app.web.cart.model.VoucherErrorResponseDto
import de.ralmetra.toolbox.coroutines.createJobQueue
import de.ralmetra.android.toolbox.serialization.defaultJson as json
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Singleton
import kotlin.math.min
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle

/**
 * Key of the cached count; cartCounterFlow, shouldRunSync and storeCartCounter all read or write
 * this same entry.
 */
private const val CART_COUNTER = "CART_COUNTER"

@Singleton
class CartRepository @Inject constructor(
    private val cartApi: CartApi,
    private val kvs: KeyValueStore,
    private val couponRepository: CouponRepository,
    private val cartFactory: CartFactory
) : SyncComponent {

    /**
     * Carries the message decoded from the server's voucher error body, so callers can show why a
     * voucher was rejected.
     */
    class RedeemVoucherException(message: String?): Exception(message)

    /**
     * Emits Right(count) for stored values of 0 or more and Left(Unit) for negative ones. For
     * example, right after an edit stores -1, collectors get Left until a sync or getCart writes a
     * real count.
     */
    val cartCounterFlow: Flow<Either<Unit, Int>> = kvs.intFlow(0, CART_COUNTER)
        .map { v -> if (v >= 0) Either.Right(v) else Either.Left(Unit) }

    /**
     * Every cart API call in this class goes through this one queue, apart from syncCartCounter.
     */
    private val jobQueue = createJobQueue()

    // A negative stored counter means the counter is unknown and has to be synced.
    override fun shouldRunSync(): Single<Boolean> =
        rxSingle {
            // Reads only the current value; first() does not wait for later changes.
            kvs.intFlow(-1, CART_COUNTER).first().let { it < 0 }
        }

    /**
     * The forced flag is ignored, and the sync source is passed on as the trigger of the summary
     * request.
     */
    override fun runSync(forced: Boolean, source: SyncSource): Completable =
        rxCompletable { syncCartCounter(source) }

    /**
     * Entries carry no entryNumber, so the server matches them by EAN alone; the whole
     * CartModification is returned, including the total message.
     */
    suspend fun editCartEntries(entries: ArrayList<Pair<ProductEan, Int>>): CartModification {
        return internalEditCartEntries(
            entries.map { (ean, quantity) ->
                OrderEntryUpdateDto(
                    ean = ean.value,
                    quantity = quantity.toLong()
                )
            }
        )
    }

    /**
     * Returns only the first entry modification, or null when the server reported none.
     */
    suspend fun createCartEntry(ean: String, quantity: Int): CartEntryModification? =
            internalEditCartEntries(
                listOf(
                    OrderEntryUpdateDto(
                        ean = ean,
                        quantity = quantity.toLong()
                    )
                )
            ).entryModifications.firstOrNull()

    /**
     * A quantity of 0 together with the entry number is the request that removes that particular
     * entry.
     */
    suspend fun deleteCartEntry(ean: String, index: Int): CartEntryModification? =
            internalEditCartEntries(
                listOf(
                    OrderEntryUpdateDto(
                        ean = ean,
                        quantity = 0L,
                        entryNumber = index
                    )
                )
            ).entryModifications.firstOrNull()

    /**
     * The entry number targets one cart line, so two lines with the same EAN can be changed
     * separately.
     */
    suspend fun updateCartEntry(ean: String, quantity: Int, index: Int): CartEntryModification? =
            internalEditCartEntries(
                listOf(
                    OrderEntryUpdateDto(
                        ean = ean,
                        quantity = quantity.toLong(),
                        entryNumber = index
                    )
                )
            ).entryModifications.firstOrNull()

    /**
     * All public edit methods funnel through here, so each of them marks the cached counter
     * unknown.
     */
    private suspend fun internalEditCartEntries(
        updates: List<OrderEntryUpdateDto>
    ): CartModification =
        withContext(NonCancellable) {
            // NonCancellable around the enqueue lets an edit that has started finish and record
            // its counter state, even if the caller is cancelled meanwhile.
            jobQueue.enqueue {
                // A successful edit stores -1, marking the counter unknown so shouldRunSync reports
                // true and the next sync fetches the real count. A failed edit marks it unknown
                // too.
                val result = withCartCounterStored({ -1 }) {
                    cartApi.editCartEntries(requestBody = updates)
                }

                // A missing cartModifications list becomes an empty list, and a missing
                // quantityAdded becomes 0.
                CartModification(
                    entryModifications = result.cartModifications
                        ?.map {
                            CartEntryModification(
                                quantityAdded = it.quantityAdded?.toInt() ?: 0,
                                message = it.message?.toServerMessage()
                            )
                        }.orEmpty().toImmutableList(),
                    message = result.totalAddedMessage?.toServerMessage()
                )
            }
        }

    /**
     * Unlike the edit methods this is not NonCancellable. Cancellation throws
     * CancellationException, an Exception subclass, so withCartCounterStored tries to store -1 and
     * rethrows.
     */
    suspend fun getCart(): Cart = jobQueue.enqueue {
        // The stored count is the one built below: cartSummary.cartCounter, or 0 when the summary
        // or its count is missing.
        withCartCounterStored({ it.summary.cartCounter }) {
            val cartDto = cartApi.getCart()

            // Matching coupons are looked up once per EAN and only online redeemable ones are kept.
            // Entries without an EAN get no coupons.
            val eanCouponsMap: Map<String, List<Coupon>> = cartDto.cartEntries
                ?.mapNotNull { it.productInfo?.ean }
                ?.associateWith { couponRepository.watchMatchingCoupons(it).first().filter { it.isRedeemableOnline } }
                .orEmpty()

            with(cartFactory) {
                Cart(
                    summary = Cart.Summary(
                        cartCounter = cartDto.cartSummary?.cartCounter ?: 0
                    ),
                    entries = cartDto.cartEntries
                        .orEmpty()
                        .map { entryDto ->
                            with(entryDto) {
                                // The maximum order amount is the stock rounded down to a multiple
                                // of the order increment, capped by the maximum order quantity.
                                // For example, stock 17 with increment 5 gives 15, and a maximum
                                // of 10 then yields 10. Missing stock counts as Long.MAX_VALUE, so
                                // only the maximum applies, and a missing maximum gives 0.
                                val orderAmountMax = min(
                                    (productInfo?.stock?.stockLevel ?: Long.MAX_VALUE).let {
                                        // The increment is clamped to at least 1, so a zero or
                                        // negative increment cannot cause a division by zero and
                                        // leaves the stock unchanged.
                                        it - it % (productInfo?.orderIncrement ?: 1).coerceAtLeast(1)
                                    },
                                    productInfo?.maximaleBestellmenge?.toLong() ?: 0L
                                ).toInt()

                                // A missing sort index becomes index -1, and a missing quantity
                                // becomes 1.
                                Cart.Entry(
                                    index = sortIndex ?: -1,
                                    product = productInfo?.toProduct() ?: Product.EMPTY,
                                    orderAmount = quantity ?: 1,
                                    orderAmountMax = orderAmountMax,
                                    basePrice = Cart.PriceInfo(
                                        price = basePrice?.let { priceEntry ->
                                            priceEntry.value?.let { value ->
                                                Money(
                                                    formattedValue = priceEntry.formattedValue.orEmpty(),
                                                    value = value,
                                                    currency = priceEntry.currencyIso.orEmpty()
                                                )
                                            }
                                        } ?: Money.NO_VALUE,
                                        formattedBasePriceInfo = basePrice?.run {
                                            // Only runs when basePrice is present; without it
                                            // formattedBasePriceInfo is null, while price falls
                                            // back to Money.NO_VALUE when either basePrice or its
                                            // value is missing.
                                            PriceHelper.formatPriceComparison(
                                                price = basePriceValue,
                                                currency = currencyIso,
                                                basePriceUnit = basePriceUnit,
                                                basePriceSize = basePriceSize
                                            )
                                        }
                                    ),
                                    totalIntermediatePrice = totalReducedPrice.toMoney(),
                                    totalFinalPrice = totalPrice.toMoney(),
                                    canceledPrice = cancelledItemsPrice?.toMoney(),
                                    displayCouponHint = displayCouponHint ?: false,
                                    displayAppclusiveHint = displayAppclusiveHint ?: false,
                                    displayPromotionHint = displayPromotionHint ?: false,
                                    isUpdatable = updateable ?: false,
                                    onlineRedeemableCoupons = eanCouponsMap[productInfo?.ean].orEmpty()
                                )
                            }
                        }
                        .toList(),
                    serverMessages = cartDto.messages
                        ?.mapNotNull { it.toServerMessage() }
                        .orEmpty(),
                    orderPromotions = cartDto.orderPromotions.toPromotions(),
                    productPromotions = cartDto.productPromotions.toPromotions(),
                    subTotal = cartDto.subtotal.toMoney(),
                    deliveryCost = cartDto.deliveryCost.toMoney(),
                    freightCost = cartDto.freightCost.toMoney(),
                    total = cartDto.total.toMoney(),
                    totalDiscounts = cartDto.totalDiscounts.toMoney(),
                    isCalculated = cartDto.calculated ?: false,
                    shippingInformation = with(cartDto) {
                        // Every free-delivery flag defaults to false when freeDeliveriesValue or
                        // the flag itself is missing.
                        Cart.ShippingInformation(
                            earliestShipping = fruehesterLiefertermin,
                            latestShipping = spaetesterLiefertermin,
                            freeShippingInformation = Cart.ShippingInformation.FreeShippingInformation(
                                isFreeStorePickupReached = freeDeliveriesValue?.freeStorePickupReached ?: false,
                                isFreeShippingByPromotion = freeDeliveriesValue?.freeShippingByPromotion ?: false,
                                isFreeShippingReached = freeDeliveriesValue?.freeShippingReached ?: false,
                                freeShippingValue = freeDeliveriesValue?.freeShippingValue.toMoney(),
                                freeShippingMinimum = freeDeliveriesValue?.freeShippingMinimum.toMoney(),
                                freeStorePickupValue = freeDeliveriesValue?.freeStorePickupValue.toMoney(),
                                freeStorePickupMinimum = freeDeliveriesValue?.freeStorePickupMinimum.toMoney(),
                            ),
                            parcelAmount = paketAnzahl ?: 0,
                            deliveryTimeOverride = deliveryTimeOverride
                        )
                    },
                    vouchers = cartDto.orderVouchers
                        .orEmpty()
                        .mapNotNullTo(ArrayList()) { it.voucherCode?.let { Cart.Voucher(it) } }
                )
            }
        }
    }

    /**
     * Does not touch the cached counter; only edits, getCart and syncCartCounter write it.
     */
    suspend fun redeemVoucher(voucher: Cart.Voucher): Unit = withContext(NonCancellable) {
        jobQueue.enqueue {
            cartApi.redeemVoucher(
                VoucherDto(voucherCode = voucher.code)
            ).errorBody()?.let {
                throw RedeemVoucherException(
                    json.decodeFromString(VoucherErrorResponseDto.serializer(), it.string()).message
                )
            }
        }
    }

    /**
     * Like redeemVoucher, this leaves the cached counter as it is.
     */
    suspend fun removeVoucher(voucher: Cart.Voucher): Unit = withContext(NonCancellable) {
        jobQueue.enqueue {
            // The call's result is discarded, so only exceptions thrown by the call reach the
            // caller.
            cartApi.removeVoucher(
                VoucherDto(voucherCode = voucher.code)
            )
        }
    }

    // Stores the counter taken from a successful response; on failure the counter is marked unknown.
    private suspend fun <T> withCartCounterStored(
        cartCounter: (T) -> Int,
        response: suspend () -> T
    ): T {
        return try {
            // The counter lambda runs inside the try, so an exception it throws is handled like a
            // failed call: -1 is stored and the exception propagates.
            response().also { storeCartCounter(Either.Right(cartCounter(it))) }
        } catch (e: Exception) {
            storeCartCounter(Either.Left(Unit))
            // Rethrowing after marking the counter unknown lets callers still see the original
            // error.
            throw e
        }
    }

    private suspend fun storeCartCounter(cartCounter: Either<Unit, Int>) {
        // Left is written as -1, the same sentinel that shouldRunSync and cartCounterFlow read as
        // unknown.
        when (cartCounter) {
            is Either.Right -> kvs.setCartCounter(cartCounter.value)
            is Either.Left -> kvs.setCartCounter(-1)
        }
    }

    /**
     * Runs outside the job queue and is called directly by runSync.
     */
    suspend fun syncCartCounter(trigger: Trigger) {
        // Any failure of the summary call leaves the counter unknown, so shouldRunSync keeps reporting
        // true. A missing count from a successful call is stored as 0.
        Either.catch {
            // The trigger's value is sent along with the summary request.
            cartApi.getCartSummary(trigger.value).cartCounter ?: 0
        }.let {
            storeCartCounter(
                when (it) {
                    is Either.Left -> Either.Left(Unit)
                    is Either.Right -> Either.Right(it.value)
                }
            )
        }
    }
}
