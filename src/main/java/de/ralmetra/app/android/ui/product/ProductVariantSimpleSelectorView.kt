/*
 * Shows a compact variant summary: a count label and up to three small colour bubbles. setModel
 * rebuilds the whole content on each call. It clears the bubble container first, so repeated calls
 * do not pile up views. With no variants the root is made invisible, and a single transparent
 * placeholder bubble is still added.
 */
package de.ralmetra.app.android.ui.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import de.ralmetra.app.android.databinding.ComponentVariantSimpleSelectorBinding
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.android.ui.shared.forContext
import de.ralmetra.app.android.ui.view.context
import timber.log.Timber

class ProductVariantSimpleSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: ComponentVariantSimpleSelectorBinding =
        ComponentVariantSimpleSelectorBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )

    fun setModel(variants: List<VariantModel>) {
        val count = variants.size

        // isInvisible hides the root but keeps its size, so the surrounding layout does not shift
        // when the list is empty.
        binding.root.isInvisible = count < 1
        // Counts above 999 are capped for display, e.g. 1000 shows 999+ while 999 shows 999.
        if (count > 999) {
            binding.countView.text = "999+"
        } else {
            binding.countView.text = count.toString()
        }

        binding.container.removeAllViews()

        if (variants.isNotEmpty()) {
            // Only the first three variants get a bubble, while the count label still reports the
            // full list size.
            variants
                .take(3)
                .forEach { variant ->
                    val view =
                        ProductVariantColorBubbleView(binding.context).apply {
                            fun VariantModel.getColor(): Int? {
                                // A null colour string yields null, and an unparsable one is
                                // logged and also yields null, so the parse exception never leaves
                                // setModel.
                                return this.color?.let {
                                    try {
                                        android.graphics.Color.parseColor(it)
                                    } catch (ex: IllegalArgumentException) {
                                        Timber.e(ex)
                                        null
                                    }
                                }
                            }
                            color = variant.getColor()
                        }

                    // Each bubble is an 8 dp square. The 2 dp end margin is set afterwards on the
                    // params that addView created, and the params are reassigned so the view picks
                    // the margin up.
                    val size = binding.context.forContext().dpToPx(8)
                    binding.container.addView(view, size, size)

                    (view.layoutParams as MarginLayoutParams).let { lp ->
                        lp.marginEnd = binding.context.forContext().dpToPx(2)
                        view.layoutParams = lp
                    }
                }
        } else {
            // An empty list still gets one transparent bubble, but it is not visible because the
            // root is invisible.
            val view =
                ProductVariantColorBubbleView(binding.context).apply {
                    color = Color.Transparent.toArgb()
                }
            val size = binding.context.forContext().dpToPx(8)
            binding.container.addView(view, size, size)

            (view.layoutParams as MarginLayoutParams).let { lp ->
                lp.marginEnd = binding.context.forContext().dpToPx(2)
                view.layoutParams = lp
            }
        }
    }
}
