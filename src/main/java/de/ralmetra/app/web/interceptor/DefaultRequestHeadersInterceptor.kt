/*
 * Adds a fixed set of headers to each request passing through this OkHttp interceptor. Each header
 * is a function of the value the request already has. The init block registers the functions in a
 * map guarded by synchronized blocks. Each call to intercept takes a snapshot of that map, runs
 * every function and writes the non-null results into a rebuilt request. A coroutine in the
 * application scope keeps the stored ad id in the shared preferences in step with GoogleAdId,
 * which the preference lookups then read.
 */
package de.ralmetra.app.web.interceptor

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import de.ralmetra.toolbox.di.ApplicationScope
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import dagger.Lazy
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.business.util.IsAppetize
import de.ralmetra.app.core.adId.GoogleAdId
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the headers every request of the app's own services carries. Each header's value is
 * worked out per request from the value the request already has for it ("" when none); a null
 * result leaves the request's header as it is.
 */
class DefaultRequestHeadersInterceptor @Inject constructor(
    @ApplicationContext context: Context,
    @ApplicationScope applicationScope: CoroutineScope,
    world: World,
    googleAdId: Lazy<GoogleAdId>,
    sharedPreferences: SharedPreferences,
    @Suppress("UNUSED_PARAMETER") isAppetize: IsAppetize,
) : RequestHeadersInterceptor {

    /**
     * Insertion order is the order headers are applied; setting an existing key again replaces its
     * function but keeps its original position.
     */
    private val headers = LinkedHashMap<String, (old: String) -> String?>()

    init {
        setFunction("Platform", BoundArgumentFunction("Android", 0))
        setHeader("Platform-Version") { resolveHeaderName(it) }
        setFunction("App-Version", WorldLookupFunction(world, 0))
        setFunction("Build-Number", BoundArgumentFunction(context, 1))
        setFunction("User-Agent", WorldLookupFunction(world, 1))
        setFunction("Accept-Language", WorldLookupFunction(world, 2))
        setFunction("Android-Id", ContextPreferenceFunction(context, sharedPreferences, 0))
        setFunction("Reuse-Identifier", ContextPreferenceFunction(context, sharedPreferences, 1))
        setHeader("Build-Serial") { resolveHeader(it) }
        setFunction("Firebase-Token", PreferenceLookupFunction(sharedPreferences, 0))
        setFunction("Google-Ad-Id", PreferenceLookupFunction(sharedPreferences, 1))
        // The function runs inside intercept, so every request gets a fresh UUID, including
        // retries that pass through again.
        setHeader("x-correlation-id") { resolveHeaderValue(it) }

        // The ad id is asked for only here, once the interceptor exists; a hidden id is removed.
        applicationScope.launch {
            // Collects for as long as applicationScope lives. Exposable stores the id and Hidden
            // deletes it. Pending keeps whatever was stored before, so an id from an earlier run
            // stays until a Hidden arrives.
            googleAdId.get().observeInfo().collect { info ->
                when (info) {
                    is GoogleAdId.Info.Exposable ->
                        sharedPreferences.edit().putString(KEY_GOOGLE_AD_ID, info.id).apply()
                    GoogleAdId.Info.Hidden ->
                        sharedPreferences.edit().remove(KEY_GOOGLE_AD_ID).apply()
                    GoogleAdId.Info.Pending -> Unit
                }
            }
        }
    }

    /**
     * The cast is unchecked and erased, so nothing is checked here. An object that is not a
     * (String) -> String? only fails when intercept invokes it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun setFunction(key: String, function: Any) =
        setHeader(key, function as (String) -> String?)

    override fun setHeader(key: String, value: (old: String) -> String?) {
        // OkHttp may call intercept on several threads while other code sets or removes headers,
        // so every access to the map holds its lock.
        synchronized(headers) { headers[key] = value }
    }

    override fun removeHeader(key: String) {
        synchronized(headers) { headers.remove(key) }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // The map is copied under the lock and the functions run outside it, so slow lookups such
        // as the package manager do not block setHeader. A missing header reaches its function as
        // "". A non-null result replaces every existing value of that header.
        synchronized(headers) { headers.toList() }.forEach { (key, value) ->
            value(request.header(key) ?: "")?.let { builder.header(key, it) }
        }
        return chain.proceed(builder.build())
    }

    companion object {
        private const val KEY_FCM_TOKEN = "fcm_token_key"
        private const val KEY_GOOGLE_AD_ID = "gaid_key"
        private const val KEY_REUSE_IDENTIFIER = "reuse_identifier_key"

        // A fixed value: the request's own one is replaced.
        @JvmStatic
        fun returnFirst(value: String, @Suppress("UNUSED_PARAMETER") old: String): String = value

        /**
         * A null serial becomes "", and a non-null "" still sets the header, as an empty value.
         */
        @JvmStatic
        fun resolveHeader(@Suppress("UNUSED_PARAMETER") old: String): String = Build.SERIAL ?: ""

        @JvmStatic
        fun resolveHeaderName(@Suppress("UNUSED_PARAMETER") old: String): String = Build.VERSION.RELEASE ?: ""

        // A new id for every request.
        @JvmStatic
        fun resolveHeaderValue(@Suppress("UNUSED_PARAMETER") old: String): String = UUID.randomUUID().toString()

        @JvmStatic
        fun appVersion(world: World, @Suppress("UNUSED_PARAMETER") old: String?): String = world.app.appVersionName

        @JvmStatic
        fun worldInfoHeader(world: World, @Suppress("UNUSED_PARAMETER") old: String?): String = world.app.userAgent

        @JvmStatic
        fun worldDetailHeader(world: World, @Suppress("UNUSED_PARAMETER") old: String?): String = world.localeTag()

        /**
         * Any exception from the package lookup yields null, which leaves the request's
         * Build-Number as it was.
         */
        @JvmStatic
        fun contextHeader(context: Context, @Suppress("UNUSED_PARAMETER") old: String?): String? =
            runCatching {
                val info = context.packageManager.getPackageInfo(context.packageName, 0)
                // longVersionCode exists from API 28; older devices fall back to the int
                // versionCode.
                if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toString()
                else @Suppress("DEPRECATION") info.versionCode.toString()
            }.getOrNull()

        /**
         * A null ANDROID_ID leaves the header untouched rather than sending an empty one.
         */
        @SuppressLint("HardwareIds")
        @JvmStatic
        fun buildIdentifier(
            context: Context,
            @Suppress("UNUSED_PARAMETER") preferences: SharedPreferences,
            @Suppress("UNUSED_PARAMETER") old: String?,
        ): String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        // One random id per installation, made on first use and kept in the preferences.
        @JvmStatic
        fun storedIdentifier(
            @Suppress("UNUSED_PARAMETER") context: Context,
            preferences: SharedPreferences,
            @Suppress("UNUSED_PARAMETER") old: String?,
        ): String = synchronized(this) {
            // The lock on the companion makes two first calls at once agree on one id. apply
            // updates the in-memory preferences at once, so the next read sees it before the disk
            // write ends.
            preferences.getString(KEY_REUSE_IDENTIFIER, null)
                ?: UUID.randomUUID().toString().also {
                    preferences.edit().putString(KEY_REUSE_IDENTIFIER, it).apply()
                }
        }

        // Left out of the request while no push token is stored.
        @JvmStatic
        fun fcmToken(preferences: SharedPreferences, @Suppress("UNUSED_PARAMETER") old: String?): String? =
            preferences.getString(KEY_FCM_TOKEN, null)

        // Left out of the request while no ad id is stored.
        @JvmStatic
        fun storedPreferenceHeader(preferences: SharedPreferences, @Suppress("UNUSED_PARAMETER") old: String?): String? =
            preferences.getString(KEY_GOOGLE_AD_ID, null)
    }
}
