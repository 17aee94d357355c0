/*
 * Supplies RxJava's shared empty Completable, which completes as soon as it is subscribed,
 * wherever a Supplier of a no-op Completable is needed.
 */
package de.ralmetra.app.android.business.shopping;

import io.reactivex.internal.operators.completable.CompletableEmpty;

import java.util.function.Supplier;

public final class EmptyCompletableSupplier implements Supplier {
    @Override
    public final Object get() {
        return CompletableEmpty.INSTANCE;
    }

    public EmptyCompletableSupplier() {
    }
}
