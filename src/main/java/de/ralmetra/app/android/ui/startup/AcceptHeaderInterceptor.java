package de.ralmetra.app.android.ui.startup;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class AcceptHeaderInterceptor implements Interceptor {

    public AcceptHeaderInterceptor(boolean includeGif) {
        this.includeGif = includeGif;
    }

    public final boolean includeGif;

    @Override
    public final Response intercept(Chain chain) {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.e;
        // A request for which a("Accept") is non-null passes on unchanged; only the others are
        // rebuilt.
        if (request.a("Accept") != null) {
            return realChain.a(request);
        }
        Request.Builder builder = request.b();
        // With includeGif the value is "image/webp, image/jpeg, image/png, image/gif"; without it
        // the list ends at image/png.
        builder.a("Accept", "image/webp, image/jpeg, image/png" + (includeGif ? ", image/gif" : ""));
        return realChain.a(new Request(builder));
    }
}
