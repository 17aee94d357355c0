/*
 * Hosts the embedded catalog screen. On view creation it connects the view model's view state and
 * action streams, plus the error result from ProductGroupDialogFragment, to
 * BlaetterkatalogFragmentHandler instances that each get a different integer argument. It then
 * asks the view model to load the catalog. While the fragment is resumed it stays registered, so a
 * posted BlaetterkatalogNavigateUp makes it navigate up.
 */
package de.ralmetra.app.android.ui.promotion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import de.ralmetra.app.android.databinding.FragmentBlaetterkatalogBinding
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.profile.address.AddressUiResolver
import de.ralmetra.app.android.ui.shared.register
import de.ralmetra.app.android.ui.shared.unregister
import de.ralmetra.toolbox.android.fragment.FragmentResultMediator
import de.ralmetra.tracking.Tracking
import javax.inject.Inject
import timber.log.Timber

/**
 * Fragment to show embedded Blaetterkatalog.
 */
@AndroidEntryPoint
internal class BlaetterkatalogFragment :
    Hilt_BlaetterkatalogFragment<FragmentBlaetterkatalogBinding>(),
    MainNavigationController.HidesBottomNavigation {

    /**
     * Inflates without attaching to the container because the fragment framework adds the returned
     * view itself; attaching here would add it twice.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentBlaetterkatalogBinding = FragmentBlaetterkatalogBinding.inflate(
        inflater,
        container,
        false,
    )

    @Inject
    internal lateinit var tracking: Tracking

    val viewModel: BlaetterkatalogViewModel by viewModels()

    val xCoreFragmentTag: String = "XCORE_FRAGMENT"

    fun updateBinding() {
        binding?.let { AddressUiResolver(3).invoke(it) }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    @Suppress("unused")
    fun onNavigateUpEvent(event: BlaetterkatalogNavigateUp) {
        // findNavController throws IllegalStateException when no NavController can be found, so
        // the failure is logged and a late event does not crash the app.
        try {
            findNavController().navigateUp()
        } catch (exception: IllegalStateException) {
            Timber.e(
                exception,
                "Failed to navigate up as requested by event.",
            )
        }
    }

    override fun onPause() {
        super.onPause()
        this@BlaetterkatalogFragment.unregister()
    }

    override fun onResume() {
        super.onResume()
        // Paired with unregister in onPause, so registration lasts only while the fragment is
        // resumed.
        this@BlaetterkatalogFragment.register()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { AddressUiResolver(2).invoke(it) }
        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again when it is recreated.
        viewModel.viewState.observe(
            viewLifecycleOwner,
            BlaetterkatalogFragmentHandler(this@BlaetterkatalogFragment, 1),
        )
        viewModel.actions.observe(
            viewLifecycleOwner,
            BlaetterkatalogFragmentHandler(this@BlaetterkatalogFragment, 0),
        )

        // Runs on every view creation, so a recreated view requests the catalog again.
        viewModel.loadCatalog()

        // Sends the ErrorOccurred result from ProductGroupDialogFragment to a third handler
        // instance.
        FragmentResultMediator.setResultListener(
            fragment = this@BlaetterkatalogFragment,
            mediator = ProductGroupDialogFragment.ErrorOccurred,
            onResult = BlaetterkatalogFragmentHandler(this@BlaetterkatalogFragment, 2),
        )
    }
}
