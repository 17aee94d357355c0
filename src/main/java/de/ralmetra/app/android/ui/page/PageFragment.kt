/*
 * Hosts the page screen in a fragment: onCreateView returns a ComposeView whose content is
 * PageComposeContent inside RsmTheme. Hilt fills the @Inject fields when the fragment attaches, so
 * they are set before onCreateView reads systemTimeProvider.
 */
package de.ralmetra.app.android.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkHandler
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.feature.pages.ui.PageViewModel
import de.ralmetra.designsystem.RsmTheme
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import de.ralmetra.tracking.Tracking
import javax.inject.Inject

@AndroidEntryPoint
class PageFragment : Hilt_PageFragment() {

    @Inject
    lateinit var tracking: Tracking

    @Inject
    lateinit var deeplinkHandler: DeeplinkHandler

    @Inject
    lateinit var userProfileRepository: UserProfileRepository

    @Inject
    internal lateinit var systemTimeProvider: SystemTimeProvider

    /**
     * Created lazily on first access and scoped to this fragment, so it survives configuration
     * changes.
     */
    internal val viewModel: PageViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view is destroyed, not the fragment, so a
        // fragment on the back stack keeps no composition for a view it lacks.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            // The page screen with this fragment's tracking behavior; links and navigation go
            // through AppPageScreen (PageComposeContent).
            RsmTheme(systemTimeProvider) {
                // The trailing () invokes the constructed content inside this composition.
                PageComposeContent(this@PageFragment, this@apply, 0)()
            }
        }
    }

}
