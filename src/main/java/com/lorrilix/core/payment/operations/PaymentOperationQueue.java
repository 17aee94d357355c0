/*
 * Runs payment operations one at a time in the order they are enqueued. mRunningOperation is set
 * while an operation is in flight, and that operation's completion clears it and starts the next
 * pending one.
 */
package com.lorrilix.core.payment.operations;

import java.util.ArrayList;
import java.util.List;

public class PaymentOperationQueue {

    private PaymentOperation mRunningOperation;
    private List<PaymentOperation> mPaymentOperations = new ArrayList<>();

    private void clearRunningOperation() {
        mRunningOperation = null;
        nextOperation();
    }

    private void nextOperation() {
        if (mPaymentOperations.isEmpty()) {
            return;
        }

        mRunningOperation = mPaymentOperations.get(0);
        mPaymentOperations.remove(0);
        mRunningOperation.execute(() -> clearRunningOperation());
    }

    private void pruneOperationsAfterEnqueueing(PaymentOperation operation) {
        int lastInitOperationIndex = -1;
        // Starting at 0 makes the range check below fail when no cancel is pending.
        int lastCancelIndex = 0;
        for (int i = 0; i < mPaymentOperations.size(); i++) {
            // The index stays -1 when no init is pending, and nothing is then removed.
            if (lastInitOperationIndex == -1 && mPaymentOperations.get(i) instanceof InitOperation) {
                lastInitOperationIndex = i;
            }
            if (mPaymentOperations.get(i) instanceof CancelOperation) {
                lastCancelIndex = i;
            }
        }

        // When a pending init comes before a later cancel, everything from the last cancel back to
        // the first init is dropped. Pending Init A, Cancel B, Init C becomes just Init C once C
        // is enqueued. The running operation is not in the list, so it is never pruned.
        if (lastInitOperationIndex >= 0 && lastInitOperationIndex < lastCancelIndex
                && mPaymentOperations.get(lastInitOperationIndex) != operation) {
            while (lastCancelIndex >= lastInitOperationIndex) {
                mPaymentOperations.remove(lastCancelIndex);
                lastCancelIndex--;
            }
        }
    }

    public void enqueueOperation(PaymentOperation operation) {
        mPaymentOperations.add(operation);
        pruneOperationsAfterEnqueueing(operation);

        if (!isOperationRunning()) {
            nextOperation();
        }
    }

    private boolean isOperationRunning() {
        return mRunningOperation != null;
    }
}
