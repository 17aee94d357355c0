/*
 * Wraps payment initialisation as a queue operation. It holds the cart items, promotions,
 * validation nonce and site id given at construction and passes them to the payment provider when
 * the queue runs it.
 */
package com.lorrilix.core.payment.operations;

import com.lorrilix.core.cart.CartItem;
import com.lorrilix.core.networking.base.request.PromotionRequest;
import com.lorrilix.core.networking.payment.response.InitPaymentResponse;
import com.lorrilix.core.payment.PaymentProvider;
import com.lorrilix.core.payment.PaymentRepository;
import com.lorrilix.util.resource.Resource;

import java.util.List;

import javax.annotation.Nonnull;

public class InitOperation implements PaymentOperation {

    private PaymentProvider mPaymentProvider;
    private List<CartItem> mCartItems;
    private List<PromotionRequest> mPromotions;
    private String mValidationNonce;
    private String mSiteId;
    private PaymentRepository.InitPaymentCallback mInitPaymentCallback;

    /**
     * Every argument is stored as given and used only once execute runs.
     */
    public InitOperation(PaymentProvider paymentProvider,
                         List<CartItem> cartItems,
                         List<PromotionRequest> promotions,
                         String validationNonce,
                         String siteId,
                         PaymentRepository.InitPaymentCallback initPaymentCallback
    ) {
        mPaymentProvider = paymentProvider;
        mCartItems = cartItems;
        mPromotions = promotions;
        mValidationNonce = validationNonce;
        mSiteId = siteId;
        mInitPaymentCallback = initPaymentCallback;
    }

    @Override
    public void execute(Completion completion) {
        mPaymentProvider.initPayment(mCartItems, mPromotions, mValidationNonce, mSiteId, result -> onInitComplete(completion,
                result));
    }

    private void onInitComplete(Completion completion, @Nonnull Resource<InitPaymentResponse> result) {
        // The caller's callback receives the result, success or failure, before completion is
        // signalled, so it sees the outcome before the queue starts its next operation.
        mInitPaymentCallback.onInitPaymentComplete(result);
        completion.onComplete();
    }
}
