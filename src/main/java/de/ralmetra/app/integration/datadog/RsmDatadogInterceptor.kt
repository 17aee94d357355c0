/*
 * OkHttp interceptor whose sample rate and tags can be updated later.
 */
package de.ralmetra.app.integration.datadog

import okhttp3.Interceptor

interface RsmDatadogInterceptor : Interceptor {

    fun updateSampling(sampleRate: Float, tags: List<String>)
}
