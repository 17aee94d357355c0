/*
 * Reports a failure to a callback as a Runnable, passing the stored throwable unchanged together
 * with the ExecutorCallbackCall read from the first constructor argument's b field, not that
 * argument itself.
 */
package retrofit2;

public final class b_2 implements Runnable {

    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 a;

    public final Callback b;

    public final Throwable c;

    public b_2(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback, Throwable throwable) {
        this.a = call;
        this.b = callback;
        this.c = throwable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Throwable th = this.c;
        DefaultCallAdapterFactory.ExecutorCallbackCall executorCallbackCall = this.a.b;
        this.b.onFailure(executorCallbackCall, th);
    }
}
