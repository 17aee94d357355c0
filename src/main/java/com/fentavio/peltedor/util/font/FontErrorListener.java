package com.fentavio.peltedor.util.font;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Error side of a font download: the waiting coroutine resumes with no bytes, so the caller keeps
 * its default typeface.
 */
public final class FontErrorListener implements Response.ErrorListener {
    public final CancellableContinuationImpl continuation;

    public FontErrorListener(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        this.continuation.resumeWith(null);
    }
}
