/*
 * Sets up the root filter page's view binding when [kind] is 0, and otherwise serves as the insets
 * callback of its card view. Safe-space insets are computed once and stored in safeSpaceRespect,
 * so later setups apply the stored value instead of registering a listener.
 */
package de.ralmetra.app.android.ui.search.filter

import de.ralmetra.app.android.databinding.FragmentProductsFilterRootBinding
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.applyRespect
import de.ralmetra.app.android.ui.view.createRespect
import de.ralmetra.app.android.ui.view.setInsetsListener
import androidx.core.graphics.Insets

/**
 * View binding setup of [ProductsFilterRootFragment] and its insets callback, selected by [kind].
 */
class ProductsFilterRootLambda(
    private val captured: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                this.captured as ProductsFilterRootFragment
                p1 as FragmentProductsFilterRootBinding

                // Only a setup that runs while nothing is stored yet registers an insets listener;
                // that listener captures this binding and runs the kind 1 branch.
                safeSpaceRespect?.let { respect -> p1.cardView.applyRespect(respect) }
                    ?: p1.cardView.setInsetsListener(false, ProductsFilterRootLambda(p1, 1))

                p1.buttonPair.setOnPrimaryClickListener(
                    ProductsFilterRootClickListener(this.captured, 1)
                )

                p1.buttonPair.setOnSecondaryClickListener(
                    ProductsFilterRootClickListener(this.captured, 0)
                )
            }
            else -> {
                this.captured as FragmentProductsFilterRootBinding
                p1 as Insets

                val respect = createRespect(RespectSafeSpaceStrategy.PaddingBottom, p1)
                safeSpaceRespect = respect
                this.captured.cardView.applyRespect(respect)
            }
        }
    }
}
