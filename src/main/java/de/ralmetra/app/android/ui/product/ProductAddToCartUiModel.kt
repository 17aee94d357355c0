/*
 * Holds the add-to-cart state of a product screen as a closed, Parcelable set of cases that a
 * `when` can match in full. Only the purchasable case carries delivery, shipping and amount-picker
 * data, so other cases show no picker.
 */
package de.ralmetra.app.android.ui.product

import android.os.Parcelable
import de.ralmetra.app.android.domain.product.StockOnlineInfo
import de.ralmetra.app.android.models.product.AmountPickerHolder
import kotlinx.parcelize.Parcelize

sealed interface ProductAddToCartUiModel : Parcelable {

    /**
     * The empty companion object gives extension functions on ProductAddToCartUiModel.Companion a
     * place to attach, such as factories declared elsewhere.
     */
    companion object

    @Parcelize
    object Unknown : ProductAddToCartUiModel

    /**
     * The message is nullable, so the out-of-stock state can exist without any text to show.
     */
    @Parcelize
    data class OutOfStock(
        val message: String?
    ) : ProductAddToCartUiModel

    @Parcelize
    object OnlyAvailableInStores : ProductAddToCartUiModel

    /**
     * Only this state carries picker amount and bounds, exposed through AmountPickerHolder.
     */
    @Parcelize
    data class Purchasable(
        val deliveryInfo: StockOnlineInfo.DeliveryInfo,
        val shipping: ProductShippingUiModel,
        override val amount: Int,
        override val minValue: Int,
        override val maxValue: Int,
        override val stepSize: Int,
        override val isUpdatable: Boolean,
        val isShippableToStore: Boolean
    ) : ProductAddToCartUiModel, AmountPickerHolder

}
