package de.ralmetra.app.integration.datadog.impl;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * OkHttp interceptor which passes the request on to the next chain item.
 */
public final class ChainProceedingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Only OkHttp's RealInterceptorChain is accepted; any other Chain implementation makes
        // this cast throw ClassCastException.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        return realChain.proceed(realChain.request());
    }
}
