package de.ralmetra.app.android.ui.orderhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentGenericToolbarComposeBinding
import de.ralmetra.app.android.ui.shared.DefaultMenuConfigurator
import de.ralmetra.app.android.ui.shared.configureToolbar
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import javax.inject.Inject

@AndroidEntryPoint
class OrderHistoryParcelsFragment : Hilt_OrderHistoryParcelsFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment holds no inflated
     * views after its view is gone.
     */
    private var binding: FragmentGenericToolbarComposeBinding? = null
    private val viewModel: OrderHistoryParcelsViewModel by viewModels()

    @Inject
    internal lateinit var timeProvider: SystemTimeProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentGenericToolbarComposeBinding.inflate(inflater, container, false).also {
            this.binding = it
        }
        binding.composeView.apply {
            // Ties the composition to the view tree lifecycle rather than the fragment's, so it is
            // disposed together with the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OrderHistoryParcelsContent(
                    timeProvider = timeProvider,
                    viewModel = viewModel,
                    onProductClick = OrderHistoryProductClickHandler(this@OrderHistoryParcelsFragment),
                    onLegalNoteClick = OrderHistoryLegalNoteClickHandler(this@OrderHistoryParcelsFragment),
                    onRetryClick = OrderHistoryRetryAction(viewModel),
                )
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so no view reference outlives the destroyed view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Always set here because onCreateView runs first; the null check only satisfies the
        // nullable type.
        binding?.let { binding ->
            binding.toolbar.toolbar.apply {
                setTitle(R.string.order_history_detail_toolbar_title)
                configureToolbar(DefaultMenuConfigurator.createNoSearch())
                setNavigationOnClickListener(OrderHistoryNavigationClickListener(this@OrderHistoryParcelsFragment, 1))
                applyRespectWithDefaults()
            }
        }
    }
}
