/*
 * Handles clicks for two promotion views, chosen by kind. Kind 0 comes from an image gallery row:
 * it first gives the row position to the adapter's image listener, then opens the fullscreen
 * gallery with every adapter item, starting at that position. Any other kind treats data as a
 * ProductSlider and reports a show-all click to tracking before calling its listener.
 */
package de.ralmetra.app.android.ui.promotion

import android.view.View
import androidx.navigation.Navigation
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.ui.promotion.zoom.FullscreenGalleryFragment
import de.ralmetra.app.android.ui.shared.RemoteImageModel
import de.ralmetra.app.android.ui.shared.view.ListItemWrapper

class PromotionClickListener(
    private val data: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val holder = data as ImageGalleryAdapter.ImageViewHolder
            val adapter = holder.bindingAdapter as ImageGalleryAdapter
            val position = holder.bindingAdapterPosition
            adapter.onImageClickListener?.invoke(position)

            // An item whose image is null still yields an Image with null fields instead of being
            // dropped, so gallery indices keep matching adapter positions for setInitialIndex.
            val images = adapter.items.map { wrapper ->
                val remoteImage: RemoteImageModel? = (wrapper as ListItemWrapper<RemoteImageModel>).item
                FullscreenGalleryFragment.Image(remoteImage?.imageUrl, remoteImage?.altText, remoteImage?.note)
            }
            val gallery = MainNavDirections.ToFullscreenGallery(images.toTypedArray())
                .setInitialIndex(holder.bindingAdapterPosition)
            Navigation.findNavController(holder.itemView).navigate(gallery)
            }
            else -> {
                val sliderAdapter=data as ProductSlider
                sliderAdapter.trackingBehaviour?.onShowAllClicked()
                sliderAdapter.showAllListener?.onClick(v)
            }
        }
    }
}
