/*
 * Detaches one constraints callback from the static network callback registry and tears the shared
 * registration down once no callbacks remain. On invoke it removes the b_2 entry from
 * SharedNetworkCallback.c while holding the SharedNetworkCallback.b lock. If that leaves the map
 * empty, it logs, unregisters SharedNetworkCallback.a from the ConnectivityManager and resets the
 * static fields f, d and e.
 */
package androidx.work.impl.constraints;

import android.net.ConnectivityManager;

import androidx.work.Logger;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class d implements Function0 {
    public final b_2 a;
    public final ConnectivityManager b;

    public d(b_2 constraintsCallback, ConnectivityManager connectivityManager) {
        this.a = constraintsCallback;
        this.b = connectivityManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        b_2 constraintsCallback = this.a;
        ConnectivityManager connectivityManager = this.b;
        synchronized (SharedNetworkCallback.b) {
            Map callbacks = SharedNetworkCallback.c;
            callbacks.remove(constraintsCallback);
            if (callbacks.isEmpty()) {
                Logger.e().a(WorkConstraintsTrackerKt.a, "NetworkRequestConstraintController unregister shared callback");
                connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.a);
                SharedNetworkCallback.f = false;
                SharedNetworkCallback.d = null;
                SharedNetworkCallback.e = false;
            }
        }
        return Unit.INSTANCE;
    }
}
