package de.ralmetra.app.android.ui.shared.view

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.databinding.FragmentNavHostBottomSheetDialogBinding
import de.ralmetra.app.android.ui.shared.findNavHostFragment
import de.ralmetra.toolbox.android.fragment.viewBinding
import de.ralmetra.tracking.Tracking
import javax.inject.Inject

/**
 * Contains logic to enable navigation from within a bottom sheet dialog.
 */
@AndroidEntryPoint
abstract class NavHostBottomSheetDialogFragment : Hilt_NavHostBottomSheetDialogFragment() {
    /**
     * navHostId must be a navigation graph resource, because it is inflated by navInflater below.
     */
    abstract val navHostId: Int
    override fun createViewBinding(): ViewBinding = mBinding

    @Inject
    lateinit var tracking: Tracking

    private val mBinding by viewBinding(FragmentNavHostBottomSheetDialogBinding::bind, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The nested nav host must exist once the view is created, otherwise requireNotNull throws
        // IllegalArgumentException.
        val navHostFragment = requireNotNull(findNavHostFragment())
        onBackPressedCallback = NavHostDialogOnBackPressedCallback(navHostFragment)

        val navController = navHostFragment.navController
        val navGraph: NavGraph = navController.navInflater.inflate(navHostId)
        // The graph starts with no arguments.
        navController.setGraph(navGraph, null)

        // The controller is registered for tracking here and unregistered in onDestroyView.
        tracking.registerNavController(navController as NavHostController)
    }

    override fun onDestroyView() {
        // This unregisters before super.onDestroyView, while the nav host fragment can still be
        // found.
        tracking.unregisterNavController(requireNotNull(findNavHostFragment()).navController as NavHostController)
        // Clearing the callback drops its reference to the nav host fragment along with the view.
        onBackPressedCallback = null
        super.onDestroyView()
    }

    /**
     * Handles back presses inside the dialog: goes back within the nested nav host, or dismisses
     * the dialog if that is not possible.
     */
    inner class NavHostDialogOnBackPressedCallback(
        val navHostFragment: NavHostFragment
    ) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // When e() returns false, the dialog closes. dismissAllowingStateLoss also works after
            // state has been saved.
            if (!navHostFragment.navController.navigateUp()) {
                dismissAllowingStateLoss()
            }
        }
    }
}
