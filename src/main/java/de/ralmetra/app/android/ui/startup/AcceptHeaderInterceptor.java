/*
 * Adds an image Accept header to OkHttp requests that lack one, listing WebP, JPEG and PNG, and
 * GIF too when includeGif was true at construction; requests that already carry Accept go on
 * unchanged.
 */
package de.ralmetra.app.android.ui.startup;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AcceptHeaderInterceptor implements Interceptor {

    public AcceptHeaderInterceptor(boolean includeGif) {
        this.includeGif = includeGif;
    }

    public final boolean includeGif;

    @Override
    public final Response intercept(Chain chain) throws java.io.IOException {
        Interceptor.Chain realChain = chain;
        Request request = realChain.request();
        // A request for which header("Accept") is non-null passes on unchanged; only the others are
        // rebuilt.
        if (request.header("Accept") != null) {
            return realChain.proceed(request);
        }
        Request.Builder builder = request.newBuilder();
        // Example: with includeGif false the value is "image/webp, image/jpeg, image/png".
        builder.header("Accept", "image/webp, image/jpeg, image/png" + (includeGif ? ", image/gif" : ""));
        return realChain.proceed(builder.build());
    }
}
