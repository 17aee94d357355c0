package de.ralmetra.app.android.business.util;

public class HttpErrorResult<T> {
    public final Object body;
    public Throwable exception;
    public final boolean isNetworkError;
    public final int statusCode;

    public HttpErrorResult(Throwable th, int i, T t) {
        this.statusCode = i;
        this.body = t;
        this.exception = th;
        this.isNetworkError = ExceptionUtils.isNetworkException(th);
    }

    /**
     * exception is still null here, so isNetworkError is always false for results built this way.
     */
    public HttpErrorResult(int i, T t) {
        this.statusCode = i;
        this.body = t;
        this.isNetworkError = ExceptionUtils.isNetworkException(this.exception);
    }
}
