/*
 * Screen states for one order's details. Error and Loading carry nothing, while Success bundles
 * the details, coupon states, shopping-list EANs, a scroll target, a return stamp URL and the
 * add-all flag.
 */
package de.ralmetra.app.android.ui.orderhistory

import android.net.Uri
import de.ralmetra.app.android.models.orderhistory.OrderDetails
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

    interface OrderHistoryDetailsUiState {
        data object Error : OrderHistoryDetailsUiState

        data object Loading : OrderHistoryDetailsUiState

        data class Success(
            val orderDetails: OrderDetails,
            val couponDisruptorStates: ImmutableMap<*, *>,
            val eansOnShoppingList: ImmutableList<*>,
            val scrollTo: ScrollTo,
            val dhlReturnStampUrl: Uri,
            val isAddAllToCartEnabled: Boolean
        ) : OrderHistoryDetailsUiState
    }
