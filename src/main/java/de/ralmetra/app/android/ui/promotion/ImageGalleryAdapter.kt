/*
 * Binds remote images, each wrapped in a ListItemWrapper, to rows holding a ZoomImageView and a
 * note text. createViewHolder inflates the row layout and hands its image and note views to
 * ImageViewHolder. bind loads the image by URL through the Coil-based loader, fills the note, and
 * wires a tap to onImageClickListener with the row's position. onAttachedToRecyclerView keeps the
 * hosting list in recyclerView for code that reaches the adapter from a holder.
 */
package de.ralmetra.app.android.ui.promotion

import de.ralmetra.app.android.ui.shared.view.ListItem
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.PromotionImageViewHolderBinding
import de.ralmetra.app.android.ui.product.ProductDetailsGalleryCallback
import de.ralmetra.app.android.ui.shared.RemoteImageModel
import de.ralmetra.app.android.ui.shared.bindText
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.shared.view.ListItemWrapper
import de.ralmetra.toolbox.android.view.setThrottledClickListener

@Deprecated("remove usages")
class ImageGalleryAdapter(
    private val imageLoader: ImageLoaderWithCoil
) : GenericAdapter<ListItemWrapper<RemoteImageModel>>(0) {

    private var clickListener: ProductDetailsGalleryCallback? = null

    /**
     * Runs with the tapped image's position (the product details open the fullscreen gallery there).
     */
    var onImageClickListener: ((Int) -> Unit)? = null
    /**
     * Null until onAttachedToRecyclerView first runs; within this class it is set only there.
     */
    @JvmField
    internal var recyclerView: RecyclerView? = null

    /**
     * viewType is ignored, so every row uses the same layout and holder.
     */
    override fun createViewHolder(
        viewType: Int,
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): GenericViewHolder<ListItemWrapper<RemoteImageModel>> {
        // attachToParent is false because the RecyclerView adds the row view itself.
        val binding =
            PromotionImageViewHolderBinding.inflate(layoutInflater, parent, false)
        return ImageViewHolder(binding.image, binding.note, binding)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    interface Callback

    /**
     * Inner, so each holder reads the adapter's imageLoader and its current onImageClickListener.
     */
    inner class ImageViewHolder(
        private val zoomImage: ZoomImageView,
        private val noteView: TextView,
        binding: ViewBinding
    ) : GenericViewHolder<ListItemWrapper<RemoteImageModel>>(binding) {

        /** The adapter that holds this row (CallbackAdapter reaches its list through it). */
        @JvmField
        val adapter: ImageGalleryAdapter = this@ImageGalleryAdapter

        /**
         * Only ListItemWrapper is checked at runtime because the type argument is erased; any
         * other ListItem throws ClassCastException.
         */
        override fun bind(item: ListItem) { item as ListItemWrapper<RemoteImageModel>
            val itemModel = item.item

            when {
                !TextUtils.isEmpty(itemModel?.imageUrl) -> {
                    // The dimension is truncated to whole pixels, e.g. 120.7 becomes 120, and is
                    // used for both width and height of the request.
                    val imageSize = itemView
                        .context
                        .resources
                        .getDimension(R.dimen.grid_view_detail_perk_list_item_detail)
                        .toInt()

                    // The same drawable serves as placeholder and error image, so a failed load
                    // looks like a row without a URL.
                    imageLoader
                        .builderForUrlSized(itemModel?.imageUrl.orEmpty(), imageSize, imageSize)
                        .disableCache()
                        .placeholder(R.drawable.cm_ic_image_placeholder)
                        .error(R.drawable.cm_ic_image_placeholder)
                        .into(zoomImage)
                }
                // Without a URL nothing is loaded and the placeholder is shown.
                else -> zoomImage.setImageResource(R.drawable.cm_ic_image_placeholder)
            }

            // Null when the wrapper holds no model as well as when the model has no note.
            val note = itemModel?.note
            noteView.bindText(note, false, null)

            // The position is read when the tap happens, not at bind time, so it stays right after
            // rows move; it is -1 if the holder is no longer bound.
            zoomImage.setThrottledClickListener {
                onImageClickListener?.invoke(bindingAdapterPosition)
            }
            // While zoomed, the gallery's list stops scrolling and laying out (CallbackAdapter
            // kind 0, the compiled zoom callback; the call of another version named
            // setZoomedCallback / ZoomableView / show- and hideFullscreenImage, which exist nowhere).
            zoomImage.zoomedCallback = CallbackAdapter(this, 0)
        }
    }
}
