/*
 * Builds the fragment's tiers adapter, content adapter or placeholder controller on demand, chosen
 * by switchId. Each branch reads fragment.mBinding, so it must be invoked only after the binding
 * exists.
 */
package de.ralmetra.app.android.ui.dorrilia.tiers

import android.widget.RelativeLayout
import de.ralmetra.app.android.ui.shared.PlaceholderViewController

// Lazy initializers of DorriLiaTiersFragment, selected by switchId.
class DorriLiaTiersLazyFactory(
    private val fragment: DorriLiaTiersFragment,
    private val switchId: Int,
) : Function0<Any> {

    override fun invoke(): Any = when (switchId) {
        0 -> {
            val binding = fragment.mBinding
            val actionHandler = DorriLiaTiersActionHandler(fragment, 3)
            // Taps on a tier go to the handler's scroll branch with the tapped index, since id 3
            // lies outside the view-model ids 0 to 2.
            DorriLiaTiersAdapter(binding.tiersList) { index -> actionHandler.invoke(index) }
        }
        1 -> {
            val imageLoader = fragment.imageLoader
            DorriLiaTiersContentAdapter(fragment, imageLoader)
        }
        else -> {
            val relativeLayout = fragment.mBinding.placeholder as RelativeLayout
            PlaceholderViewController(relativeLayout, null)
        }
    }
}
