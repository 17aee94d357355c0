/*
 * Volley success listener that resumes a waiting coroutine continuation with the response cast to
 * a byte array.
 */
package com.fentavio.peltedor.util.font;

import com.android.volley.Response;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ContinuationListener<T> implements Response.Listener {
    public final CancellableContinuationImpl continuation;

    public ContinuationListener(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        // A response that is not a byte[] throws ClassCastException here, and the continuation is
        // not resumed.
        this.continuation.resumeWith((byte[]) obj);
    }
}
