package de.syritia.blaetterkatalog.android.codebase.app.util;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/** The OkHttp clients of the viewer: a plain one and ones with a disk cache per user. */
public final class OkHttpUtil {

    private static final long CACHE_SIZE = 20L * 1024L * 1024L;
    private static final long TIMEOUT_SECONDS = 30L;

    private OkHttpUtil() {
    }

    /** A client without cache. */
    public static OkHttpClient createDefaultClient() {
        return baseBuilder().build();
    }

    /** A client whose responses are cached under the app's cache folder, in a folder of the given name. */
    public static OkHttpClient createCachedClient(Context context, String cacheName) {
        OkHttpClient.Builder builder = baseBuilder();
        if (context != null) {
            builder.cache(new Cache(new File(context.getCacheDir(), "okhttp_" + cacheName), CACHE_SIZE));
        }
        return builder.build();
    }

    private static OkHttpClient.Builder baseBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }
}
