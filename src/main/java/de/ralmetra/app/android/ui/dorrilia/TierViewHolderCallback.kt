package de.ralmetra.app.android.ui.dorrilia

import android.graphics.Bitmap
import android.view.View

/**
 * Single-argument callbacks of a tier view holder, selected by [index]:
 * 0 hides the card icon on an error, 1 shows the coupon on an error,
 * any other index shows the loaded main prize bitmap.
 */
class TierViewHolderCallback(
    private val holder: DorriLiaBaseAdapter.BaseTierViewHolder,
    private val index: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (index) {
            0 -> holder.cardBinding.icon.visibility = View.GONE
            1 -> holder.setCouponVisible(true)
            else -> {
                // For the main prize branch the value must be a Bitmap. Anything else, including
                // null, throws ClassCastException.
                val bitmap = value as Bitmap
                holder.mainPrizeBinding.prizeImage.setImageBitmap(bitmap)
                val binding = holder.mainPrizeBinding
                val background = binding.background
                val overlay = binding.overlay
                val applyBitmap = Runnable {
                    holder.applyPrizeBackground(background, overlay, bitmap)
                }
                val viewOnChangeListener = object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing before applying keeps later layout passes of this view from
                        // applying the bitmap again.
                        view.removeOnLayoutChangeListener(this)
                        applyBitmap.run()
                    }
                }
                // The views need their size before the bitmap can be applied
                if (!background.isLaidOut && !overlay.isLaidOut) {
                    // Each view removes the listener only from itself, so the bitmap is applied
                    // once for each view that lays out.
                    background.addOnLayoutChangeListener(viewOnChangeListener)
                    overlay.addOnLayoutChangeListener(viewOnChangeListener)
                } else {
                    applyBitmap.run()
                }
            }
        }
    }
}
