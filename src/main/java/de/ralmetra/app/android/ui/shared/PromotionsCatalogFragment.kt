/*
 * Fragment that shows a loading state, fetches the promotion catalog through an injected use case,
 * and then either shows an error placeholder or navigates to the catalog screen with the catalog's
 * id. The view it returns is a StatefulContentLayout, and the coroutine casts back to that type to
 * switch states.
 */
package de.ralmetra.app.android.ui.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.domain.shopping.GetPromotionCatalog
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class PromotionsCatalogFragment : Hilt_PromotionsCatalogFragment() {

    @Inject
    lateinit var getPromotionCatalog: GetPromotionCatalog

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View = StatefulContentLayout(requireContext()).apply { showLoading() }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Using the view lifecycle scope cancels the fetch when the view is destroyed, so
        // requireView and findNavController do not run without a view.
        viewLifecycleOwner.lifecycleScope.launch {
            val eitherCatalog = getPromotionCatalog()

            // The first lambda handles the failure side and the second handles the loaded catalog.
            eitherCatalog.fold(
                    {
                        (requireView() as StatefulContentLayout).showErrorPlaceholder()
                    },
                    {
                        // Only the id is passed on as the navigation argument.
                        val catalogResult = it.id
                        findNavController().navigate(
                                PromotionsCatalogFragmentDirections.toBlaetterkatalog(catalogResult))
                    }
            )
        }
    }
}
