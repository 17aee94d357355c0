/*
 * Reacts to a banner visibility change for either a single banner holder or a whole slider holder.
 * It acts only when the banner becomes hidden.
 */
package de.ralmetra.app.android.ui.banner

import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import java.util.function.Consumer

class BannerHolderConsumer(
    private val holder: GenericViewHolder<*>,
    private val viewType: Int,
) : Consumer<Boolean> {

    override fun accept(isVisible: Boolean) {
        // 0: banner inside the slider adapter, otherwise: the slider holder itself
        when (viewType) {
            0 -> {
                val item = holder as BannerSliderAdapter.BannerViewHolder
                // A visible state needs no change, so only hiding is handled.
                if (!isVisible) {
                    item.updateVisibility(false)
                }
            }

            else -> {
                val item = holder as BannerSliderViewHolder<*>
                if (!isVisible) {
                    // The removal callback is given the holder's adapter position. If no consumer
                    // is set, nothing is removed.
                    item.removeItemConsumer?.accept(item.bindingAdapterPosition)
                    // Cleared after the removal callback, so the callback still runs while the
                    // banners are set.
                    item.currentBanners = null
                }
            }
        }
    }
}
