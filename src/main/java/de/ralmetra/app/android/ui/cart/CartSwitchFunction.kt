/*
 * Returns the result of one small screen lambda chosen by [id], casting the input to whatever that
 * branch reads: a cart list item, a Context, a View, a CartUiModel, coupon details or an optics
 * Copy. String branches resolve resources from the given Context. Model branches return an updated
 * copy and leave the input itself as it is. Side-effect branches open a URL, set search settings
 * or log, and return Unit. A wrong input type for the id throws ClassCastException.
 */
package de.ralmetra.app.android.ui.cart

import android.content.Context
import android.view.View
import arrow.optics.Copy
import com.airbnb.lottie.LottieAnimationView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.coupon.CouponSearchSettings
import de.ralmetra.app.android.models.coupon.categoryFilters
import de.ralmetra.app.android.models.coupon.redemptionChannels
import de.ralmetra.app.android.models.product.shippingInfoUrl
import de.ralmetra.app.android.ui.coupon.CouponDetailsViewModel
import de.ralmetra.app.android.ui.product.ProductUiModelListItem
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.browser.RsmUriHandler
import de.ralmetra.app.browser.openUri
import timber.log.Timber

/**
 * Small lambda bodies of the cart, coupon, login and lottery screens, selected by [id].
 */
class CartSwitchFunction(val id: Int) : Function1<Any, Any> {
    override operator fun invoke(input: Any): Any {
        return when (id) {
            // Stable key of a cart list item
            0 -> when (val item = input as CartUiModel.CartListItem) {
                is CartUiModel.CartListItem.CartShippingInformationModel -> "ShippingInformation"
                is CartUiModel.CartListItem.CartEntryModel -> item.ean
                is CartUiModel.CartListItem.SummaryModel -> "Summary"
                is CartUiModel.CartListItem.CartVouchersUiModel -> "Vouchers"
                is CartUiModel.CartListItem.ServerMessageItem -> item.message.text.toString()
                is CartUiModel.CartListItem.CartCouponInvalidUiModel -> "CartCouponInformation"
                is CartUiModel.CartListItem.PaymentMethods -> "PaymentMethods"
            }
            1 -> (input as Context).getString(2132017517)
            2 -> (input as Context).getString(2132017711)
            3 -> {
                val view = input as View
                // The shipping info URL is opened through RsmUriHandler with the clicked view's
                // context, and the branch returns Unit.
                RsmUriHandler(view.context).openUri(shippingInfoUrl)
                Unit
            }
            4 -> {
                val model = input as CartUiModel
                // Only Filled carries vouchers. Any other CartUiModel is returned unchanged.
                if (model is CartUiModel.Filled) {
                    // The current voucher list is kept and only the input state is replaced by a
                    // new default InputState.
                    model.copy(
                        vouchers = CartUiModel.CartListItem.CartVouchersUiModel(
                            model.vouchers.vouchers,
                            CartUiModel.CartListItem.CartVouchersUiModel.InputState()
                        )
                    )
                } else {
                    model
                }
            }
            7 -> (input as Context).getString(2132018580)
            // CartSwitchCallback uses this id to build the text of its critical-error snackbar.
            8 -> (input as Context).getString(R.string.checkout_critical_error_message)
            // Ids 9 and 10 each consume one event of the coupon details, leaving the other fields
            // as they are.
            9 -> (input as CouponDetailsViewModel.CouponDetails)
                .copy(toggleInWalletFailedEvent = StateEvent.DataEvent.Consumed())
            10 -> (input as CouponDetailsViewModel.CouponDetails)
                .copy(biocideAlertEvent = StateEvent.DataEvent.Consumed())
            // Id 13 replaces the whole product list with the single Maintenance item.
            13 -> (input as CouponDetailsViewModel.CouponDetails)
                .copy(products = listOf(ProductUiModelListItem.Maintenance))
            // Id 14 sets the toggle-in-wallet event to a triggered FAILURE; id 9 marks that same
            // event as consumed.
            14 -> (input as CouponDetailsViewModel.CouponDetails).copy(
                toggleInWalletFailedEvent = StateEvent.DataEvent.Triggered(
                    CouponDetailsViewModel.ToggleInWalletEventFailedResult.FAILURE
                )
            )
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val copy = input as Copy<CouponSearchSettings>
                // Clears all filters of the coupon search
                with(copy) {
                    // Both setters run inside the Copy scope, so they are applied together to the
                    // settings being copied.
                    CouponSearchSettings.redemptionChannels set emptyList()
                    CouponSearchSettings.categoryFilters set emptyList()
                }
                Unit
            }
            // Ids 16 to 18 do nothing and only return Unit.
            16 -> Unit
            17 -> Unit
            18 -> Unit
            19 -> (input as Context).getString(R.string.login_registration_not_possible_title)
            20 -> (input as Context).getString(R.string.login_registration_not_possible_message)
            21 -> {
                // Id 21 swallows a back press during loading and leaves only a debug log.
                Timber.d("Back navigation is suppressed while loading")
                Unit
            }
            22 -> (input as Context).getString(R.string.new_password_invalid_message)
            23 -> (input as Context).getString(R.string.lottery_participation_accept_description_link_participation)
            24 -> (input as Context).getString(R.string.lottery_participation_accept_description_link_privacy)
            25 -> (input as Context).getString(R.string.user_input_dialog_title)
            26 -> (input as Context).getString(R.string.lottery_status_legal_link)
            // A new LottieAnimationView is built for the given Context and starts playing before
            // it is returned.
            27 -> LottieAnimationView(input as Context).apply {
                // The free-coupon sheet's animation, by name: the number it was compiled with is no raw resource here.
                setAnimation(de.ralmetra.app.android.R.raw.free_coupon_sheet)
                // -1 repeats the animation forever
                repeatCount = -1
                playAnimation()
            }
            // Any id without its own branch, such as 5, 6, 11 or 12, reaches the else branch and
            // needs a Context as input.
            28 -> (input as Context).getString(2132018616)
            else -> (input as Context).getString(2132018340)
        }
    }
}
