/*
 * Wraps a payment cancellation as an operation for the payment queue.
 */
package com.lorrilix.core.payment.operations;

import com.lorrilix.core.payment.PaymentProvider;
import com.lorrilix.util.resource.Resource;

import javax.annotation.Nonnull;

public class CancelOperation implements PaymentOperation {

    private PaymentProvider mPaymentProvider;

    public CancelOperation(@Nonnull PaymentProvider paymentProvider) {
        mPaymentProvider = paymentProvider;
    }

    @Override
    public void execute(@Nonnull Completion completion) {
        // The cancel result is ignored, so completion is signalled whether the cancel succeeded or
        // failed, letting the queue move on either way.
        mPaymentProvider.cancelPayment(result -> onCancelComplete(completion, result));
    }

    private static void onCancelComplete(Completion completion, Resource<okhttp3.ResponseBody> result) {
        completion.onComplete();
    }
}
