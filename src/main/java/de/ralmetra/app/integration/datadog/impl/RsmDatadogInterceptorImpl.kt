/*
 * Wraps an OkHttp interceptor that is rebuilt on each sampling update and forwards every request
 * to the latest one. updateSampling must run before the first request, because the lateinit
 * delegate throws until then.
 */
package de.ralmetra.app.integration.datadog.impl

import com.datadog.android.okhttp.DatadogInterceptor
import com.datadog.android.core.sampling.RateBasedSampler
import com.datadog.android.trace.TracingHeaderType
import de.ralmetra.app.integration.datadog.RsmDatadogInterceptor
import okhttp3.Interceptor
import okhttp3.Response

internal class RsmDatadogInterceptorImpl : RsmDatadogInterceptor {
    internal lateinit var interceptor: Interceptor

    override fun updateSampling(sampleRate: Float, firstPartyHosts: List<String>) {
        // Every first-party host gets both the Datadog and the W3C trace context header types;
        // with two hosts, the map has two entries holding the same two-element set.
        val hostsWithHeaders = firstPartyHosts.associateWith {
            setOf(TracingHeaderType.DATADOG, TracingHeaderType.TRACECONTEXT)
        }

        interceptor = DatadogInterceptor.Builder(hostsWithHeaders)
            .setTraceSampler(RateBasedSampler(sampleRate))
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return interceptor.intercept(chain)
    }
}
