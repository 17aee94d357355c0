package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.promotion.zoom.FullscreenGalleryFragment
import de.ralmetra.app.android.MainNavDirections
import androidx.navigation.findNavController
import de.ralmetra.app.android.databinding.ProductDetailsImageGalleryViewBinding
import de.ralmetra.app.android.ui.promotion.ImageGalleryAdapter
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import de.ralmetra.tracking.Tracking

/**
 * Connects the image gallery and its previous and next buttons to the given callbacks, and
 * forwards each new position to onPositionChanged.
 */
class ProductDetailsGalleryView(
    internal val binding: ProductDetailsImageGalleryViewBinding,
    private val onPreviousClick: () -> Unit,
    private val onNextClick: () -> Unit,
    private val positionListener: ProductViewInitializer<*>,
    internal val onPositionChanged: (Int) -> Unit,
    internal val tracking: Tracking,
    internal val imageLoader: ImageLoaderWithCoil
) {
    init {
        with(binding.gallery) {
            adapter = ImageGalleryAdapter(
                imageLoader = imageLoader,
            )
            // Throttled so that rapid taps do not fire several page changes in a row.
            binding.previousButton.setThrottledClickListener {
                onPreviousClick()
            }
            binding.nextButton.setThrottledClickListener {
                onNextClick()
            }

            onPositionChangedListener = { position: Int, _: Boolean -> onPositionChanged(position) }
        }
    }

    /**
     * The data-sheet button shows while a text tagged as the data sheet exists; the position
     * listener (ProductViewInitializer 2) answers that.
     */
    fun isDataSheetVisible(): Boolean = positionListener.invoke() as Boolean

    /** Opens the product's images full screen at the tapped one. */
    fun openFullscreenGallery(model: ProductDetailsModel, position: Int) {
        val images = model.images.map { FullscreenGalleryFragment.Image(it.imageUrl, it.altText, it.note) }
        binding.root.findNavController().navigateSafely(
            MainNavDirections.ToFullscreenGallery(images.toTypedArray()).setInitialIndex(position)
        )
    }

    /** The energy label opens the energy efficiency text (onNextClick is the EEG callback). */
    fun onEnergyLabelClicked(@Suppress("UNUSED_PARAMETER") model: ProductDetailsModel) = onNextClick()
}
