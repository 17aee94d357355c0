package de.ralmetra.app.feature.peltedor.ui

import android.content.Context
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import de.ralmetra.toolbox.env.RsmEnv
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Sets up EmojiCompat (the stories row renders emoji through it) and tells whether it is ready.
 * EmojiCompat is process-wide, so the readiness is shared by every instance: the one the
 * initializer sets up and the ones the view models observe.
 */
class EmojiCompatHandler @Inject constructor() {

    /** True once EmojiCompat has loaded its emoji metadata. */
    val isInitialised: StateFlow<Boolean> get() = initialised.asStateFlow()

    /**
     * Configures EmojiCompat from the system's downloadable emoji font and loads it on
     * [dispatcher]. Does nothing but report readiness when EmojiCompat is already configured.
     */
    fun init(context: Context, dispatcher: CoroutineDispatcher, env: RsmEnv) {
        if (EmojiCompat.isConfigured()) {
            initialised.value = EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_SUCCEEDED
            return
        }
        val config = DefaultEmojiCompatConfig.create(context)
        if (config == null) {
            Timber.w("No emoji font provider found (%s), emoji fall back to the system font.", env)
            return
        }
        config.setReplaceAll(true)
            .setMetadataLoadStrategy(EmojiCompat.LOAD_STRATEGY_MANUAL)
            .registerInitCallback(object : EmojiCompat.InitCallback() {
                override fun onInitialized() {
                    initialised.value = true
                }

                override fun onFailed(throwable: Throwable?) {
                    Timber.w(throwable, "EmojiCompat failed to load (%s).", env)
                }
            })
        val emojiCompat = EmojiCompat.init(config)
        CoroutineScope(dispatcher).launch { emojiCompat.load() }
    }

    private companion object {
        val initialised = MutableStateFlow(false)
    }
}
