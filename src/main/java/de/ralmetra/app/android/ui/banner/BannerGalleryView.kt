/*
 * Wraps a Gallery child that is looked up by ID once inflation finishes, and ties its position
 * changes to tracking. On every change, the new position goes to animationSpec. The banner at that
 * position, if there is one, is then tracked in indexed form through trackingBehaviour.
 */
package de.ralmetra.app.android.ui.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.view.Gallery
import de.ralmetra.designsystem.core.organsim.BannerGalleryTrackingBehavior
import de.ralmetra.tracking.models.BannerTrackable
import de.ralmetra.tracking.models.toIndexed

class BannerGalleryView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Set in onFinishInflate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var gallery: Gallery<BannerDisplayModel>
    var trackingBehaviour: BannerGalleryTrackingBehavior? = null

    /** Gets each new gallery position (BannerView sets it to save the position). */
    var animationSpec: ((Int) -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Throws if the layout has no child with R.id.gallery, and the message names the missing
        // resource.
        val gallery = ViewBindings.findChildViewById<Gallery<BannerDisplayModel>>(this, R.id.gallery)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.gallery),
            )
        // A new position is handed on and the banner now shown is tracked with its index.
        gallery.onPositionChangedListener = { position, _ ->
            animationSpec?.invoke(position)
            val items = gallery.adapter?.items.orEmpty()
            (items.getOrNull(position) as? BannerDisplayModel)?.let {
                trackingBehaviour?.trackIndexedBanner(it.toIndexed(items.filterIsInstance<BannerTrackable>()))
            }
        }
        this.gallery = gallery
    }
}
