package com.lorrilix.core.payment.operations;

import javax.annotation.Nonnull;

/**
 * One step of the payment flow that {@link PaymentOperationQueue} runs; it calls the completion
 * when it is done so the queue can start the next one.
 */
public interface PaymentOperation {

    void execute(@Nonnull Completion completion);

    interface Completion {
        void onComplete();
    }
}
