/*
 * Delivers a finished response to a callback as a Runnable, passing the ExecutorCallbackCall held
 * by the constructor's first argument rather than that argument itself. If m() on that call's b
 * field returns true, the callback gets onFailure with an IOException whose message is Canceled,
 * and the stored response is not delivered.
 */
package retrofit2;

import java.io.IOException;

public final class a_2 implements Runnable {

    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 a;

    public final Callback b;

    public final Response c;

    public a_2(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback, Response response) {
        this.a = call;
        this.b = callback;
        this.c = response;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DefaultCallAdapterFactory.ExecutorCallbackCall executorCallbackCall = this.a.b;
        // Checked when run executes, not when the runnable was built.
        boolean canceled = executorCallbackCall.b.m();
        Callback callback = this.b;
        if (canceled) {
            callback.onFailure(executorCallbackCall, new IOException("Canceled"));
        } else {
            callback.onResponse(executorCallbackCall, this.c);
        }
    }
}
