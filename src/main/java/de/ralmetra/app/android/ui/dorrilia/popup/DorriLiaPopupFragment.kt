/*
 * Shows a popup list of the tiers reached with newly earned points, fed by DorriLiaPopupViewModel.
 * Each onResume asks the view model to load data for the tiersInfo argument, or leaves the screen
 * when that argument is missing. The view model answers through viewState, which the fragment
 * observes from onViewCreated. It turns that state into adapter rows, a button target, a coupon
 * image and the toolbar setup, and builds the DorriLiaLambda that tier clicks from the adapter are
 * forwarded to.
 */
package de.ralmetra.app.android.ui.dorrilia.popup

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentDorriliaPopupBinding
import de.ralmetra.app.android.ui.dorrilia.DorriLiaBaseAdapter
import de.ralmetra.app.android.ui.dorrilia.DorriLiaLambda
import de.ralmetra.app.android.ui.dorrilia.popup.DorriLiaPopupViewModel.DorriLiaPopupViewState.Loaded
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersInfoModel
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.view.setInsetsListener
import de.ralmetra.toolbox.android.fragment.viewBinding
import javax.inject.Inject

@AndroidEntryPoint
class DorriLiaPopupFragment : Hilt_DorriLiaPopupFragment(),
    DorriLiaBaseAdapter.DorriLiaAdapterControl, MainNavigationController.HidesBottomNavigation {

    private val binding by viewBinding(FragmentDorriliaPopupBinding::bind)
    private val viewModel by viewModels<DorriLiaPopupViewModel>()
    private val navArgs by navArgs<DorriLiaPopupFragmentArgs>()
    @Inject
    lateinit var imageLoaderWithCoil: ImageLoaderWithCoil
    /**
     * Null until the first Loaded state arrives, so tier clicks before that are dropped.
     */
    private var tierListener: DorriLiaLambda? = null

    /**
     * Lazy so the adapter is built in onViewCreated, after Hilt has injected imageLoaderWithCoil.
     */
    private val adapter by lazy { DorriLiaPopupAdapter(this, imageLoaderWithCoil) }

    override fun onTierSelected(position: Int) {
        tierListener?.invoke(position)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to the screen starts a new load; a null tiersInfo
        // argument pops the popup instead.
        navArgs.tiersInfo?.let {
            viewModel.rxGetDorriLia(it, navArgs.newPoints)
        } ?: findNavController().navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.root.setInsetsListener(false) { insets ->
            binding.recyclerView.setPadding(insets.left, insets.top, insets.right, insets.bottom)
        }

        // Bound to the view lifecycle, so updates stop when the view is destroyed and the latest
        // state is redelivered when it is recreated.
        viewModel.viewState.observe(viewLifecycleOwner, ::onViewStateChanged)
    }

    private fun onViewStateChanged(viewState: DorriLiaPopupViewModel.DorriLiaPopupViewState) {
        when (viewState) {
            is Loaded -> {
                adapter.items = viewState.items
                // The total feeds the tiers screen and the listener, e.g. 3 stored points plus 2
                // new ones give a model at 5 points.
                val tiers = DorriLiaTiersInfoModel.withPoints(
                    model = viewState.tiersInfo,
                    points = viewState.tiersInfo.points + navArgs.newPoints
                )

                // Items always hold the two headers, so more than two means at least one tier row
                // exists; with only the headers the button just closes the popup.
                if (viewState.items.size > 2) {
                    binding.button.text = resources.getString(R.string.to_bon_chance_all_tiers_button_text)
                    binding.button.setOnClickListener {
                        // All tiers: the tiers screen with the new total (GUESS for the missing
                        // coupon click target).
                        findNavController().navigateSafely(
                            DorriLiaPopupFragmentDirections.ToDorriliaTiers().apply { argMap["tiersInfo"] = tiers }
                        )
                    }
                } else {
                    binding.button.text = resources.getString(R.string.to_bon_chance_result_button_text)
                    binding.button.setOnClickListener { findNavController().navigateUp() }
                }

                // Without a coupon the image view is left unchanged.
                if (viewState.optionalCoupon.isPresent) {
                    imageLoaderWithCoil.builderForUrl(viewState.optionalCoupon.get().imageUrl.orEmpty())
                        .into(binding.imageView)
                }

                (binding.toolbar as Toolbar).run {
                    // Clears title and logo so neither is shown; the navigation icon closes the
                    // popup.
                    title = null
                    logo = null
                    setNavigationOnClickListener { findNavController().navigateUp() }
                }

                // listener for tiers
                tierListener = DorriLiaLambda(3, tiers, this)
            }
        }
    }
}
