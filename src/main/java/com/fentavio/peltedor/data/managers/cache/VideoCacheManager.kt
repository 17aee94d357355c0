package com.fentavio.peltedor.data.managers.cache

import android.content.Context
import com.fentavio.peltedor.exoplayer2.database.StandaloneDatabaseProvider
import com.fentavio.peltedor.exoplayer2.datasource.upstream.DefaultDataSource
import com.fentavio.peltedor.exoplayer2.datasource.upstream.DefaultHttpDataSource
import com.fentavio.peltedor.exoplayer2.datasource.upstream.FileDataSource
import com.fentavio.peltedor.exoplayer2.datasource.upstream.cache.CacheDataSink
import com.fentavio.peltedor.exoplayer2.datasource.upstream.cache.CacheDataSource
import com.fentavio.peltedor.exoplayer2.datasource.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.fentavio.peltedor.exoplayer2.datasource.upstream.cache.SimpleCache
import java.io.File

internal class VideoCacheManager(
    private val context: Context,
    private val userAgent: String
) {
    /**
     * The factory is built once per manager, on first access.
     */
    val cacheFactory by lazy(CacheFactoryProvider(this))

    private class CacheFactoryProvider(private val manager: VideoCacheManager) : Function0<CacheDataSource.Factory?> {
        override fun invoke(): CacheDataSource.Factory {
            val cache = getOrCreateCache(manager.context)
            val cacheSinkFactory = CacheDataSink.Factory().setCache(cache)
            // Upstream reads go through DefaultDataSource, so non-HTTP URIs are handled too. HTTP
            // requests carry the given user agent.
            val defaultDataSourceFactory = DefaultDataSource.Factory(
                manager.context,
                DefaultHttpDataSource.Factory().setUserAgent(manager.userAgent)
            )

            return CacheDataSource.Factory()
                .setCache(cache)
                .setCacheWriteDataSinkFactory(cacheSinkFactory)
                .setCacheReadDataSourceFactory(FileDataSource.Factory())
                .setUpstreamDataSourceFactory(defaultDataSourceFactory)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        }

    }

    companion object{
        /**
         * Double-checked locking keeps one SimpleCache per process, because SimpleCache permits a
         * single instance per directory.
         */
        @Volatile
        private var sharedCache: SimpleCache? = null

        fun getOrCreateCache(context: Context): SimpleCache {
            return sharedCache ?: synchronized(this) {
                sharedCache ?: SimpleCache(
                    File(context.cacheDir, "stryly_videos"),
                    LeastRecentlyUsedCacheEvictor(),
                    StandaloneDatabaseProvider(context.applicationContext, "exoplayer_internal.db", null, 1)
                ).also { sharedCache = it }
            }
        }
    }

}
