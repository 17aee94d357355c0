/*
 * Adapts a Deferred for CallbackToFutureAdapter: attaching the completer passes it, with the
 * Deferred, into a CoroutineAdapterKt callback given to the job's w method.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.JobSupport;

public final class a_2 implements CallbackToFutureAdapter.Resolver {

    public final Deferred a;

    public a_2(Deferred deferred) {
        this.a = deferred;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ((JobSupport) this.a).w(new CoroutineAdapterKt$asListenableFuture$1$1(completer, this.a));
        // The returned string only labels the future in its debug output.
        return "Deferred.asListenableFuture";
    }
}
