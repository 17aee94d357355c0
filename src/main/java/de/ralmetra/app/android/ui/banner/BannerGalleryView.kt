package de.ralmetra.app.android.ui.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.animation.core.k
import androidx.compose.foundation.text.selection.t_2
import androidx.viewbinding.ViewBindings
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.view.Gallery
import de.ralmetra.designsystem.core.organsim.BannerGalleryTrackingBehavior

class BannerGalleryView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    lateinit var gallery: Gallery
    var trackingBehaviour: BannerGalleryTrackingBehavior? = null

    var animationSpec: k? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Fails fast with the resource name when the inflated layout has no R.id.gallery child.
        val gallery = ViewBindings.findChildViewById<Gallery>(this, R.id.gallery)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.gallery),
            )
        gallery.setOnPositionChangedListener(
            t_2(9, gallery, this),
        )
        // gallery is lateinit, so reading it before onFinishInflate has run throws.
        this.gallery = gallery
    }
}
