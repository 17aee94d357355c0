/*
 * Runs at app startup: obtains its dependencies from Hilt through InitializerEntryPoint, then
 * starts EmojiCompatHandler with the context, I/O dispatcher and environment.
 */
package de.ralmetra.app.feature.peltedor.ui.initializer

import android.content.Context
import androidx.startup.Initializer
import de.ralmetra.toolbox.di.IoDispatcher
import de.ralmetra.app.feature.peltedor.ui.EmojiCompatHandler
import de.ralmetra.toolbox.env.RsmEnv
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class PeltedorIntializer : Initializer<Unit> {

    @Inject
    lateinit var env: RsmEnv

    // The font metadata is loaded on it (EmojiCompatHandler.init): the I/O dispatcher.
    @Inject
    @IoDispatcher
    lateinit var dispatcher: CoroutineDispatcher

    @Inject
    lateinit var emojiCompatHandler: EmojiCompatHandler

    override fun create(context: Context) {
        // Must come first: the lateinit fields stay unset until inject, and reading them earlier
        // throws.
        InitializerEntryPoint.getEntryPoint(context).inject(this)

        emojiCompatHandler.init(context, dispatcher, env)
    }

    /**
     * No other initializer must run first.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()
}
