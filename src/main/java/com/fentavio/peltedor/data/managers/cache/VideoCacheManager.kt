/*
 * Supplies a CacheDataSource.Factory for video playback. Reads go to an LRU disk cache, misses are
 * fetched through a DefaultDataSource whose HTTP requests carry the given user agent, and fetched
 * bytes are written back to the cache. The factory is built once per manager on first access. The
 * SimpleCache is shared by all managers in the process, because ExoPlayer allows only one
 * SimpleCache instance per cache folder at a time.
 */
package com.fentavio.peltedor.data.managers.cache

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

internal class VideoCacheManager(
    private val context: Context,
    private val userAgent: String
) {
    val cacheFactory by lazy(CacheFactoryProvider(this))

    /**
     * Used as the lazy initializer, so opening the cache is put off until cacheFactory is first
     * read.
     */
    private class CacheFactoryProvider(private val manager: VideoCacheManager) : Function0<CacheDataSource.Factory?> {
        override fun invoke(): CacheDataSource.Factory {
            val cache = getOrCreateCache(manager.context)
            val cacheSinkFactory = CacheDataSink.Factory().setCache(cache)
            // DefaultDataSource serves local URIs such as files and content URIs itself and sends
            // http(s) requests to the wrapped HTTP factory.
            val defaultDataSourceFactory = DefaultDataSource.Factory(
                manager.context,
                DefaultHttpDataSource.Factory().setUserAgent(manager.userAgent)
            )

            // FLAG_IGNORE_CACHE_ON_ERROR makes a cache read failure fall through to the upstream
            // source instead of failing playback.
            return CacheDataSource.Factory()
                .setCache(cache)
                .setCacheWriteDataSinkFactory(cacheSinkFactory)
                .setCacheReadDataSourceFactory(FileDataSource.Factory())
                .setUpstreamDataSourceFactory(defaultDataSourceFactory)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        }

    }

    /**
     * 100 * 1024 * 1024 gives 104,857,600 bytes.
     */
    companion object{
        /** Least recently used videos are evicted once the cache passes this size. */
        private const val MAX_CACHE_BYTES = 100L * 1024 * 1024

        /**
         * Volatile lets the unlocked first read in getOrCreateCache see a fully published
         * instance.
         */
        @Volatile
        private var sharedCache: SimpleCache? = null

        fun getOrCreateCache(context: Context): SimpleCache {
            return sharedCache ?: synchronized(this) {
                // The second check under the lock stops two threads that both saw null from
                // creating two caches on the same folder.
                sharedCache ?: SimpleCache(
                    File(context.cacheDir, "stryly_videos"),
                    LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES),
                    // The provider's own database is "exoplayer_internal.db", version 1.
                    StandaloneDatabaseProvider(context.applicationContext)
                ).also { sharedCache = it }
            }
        }
    }

}
