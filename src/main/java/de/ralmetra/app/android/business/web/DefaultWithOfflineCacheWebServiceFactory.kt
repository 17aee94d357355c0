package de.ralmetra.app.android.business.web

import android.content.Context
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import de.ralmetra.app.android.ui.system.World
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Cache

/**
 * Like [DefaultWebServiceFactory], with a disk cache that [OfflineCacheInterceptor] serves from
 * while offline.
 */
@Singleton
class DefaultWithOfflineCacheWebServiceFactory @Inject constructor(
    @ApplicationContext context: Context,
    world: World,
    gson: Gson,
    headersInterceptor: DefaultRequestHeadersInterceptor,
    errorInterceptor: ErrorHandlingRequestInterceptor
) : AbstractWebServiceFactory(
    gson,
    DEFAULT_BASE_URL,
    listOf(headersInterceptor, OfflineCacheInterceptor(world), errorInterceptor),
    Cache(File(context.cacheDir, "offline_cache"), OFFLINE_CACHE_SIZE)
)
