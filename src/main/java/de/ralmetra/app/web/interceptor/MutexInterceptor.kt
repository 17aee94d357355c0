package de.ralmetra.app.web.interceptor

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Runs requests for the same method and URL one at a time, so a second identical request waits
 * for the first one's answer (and the HTTP cache it fills) instead of racing it.
 */
object MutexInterceptor : Interceptor {

    private val locks = ConcurrentHashMap<String, ReentrantLock>()

    @JvmStatic
    fun createMutex(@Suppress("UNUSED_PARAMETER") key: String) = ReentrantLock()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val lock = locks.computeIfAbsent("${request.method} ${request.url}", ::createMutex)
        return lock.withLock { chain.proceed(request) }
    }
}
