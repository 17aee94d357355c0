/*
 * No-argument function with three behaviors chosen by variant. Variant 0 clears a captured
 * MutableState by writing null, variant 1 creates a new mutable state holding the captured
 * ScrollTo, and any other variant builds OrderHistoryParcelsFragmentArgs from a captured
 * SavedStateHandle.
 */
package de.ralmetra.app.android.ui.orderhistory;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.SavedStateHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OrderHistoryActionLambda implements Function0 {
    public final int variant;
    public final Object captured;

    public OrderHistoryActionLambda(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((MutableState) this.captured).setValue(null);
                return Unit.INSTANCE;
            case 1:
                // With structural equality, writing a ScrollTo that equals the current value is
                // not treated as a change.
                return SnapshotStateKt.mutableStateOf((ScrollTo) this.captured, SnapshotStateKt.structuralEqualityPolicy());
            default:
                // Builds the parcels screen arguments from the saved state
                SavedStateHandle savedStateHandle = (SavedStateHandle) this.captured;
                OrderHistoryParcelsFragmentArgs orderHistoryParcelsFragmentArgs = new OrderHistoryParcelsFragmentArgs();
                // An absent key and a key stored with null fail with different messages, so the
                // two cases stay distinguishable.
                if (!savedStateHandle.contains("orderId")) {
                    throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
                }
                String orderId = (String) savedStateHandle.get("orderId");
                if (orderId == null) {
                    throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
                }
                // Only orderId is copied into the args, under the same key.
                orderHistoryParcelsFragmentArgs.arguments.put("orderId", orderId);
                return orderHistoryParcelsFragmentArgs;
        }
    }
}
