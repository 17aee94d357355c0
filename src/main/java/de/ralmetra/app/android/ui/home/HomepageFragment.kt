/*
 * A fragment that shows the home screen entirely in Compose: onCreateView returns a ComposeView
 * whose content is HomepageScreenSlot, given this fragment and the view. Hilt fills the injected
 * fields, and the view model comes lazily from viewModels. Reselection from the main navigation is
 * forwarded to the view model.
 */
package de.ralmetra.app.android.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkHandler
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import de.ralmetra.tracking.Tracking
import javax.inject.Inject

@AndroidEntryPoint
class HomepageFragment : Hilt_HomepageFragment(), MainNavigationController.MainFragment {

    /**
     * Required by MainFragment; the fragment adds no logic and delegates straight to the view
     * model.
     */
    override fun onReselect() {
        viewModel.onReselect()
    }

    @Inject
    internal lateinit var tracking: Tracking
    @Inject
    internal lateinit var deeplinkHandler: DeeplinkHandler
    @Inject
    internal lateinit var userProfileRepository: UserProfileRepository

    @Inject
    internal lateinit var systemTimeProvider: SystemTimeProvider

    /**
     * Fragment-scoped, so it outlives view recreation; internal because clearQuery writes its
     * searchQueryFlow through this property.
     */
    internal val viewModel by viewModels<HomepageViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal to the view lifecycle, which can end while the fragment itself lives on.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        setContent {
            // The screen in the design system's theme (HomepageScreenSlot), as PageFragment wraps its
            // page in RsmTheme with the injected time provider.
            HomepageScreenSlot(this@HomepageFragment, this)
        }
    }
}
