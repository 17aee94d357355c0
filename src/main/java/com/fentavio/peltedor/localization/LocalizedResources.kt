/*
 * Resolves string resources in a language chosen at runtime. setLanguageCode lower-cases the code
 * and stores a copy of the context's configuration with that locale. getString then reads strings
 * through a context built from that copy, and uses the context's own resources until a code has
 * been set.
 */
package com.fentavio.peltedor.localization

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

internal class LocalizedResources(private val context: Context) {

    private var languageCode: String? = null
    private var configuration: Configuration? = null

    internal fun setLanguageCode(languageCode: String?) {
        // A null code returns early, so any earlier language stays in effect.
        languageCode ?: return
        this.languageCode = languageCode.lowercase(Locale.ROOT)

        val newConfiguration = Configuration(context.resources.configuration)
        this.languageCode?.let { newConfiguration.setLocale(Locale(it)) }
        this.configuration = newConfiguration
    }

    internal fun getString(res: Int, vararg formatArgs: Any?): String =
        configuration?.let { config ->
            context.createConfigurationContext(config).resources.getString(res, *formatArgs)
        } ?: context.resources.getString(res, *formatArgs)

    /** The string [res] in the set language, without format arguments. */
    internal fun getStringFor(res: Int): String = getString(res)
}
