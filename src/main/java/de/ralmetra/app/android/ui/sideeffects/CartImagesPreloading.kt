/*
 * Preloads cart payment method images into Coil's singleton image loader while the cart counter is
 * above zero. init starts one coroutine in the injected application scope. That coroutine combines
 * two deduplicated flows: a non-empty flag derived from the cart counter, and the distinct image
 * URLs from the family-and-friends state. On each combined emission with the flag set, every URL
 * gets resize parameters for a quarter of the screen width and is enqueued. Each call to init
 * starts another such collector.
 */
package de.ralmetra.app.android.ui.sideeffects

import dagger.hilt.android.qualifiers.ApplicationContext
import de.ralmetra.toolbox.di.ApplicationScope
import javax.inject.Inject
import android.content.Context
import arrow.core.getOrElse
import coil3.SingletonImageLoader
import coil3.size.Dimension
import coil3.size.Size
import de.ralmetra.app.android.ui.shared.enqueueDiscard
import de.ralmetra.app.business.repository.CartRepository
import de.ralmetra.app.core.remoteconfig.RemoteConfig
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import de.ralmetra.designsystem.core.atom.withResizeParameters
import de.ralmetra.toolbox.android.content.displayMetrics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class CartImagesPreloading @Inject constructor(
    @ApplicationScope private val scope: CoroutineScope,
    @ApplicationContext private val context: Context,
    private val cartRepository: CartRepository,
    private val familyAndFriendsRepository: RsmFamilyAndFriendsRepository,
) {
    fun init() {
        // Logs any exception thrown by the preloading coroutine.
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(
                throwable,
                "Unexpected error while preloading cart payment method images."
            )
        }

        scope.launch(context = errorHandler) {
            // Images are preloaded at a quarter of the screen width.
            val imageSize = context.displayMetrics().widthPixels / 4

            // A failed counter result counts as 0, which turns preloading off. Counts such as 2
            // then 3 both map to true, so the repeat is dropped.
            val isCartPositionNotEmpty = cartRepository.cartCounterFlow
                .map { result -> result.getOrElse { 0 } > 0 }
                .distinctUntilChanged()

            val imageUris = familyAndFriendsRepository.state.map {
                it.cartPaymentMethods.map(RemoteConfig.PaymentMethod::imageUrl).distinct()
            }.distinctUntilChanged()

            // Emits only after both flows have emitted once, then again on every change of either;
            // a false flag skips all work.
            isCartPositionNotEmpty.combine(imageUris) { enabled, images ->
                if (enabled) {
                    val coil = SingletonImageLoader.get(context)
                    Timber.d("Preloading %d cart payment method images.", images.size)
                    images.forEach { url ->
                        val updatedUri = url.withResizeParameters(imageSize)

                        // Width is fixed at imageSize, and height stays undefined.
                        val imageSizeUseCase = Size(Dimension(imageSize), Dimension.Undefined)
                        coil.enqueueDiscard(
                            context = context,
                            uri = updatedUri,
                            size = imageSizeUseCase,
                        )
                    }
                }
            }.collect()
        }
    }

    companion object
}
