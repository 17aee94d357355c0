/*
 * Clears Lottie's composition cache on the injected application-scoped coroutine scope, using the
 * application context, without blocking the caller.
 */
package de.ralmetra.app.android.ui.lottery

import dagger.hilt.android.qualifiers.ApplicationContext
import de.ralmetra.toolbox.di.ApplicationScope
import javax.inject.Inject
import android.content.Context
import com.airbnb.lottie.LottieCompositionFactory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class ClearLottieCache @Inject constructor(
        @ApplicationScope val scope: CoroutineScope,
        @ApplicationContext val context: Context
    ){
    /**
     * Returns as soon as the coroutine is launched, so callers cannot assume the cache is already
     * empty.
     */
    fun clearCache() {
            // The attached handler logs any exception it receives, and the name labels this
            // coroutine.
            scope.launch(
                CoroutineExceptionHandler { _, throwable ->
                    Timber.e(
                        throwable,
                        "Error while trying to clear Lottie cache."
                    )
                } + CoroutineName("LottieCacheClearCoroutine")
            ) {
                LottieCompositionFactory.clearCache(context)
                // Logged only when clearCache returns without throwing.
                Timber.d("Lottie cache cleared.")
            }
        }
    }
