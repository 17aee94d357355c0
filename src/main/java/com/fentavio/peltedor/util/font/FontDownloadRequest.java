/*
 * Volley request that fetches raw bytes and hands them to a suspended coroutine.
 * parseNetworkResponse keeps the body untouched and attaches the parsed cache headers. Volley then
 * calls deliverResponse, which resumes the continuation held by the listener. Failures go to the
 * error listener passed to the constructor.
 */
package com.fentavio.peltedor.util.font;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

public final class FontDownloadRequest extends Request<byte[]> {

    public final ContinuationListener<byte[]> continuation;

    public FontDownloadRequest(String url, ContinuationListener<byte[]> continuation, FontErrorListener errorListener) {
        // Method 0 is Volley's GET.
        super(0, url, errorListener);
        this.continuation = continuation;
    }

    @Override // com.android.volley.Request
    public final void deliverResponse(byte[] bArr) {
        ContinuationListener<byte[]> continuationListener = this.continuation;
        // With no listener the bytes are dropped and no continuation is resumed.
        if (continuationListener == null) {
            return;
        }
        continuationListener.continuation.resumeWith(bArr);
    }

    @Override // com.android.volley.Request
    public final String getBodyContentType() {
        return "application/octet-stream";
    }

    @Override // com.android.volley.Request
    public final Response<byte[]> parseNetworkResponse(NetworkResponse networkResponse) {
        byte[] bArr = networkResponse.data;
        return Response.success(bArr, HttpHeaderParser.parseCacheHeaders(networkResponse));
    }
}
