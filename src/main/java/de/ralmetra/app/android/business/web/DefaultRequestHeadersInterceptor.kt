/*
 * Sets the platform and version headers once, at construction. The token and the language are
 * stored as lambdas instead of values taken at construction, so a later token or locale change can
 * still reach the headers.
 */
package de.ralmetra.app.android.business.web

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import de.ralmetra.app.android.ui.system.World
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The headers every request of the app's own services carries.
 */
@Singleton
open class DefaultRequestHeadersInterceptor @Inject constructor(
    @ApplicationContext context: Context,
    world: World,
    sharedPreferences: SharedPreferences
) : RequestHeadersInterceptor() {

    init {
        setHeader("Platform", "Android")
        setHeader("Platform-Version", Build.VERSION.RELEASE ?: "")
        // A failing package lookup gives an empty App-Version instead of an exception.
        setHeader(
            "App-Version",
            runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: ""
        )
        headers["Firebase-Token"] = { sharedPreferences.getString("fcm_token_key", null) ?: "" }
        headers["Accept-Language"] = { world.localeTag() }
    }
}
