/*
 * Defines the row models of the shopping list and history screens, each reporting a fixed view
 * type number the adapter can switch on. Stateless rows are singletons, while WithStore and
 * headline rows are data classes. Position rows build their equality in layers.
 * ShoppingListTextItem compares titles ignoring case, BasicPositionItemDisplay adds product info
 * and position id, and ShoppingPositionItemDisplay adds bought, on-list, stock and quantity state.
 * ShoppingListDiffCallback treats equal items as the same item, so these equals methods decide
 * which rows DiffUtil keeps, moves or rebinds.
 */
package de.ralmetra.app.android.ui.shopping

import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.android.models.store.Store
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import de.ralmetra.app.android.ui.product.StockInStoreUiModel
import de.ralmetra.app.android.ui.shared.view.ListItem

sealed class ShoppingListItem : ListItem {
    /**
     * View type ids; each constant is distinct, so no two row kinds share a number except where a
     * subtype fixes one for all its variants.
     */
    companion object {
        const val TYPE_POSITION = 5
        const val TYPE_HISTORY = 6
        const val TYPE_TITLE = 7
        const val TYPE_COUPON = 1
        const val TYPE_FOOTER_HISTORY = 2
        const val TYPE_FOOTER_CLEAR = 3
        const val TYPE_FALLBACK = 4
        const val TYPE_ONBOARDING = 8
        const val TYPE_STORE = 9
    }

    sealed class StoreItem : ShoppingListItem() {
        /**
         * Final, so every store variant shares one view type and differs only by class and store.
         */
        final override val viewType: Int get() = TYPE_STORE

        object NoStore : StoreItem()

        object Hide : StoreItem()

        data class WithStore(val store: Store) : StoreItem()
    }

    class ShoppingCouponItemDisplay(
        val couponDisplayModel: CouponDisplayModel,
    ) : ShoppingListItem() {
        override val viewType: Int get() = TYPE_COUPON

        /**
         * Equal only when the coupon display models are equal; hashCode uses the same single
         * field.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            other as ShoppingCouponItemDisplay

            return couponDisplayModel == other.couponDisplayModel
        }

        override fun hashCode(): Int = couponDisplayModel.hashCode()
    }

    object ShoppingListFallback : ShoppingListItem() {
        override val viewType: Int get() = TYPE_FALLBACK
    }

    object ShoppingListHistoryButtonItem : ShoppingListItem() {
        override val viewType: Int get() = TYPE_FOOTER_HISTORY
    }

    object ShoppingListClearListButtonItem : ShoppingListItem() {
        override val viewType: Int get() = TYPE_FOOTER_CLEAR
    }

    object ShoppingOnboardingItem : ShoppingListItem() {
        override val viewType: Int get() = TYPE_ONBOARDING
    }

    /**
     * Shared base for rows that stand for one list position; id exposes positionId.
     */
    abstract class BasicPositionItemDisplay(
        val positionId: Long,
        title: String,
        override val productPositionInfo: ShoppingList.ProductPositionInfo?,
        override val couponDisruptorState: CouponDisruptorState? = null
    ) : ShoppingListTextItem(title), BasicPositionDisplay {
        /**
         * Equality depends on the title (case-insensitive, via super), the product info and the
         * position id. couponDisruptorState is left out, so a change there shows up only as a
         * content change in ShoppingListDiffCallback.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            if (!super.equals(other)) return false

            other as BasicPositionItemDisplay

            if (productPositionInfo != other.productPositionInfo) return false
            if (positionId != other.positionId) return false

            return true
        }

        /**
         * positionId is not hashed; this still agrees with equals, because equal rows already
         * share title and product info.
         */
        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + (productPositionInfo?.hashCode() ?: 0)
            return result
        }

        override val id: Long get() = positionId
    }

    class ShoppingHistoryItemDisplay(
        positionId: Long,
        title: String,
        productPositionInfo: ShoppingList.ProductPositionInfo?,
        couponDisruptorState: CouponDisruptorState? = null
    ) : BasicPositionItemDisplay(positionId, title, productPositionInfo, couponDisruptorState) {
        override val viewType: Int get() = TYPE_HISTORY
        /**
         * History rows always report a quantity of 1.
         */
        override val quantity: Int = 1
    }

    class ShoppingPositionItemDisplay(
        positionId: Long,
        title: String,
        productPositionInfo: ShoppingList.ProductPositionInfo?,
        override val quantity: Int,
        val isBought: Boolean,
        val isOnList: Boolean,
        couponDisruptorState: CouponDisruptorState? = null,
        val stockInStore: StockInStoreUiModel<ProductEan>? = null,
    ) : BasicPositionItemDisplay(positionId, title, productPositionInfo, couponDisruptorState) {
        override val viewType: Int get() = TYPE_POSITION

        /**
         * isBought, stockInStore, isOnList and quantity must also match, so a toggle or quantity
         * change makes DiffUtil see a different item rather than changed content.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            if (!super.equals(other)) return false

            other as ShoppingPositionItemDisplay

            if (isBought != other.isBought) return false
            if (stockInStore != other.stockInStore) return false
            if (isOnList != other.isOnList) return false
            if (quantity != other.quantity) return false

            return true
        }

        /**
         * isOnList is not hashed, which only adds collisions; equal rows still hash alike.
         */
        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + (if (isBought) 1 else 0)
            result = 31 * result + quantity
            result = 31 * result + (stockInStore?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "ShoppingPositionItemDisplay{, title='$title', quantity=$quantity}"
    }

    abstract class ShoppingListTextItem(val title: String) : ShoppingListItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            other as ShoppingListTextItem

            // Because of the javaClass check above, rows of different subclasses never match, even
            // with the same title.
            return title.equals(other.title, true)
        }

        /**
         * Each char is passed through upper and then lower case, so titles that are equal ignoring
         * case hash alike. Example: "Ab" and "aB" both give 31 * 97 + 98 = 3105, and an empty
         * title hashes to 0.
         */
        override fun hashCode(): Int =
            title.fold(0) { hash, c -> 31 * hash + c.uppercaseChar().lowercaseChar().code }

        override fun toString(): String = "${javaClass.simpleName}{title='$title'}"
    }

    /**
     * Data class, so headlines of the same type with different counts are unequal.
     */
    data class ShoppingListHeadline(
        val type: Type,
        val count: Int = 0
    ) : ShoppingListItem() {
        override val viewType: Int get() = TYPE_TITLE

        enum class Type {
            POSITIONS,
            BOUGHT,
            COUPONS,
        }
    }
}
