/*
 * Turns a Volley request failure into coroutine work. On each error it launches a g$c block in a
 * scope built from the manager's field a, handing it the callback, the error and the manager.
 */
package app.peltedor.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fentavio.peltedor.data.managers.network.c;
import com.fentavio.peltedor.data.managers.network.g$c;
import com.fentavio.peltedor.data.managers.network.g_2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

public final class PeltedorErrorListener implements Response.ErrorListener {

    public final c callback;
    public final g_2 manager;

    public PeltedorErrorListener(g_2 manager, c callback) {
        this.callback = callback;
        this.manager = manager;
    }

    // Hands the failed request over to a coroutine started in the manager's scope.
    @Override
    public void onErrorResponse(VolleyError error) {
        final g_2 manager = this.manager;
        // The listener never calls the callback itself; it only passes it into the coroutine.
        BuildersKt.c(CoroutineScopeKt.a(manager.a), null, null, new g$c(callback, error, manager, null), 3);
    }
}
