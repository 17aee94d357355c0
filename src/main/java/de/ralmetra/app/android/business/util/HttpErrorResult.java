/*
 * Holds an HTTP error's status code, parsed body and cause, and derives isNetworkError from the
 * cause at construction time.
 */
package de.ralmetra.app.android.business.util;

public class HttpErrorResult<T> {
    public final Object body;
    public Throwable exception;
    public final boolean isNetworkError;
    public final int statusCode;

    public HttpErrorResult(Throwable exception, int statusCode, T body) {
        this.statusCode = statusCode;
        this.body = body;
        this.exception = exception;
        this.isNetworkError = ExceptionUtils.isNetworkException(exception);
    }

    public HttpErrorResult(int statusCode, T body) {
        this.statusCode = statusCode;
        this.body = body;
        // exception is still null at this point, so isNetworkError is always false for results
        // built without a throwable.
        this.isNetworkError = ExceptionUtils.isNetworkException(this.exception);
    }
}
