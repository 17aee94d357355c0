/*
 * Builds the header TextView for one section of the coupon filter dialog. The view uses a fixed
 * style resource, and kind picks its padding and text resource. Sizes are written in dp and turned
 * into pixels through the injected PixelConverter.
 */
package de.ralmetra.app.android.ui.search.filter

import android.content.Context
import android.widget.TextView
import de.ralmetra.app.android.ui.shared.PixelConverter
import de.ralmetra.toolbox.android.view.Spacings
import de.ralmetra.toolbox.android.view.applyPadding

class CouponFilterHeaderFactory(
    private val converter: PixelConverter,
    private val kind: Int
) : (Context) -> TextView {
    /**
     * Each call creates a new TextView for the given context, so one factory can serve several
     * inflations.
     */
    override fun invoke(context: Context) =
        TextView(context, null, 0, 2132083811).apply {
            when (kind) {
                // Kind 0 gets only bottom padding, while kind 1 and every other kind also get 16
                // dp of top padding to separate them from the section above.
                0 -> {
                    applyPadding(Spacings(bottom = 8.dpToPx))
                    setText(2132018819)
                }

                1 -> {
                    applyPadding(Spacings(top = 16.dpToPx, bottom = 8.dpToPx))
                    setText(2132017645)
                }

                else -> {
                    applyPadding(Spacings(top = 16.dpToPx, bottom = 8.dpToPx))
                    setText(2132017637)
                }
            }
        }

    /**
     * Passes the receiver to converter.dpToPx, so 8.dpToPx is the pixel count the converter gives
     * for 8 dp.
     */
    private val Int.dpToPx: Int
        get() = converter.dpToPx(this)
}
