/*
 * Serves the Rx chains that build the shopping list model. The two-argument apply cases each set
 * one builder field (positions, coupons, history or store) and return the same builder, so zips
 * pass one builder along. Case 12 of the one-argument apply turns that builder into a
 * ShoppingListModel. Other one-argument cases map an optional promotion, an optional profile or a
 * coupon into list items. accept only logs errors, with a message chosen by caseId.
 */
package de.ralmetra.app.android.ui.shopping

import de.ralmetra.app.android.business.Promotion
import de.ralmetra.app.android.business.account.AccountManager
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory
import de.ralmetra.app.business.factory.toProductPositionInfo
import io.reactivex.Maybe
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.operators.maybe.MaybeEmpty
import timber.log.Timber
import java.util.Optional

/**
 * One class serves as error consumer, zipper and mapper for several Rx chains; caseId picks the
 * behaviour in each method.
 */
class ShoppingRxHandler : Consumer<Throwable>, BiFunction<Any, Any, Any>, Function<Any, Any> {
        
        /**
         * Selects the branch in every method; a value not listed in a method falls to that
         * method's else branch.
         */
        val caseId: Int
    
        constructor(caseId: Int) {
            this.caseId = caseId
        }

        /**
         * Fixes caseId to 16, which no method lists. So errors are logged bare, zips set the
         * store, and one-argument mapping builds a coupon item.
         */
        constructor(presenter: ShoppingPresenter)  : this(16) {
            
        }

        @Throws(Exception::class)
        override fun accept(e: Throwable) {
            // Cases 1 and 2 log the same text; case 1 logs at debug level and without the
            // throwable.
            when (caseId) {

                0 -> {
                    Timber.e(e, "Clear shopping list history failed: %s", e.message)
                    return
                }

                1 -> {
                    Timber.d("Shopping list - Deleting history item  failed: %s", e.message)
                    return
                }

                2 -> {
                    Timber.e(e, "Shopping list - Deleting history item  failed: %s", e.message)
                    return
                }

                4 -> {
                    Timber.e(e, "Shopping list - Deleting position failed: %s", e.message)
                    return
                }

                5 -> {
                    Timber.e(e, "Update shopping list adapter failed %s", e.message)
                    return
                }

                6 -> {
                    Timber.e(e, "Error while deleting position by title and/or ean")
                    return
                }

                8 -> {
                    Timber.e(e, "Update shopping list adapter failed %s", e.message)
                    return
                }

                else -> {
                    Timber.e(e)
                    return
                }
            }
        }

        @Throws(Exception::class)
        override fun apply(t: Any, u: Any): Any {
            when (caseId) {

                // The print text: one line per entry, joined in order.
                3 -> return (t as String) + "\n" + (u as String)

                // The builder is changed in place and returned, so each zip only fills its own
                // field on the shared builder.
                7 -> {
                    val builder = t as ShoppingListModel.Builder
                    builder.positions = u as List<ShoppingListItem.ShoppingPositionItemDisplay>
                    return builder
                }

                9 -> {
                    val builder = t as ShoppingListModel.Builder
                    builder.activatedCoupons = u as List<ShoppingListItem>
                    return builder
                }

                10 -> {
                    val builder = t as ShoppingListModel.Builder
                    builder.historyItems = u as List<ShoppingListItem>
                    return builder
                }

                else -> {
                    // Any unlisted caseId treats the second value as the store row.
                    val builder = t as ShoppingListModel.Builder
                    builder.store = u as ShoppingListItem.StoreItem
                    return builder
                }
            }
        }

        @Throws(Exception::class)
        override fun apply(t: Any): Any {
            when (caseId) {

                // Must run after the zips that fill the builder; fields they never set are passed
                // on as the builder holds them.
                12 -> {
                    val builder = t as ShoppingListModel.Builder
                    return ShoppingListModel(
                        builder.positions,
                        builder.activatedCoupons,
                        builder.showOnboarding,
                        builder.historyItems,
                        // Without a store step the store row is hidden.
                        builder.store ?: ShoppingListItem.StoreItem.Hide
                    )
                }

                13 -> {
                    val it = t as Optional<*>
                    // A present promotion becomes a Maybe of its position info; an absent one
                    // becomes an empty Maybe, so nothing is emitted downstream.
                    if (it.isPresent) {
                        val promotionToProductPositionInfo =
                            (it.get() as Promotion).toProductPositionInfo()
                        return Maybe.just(promotionToProductPositionInfo)
                    }
                    return MaybeEmpty.INSTANCE
                }

                14 -> {
                    val userProfileOptional = t as Optional<*>
                    // The store row is Hide when the profile needs completion, WithStore when the
                    // profile has a store, and NoStore when the profile is missing or has no
                    // store.
                    if (userProfileOptional.isPresent) {
                        @Suppress("UNCHECKED_CAST")
                        val profile = userProfileOptional as Optional<UserProfile>
                        if (AccountManager.needsProfileCompletion(profile)) {
                            return ShoppingListItem.StoreItem.Hide
                        }

                        val selectedStore = (userProfileOptional.get() as UserProfile).store
                        if (selectedStore != null) {
                            return ShoppingListItem.StoreItem.WithStore(selectedStore)
                        }
                    }
                    return ShoppingListItem.StoreItem.NoStore
                }

                else -> {
                    // Any unlisted caseId expects a Coupon and builds its display model from the
                    // factory defaults.
                    val expandCoupon = t as Coupon
                    val displayModel: CouponDisplayModel = CouponDisplayModelFactory.create(
                        expandCoupon,
                        CouponDisplayModelFactory.Defaults.defaultValidityTextMode,
                        CouponDisplayModelFactory.Defaults.defaultBiocideAbsentVisibility,
                        CouponDisplayModelFactory.Defaults.defaultNoteAbsentVisibility
                    )
                    // Short validity text is switched on for coupons shown in the shopping list.
                    displayModel.setIsShortValidityText(true)
                    return ShoppingListItem.ShoppingCouponItemDisplay(displayModel)
                }
            }
        }
    }
