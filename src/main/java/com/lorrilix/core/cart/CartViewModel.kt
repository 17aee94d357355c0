/*
 * Derives the cart screen's observable state by pairing repository LiveData through
 * PairTriggerLiveData and mapping each pair. One map turns the primary payment method and the cart
 * evaluation into an InstaPayOption. The other shows the evaluation as loading until site
 * detection finishes. The remaining methods forward cart edits, evaluation and polling control to
 * the cart and site repositories. startRecurringPaymentProcessing needs the evaluation to already
 * be CartEvaluated, so an evaluation must have produced a result before payment can proceed.
 */
package com.lorrilix.core.cart

import androidx.core.util.component1
import androidx.core.util.component2
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.lorrilix.core.cart.evaluation.CartEvaluated
import com.lorrilix.core.cart.evaluation.CartEvaluation
import com.lorrilix.core.cart.evaluation.CartNeedsEvaluation
import com.lorrilix.core.payment.PaymentInitType
import com.lorrilix.core.payment.PaymentRepositoryProvider
import com.lorrilix.core.payment.methods.PaymentMethod
import com.lorrilix.core.site.SiteDetectionState
import com.lorrilix.core.site.SiteRepository
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.core.site.location.DeviceLocationPermissionsRequester
import com.lorrilix.core.support.livedata.PairTriggerLiveData
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.util.ContextProvider

open class CartViewModel : ViewModel() {
    private val siteRepository = SiteRepositoryProvider.repository
    private val cartRepository = CartRepositoryProvider.repository
    private val paymentRepository = PaymentRepositoryProvider.repository

    /**
     * The maps below destructure its values with the androidx.core component1/component2
     * extensions, so each emission is an android.util.Pair of payment method and evaluation.
     */
    private val instaPayOptionTrigger = PairTriggerLiveData(
        PaymentRepositoryProvider.repository.primaryPaymentMethod, cartRepository.cartEvaluation
    )
    /**
     * Read once when the view model is built, while usePACPaymentMethodOnly below is read again on
     * every mapping.
     */
    private val allowInstantPay = LorrilixSettings.from(ContextProvider.context).allowInstaPay

    /**
     * Null unless the evaluation succeeded. The PAC-only setting wins; instant pay needs the
     * setting plus a recurring method; anything else is manual. For example, total 12.5, a
     * recurring card, PAC off and instant allowed give InstaPayOption(12.5, Instant(12.5, card)).
     */
    val instaPayOption: LiveData<InstaPayOption?> =
        instaPayOptionTrigger.map { (recurringPaymentMethod, cartEvaluation) ->
            if (cartEvaluation.status == ResourceStatus.SUCCESS) {
                // A successful evaluation with no value still yields an option, with total 0.0.
                val cartTotal = cartEvaluation.value?.getDiscountedTotal() ?: 0.0
                if (LorrilixSettings.from(ContextProvider.context).usePACPaymentMethodOnly) {
                    return@map InstaPayOption(cartTotal, PaymentInitType.PayAtCashRegister)
                } else if (allowInstantPay && recurringPaymentMethod != null && recurringPaymentMethod.recurring) {
                    return@map InstaPayOption(
                        cartTotal,
                        PaymentInitType.Instant(cartTotal, recurringPaymentMethod)
                    )
                } else {
                    return@map InstaPayOption(cartTotal, PaymentInitType.Manual)
                }
            } else {
                return@map null
            }
        }


    private val cartEvaluationTrigger: PairTriggerLiveData<Resource<CartEvaluation>, SiteDetectionState> =
        PairTriggerLiveData(
            cartRepository.cartEvaluation,
            siteRepository.siteDetectionState
        )

    /**
     * Any state other than WaitingForSiteDetection passes the repository's resource through
     * unchanged; while waiting, a null value stays null.
     */
    val cartEvaluation = cartEvaluationTrigger.map { (cartEvaluation, siteDetectionState) ->
        if (siteDetectionState is SiteDetectionState.WaitingForSiteDetection) {
            // show loading as long as site detection is still running
            cartEvaluation.copy(
                status = ResourceStatus.LOADING,
                // Forcing CartNeedsEvaluation keeps the cart from looking evaluated before the
                // site is known. It is forced on a new evaluation with the same items, because the
                // repository's evaluation is shared and keeps its own state.
                value = cartEvaluation.value?.let { evaluation ->
                    CartEvaluation(CartNeedsEvaluation).apply { evaluationItems.addAll(evaluation.evaluationItems) }
                }
            )
        } else {
            cartEvaluation
        }
    }

    init {
        if (allowInstantPay) {
            paymentRepository.paymentMethods
        }
    }

    /**
     * Does nothing if the provider or its activity is null.
     */
    fun doSiteDetection(activityProvider: SiteRepository.ActivityProvider?) {
        activityProvider?.getActivity()?.let {
            siteRepository.doSiteDetection(DeviceLocationPermissionsRequester(it))
        }
    }

    fun evaluateCart() = cartRepository.evaluateCart()
    fun cancelCartEvaluationPolling() = cartRepository.cancelCartEvaluationPolling()
    fun resumeCartEvaluationPolling() = cartRepository.resumeCartEvaluationPolling()

    fun startRecurringPaymentProcessing(completion: () -> Unit) {
        // This is a plain let, not ?.let, so a null state fails the is-check. Completion runs only
        // for an evaluated cart, and polling is stopped before it.
        cartRepository.cartEvaluation.value?.value?.state.let { cartState ->
            if (cartState is CartEvaluated) {
                cancelCartEvaluationPolling()
                completion()
            }
        }
    }

    /**
     * Only productId, source, scannedCode and the auto-scan flag reach addOrIncrementQuantity;
     * other CartItem fields are not used.
     */
    fun increaseQuantityInCart(cartItem: CartItem, isAutoScan: Boolean) {
        cartRepository.addOrIncrementQuantity(
            cartItem.productId,
            cartItem.source,
            cartItem.scannedCode,
            isAutoScan
        )
    }

    /**
     * This and removeFromCart pass only the productId to the repository.
     */
    fun decreaseQuantityInCart(cartItem: CartItem) {
        cartRepository.removeOrDecrementQuantity(cartItem.productId)
    }

    fun removeFromCart(cartItem: CartItem) {
        cartRepository.remove(cartItem.productId)
    }
}
