/*
 * Renders one screen from the view model's state stream. Each resume asks the view model to load,
 * and onViewStateChanged turns each state into the spinner, an error fallback, a retry snackbar or
 * the bound content list. The content stub is inflated once per view in onViewCreated; the
 * fallback stub is inflated only when first needed. The adapter reports item and tier taps back
 * through DorriLiaAdapterControl: an item tap asks for confirmation before quitting, and a tier
 * tap uses a listener built from the latest Loaded state. After a successful quit, an event goes
 * out on the default EventBus and the screen pops itself.
 */
package de.ralmetra.app.android.ui.dorrilia

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import de.ralmetra.app.android.ui.shared.navigateSafely
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.DorriliaContentBinding
import de.ralmetra.app.android.databinding.DorriliaFallbackBinding
import de.ralmetra.app.android.databinding.FragmentDorriliaBinding
import de.ralmetra.app.android.ui.dorrilia.DorriLiaViewModel.DorriLiaViewState.Loaded
import de.ralmetra.app.android.ui.dorrilia.DorriLiaViewModel.DorriLiaViewState.Loading
import de.ralmetra.app.android.ui.dorrilia.DorriLiaViewModel.DorriLiaViewState.LoadingFailure
import de.ralmetra.app.android.ui.dorrilia.DorriLiaViewModel.DorriLiaViewState.Quit
import de.ralmetra.app.android.ui.dorrilia.DorriLiaViewModel.DorriLiaViewState.QuitFailure
import de.ralmetra.app.android.ui.lottery.status.LotteryQuitEvent
import de.ralmetra.app.android.ui.lottery.status.LotteryStatusFallback
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.PlaceholderViewController
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.view.Dialogs
import de.ralmetra.app.android.ui.view.LoadingView
import de.ralmetra.app.android.ui.view.setInsetsListener
import de.ralmetra.toolbox.android.fragment.viewBinding
import javax.inject.Inject

@AndroidEntryPoint
class DorriLiaFragment : Hilt_DorriLiaFragment(),
    DorriLiaBaseAdapter.DorriLiaAdapterControl {

    @Inject
    lateinit var imageLoader: ImageLoaderWithCoil

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var contentBinding: DorriliaContentBinding
    private lateinit var fallbackBinding: DorriliaFallbackBinding

    private val binding by viewBinding(FragmentDorriliaBinding::bind)

    private val loadingView: LoadingView
        get() = binding.loadingBinding.loadingView

    internal val viewModel by viewModels<DorriLiaViewModel>()
    /**
     * Lazy so the adapter is built on first use in onViewCreated, after imageLoader has been
     * injected. The fragment keeps the same adapter across view recreation and attaches it to each
     * new RecyclerView.
     */
    private val adapter by lazy {
        DorriLiaAdapter(this, imageLoader)
    }
    /**
     * Stays null until the first Loaded state, so tier taps before then do nothing. Each Loaded
     * state replaces it, so navigation always carries that state's tiersInfo.
     */
    private var tierInfoClickListener: ((Int) -> Unit)? = null

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the data reloads when the user returns from the tiers screen or
        // from the background.
        viewModel.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fresh view has a fresh stub, so this inflates exactly once per view.
        val contentView = binding.contentStub.inflate()
        contentBinding = DorriliaContentBinding.bind(contentView)
        contentBinding.apply {
            contentView.setInsetsListener(false) { }

            with(recyclerView) {
                layoutManager = LinearLayoutManager(context)
                adapter = this@DorriLiaFragment.adapter
            }
            appBarLayout.addOnOffsetChangedListener(DorriLiaAppBarListener(this@DorriLiaFragment))
            toolbar.apply {
                // Cleared so the toolbar shows only the navigation icon next to the bound
                // toolbarContent.
                title = null
                logo = null
                setNavigationOnClickListener {
                    findNavController().popBackStack()
                }
            }
        }

        // Bound to viewLifecycleOwner, so state updates stop when the view is destroyed and never
        // touch a dead binding.
        viewModel.viewState.observe(viewLifecycleOwner, ::onViewStateChanged)
    }

    private fun onViewStateChanged(state: DorriLiaViewModel.DorriLiaViewState) {
        when (state) {
            is Loading -> loadingView.setLoading(true)
            is LoadingFailure -> {
                setFallbackVisible(true)
                loadingView.setLoading(false)

                if (!state.retryable) {
                    ErrorHandler.showGeneralError(requireContext())
                }
            }
            is QuitFailure -> {
                // Captured so the snackbar's retry repeats the quit for this same id.
                val dorriLiaId = state.dorriLiaId
                loadingView.setLoading(false)
                Snackbar
                    .make(binding.root, R.string.error_msg_default, Snackbar.LENGTH_LONG)
                    .setAction(R.string.try_again) {
                        viewModel.quit(dorriLiaId)
                    }
                    .show()
            }
            is Quit -> {
                loadingView.setLoading(false)
                // Posted before the pop so listeners on the default bus learn of the quit while
                // this screen is still closing.
                EventBus.getDefault().post(LotteryQuitEvent())
                findNavController().popBackStack()
            }
            is Loaded -> {
                val header = state.header
                val items = state.items
                val pointsCount = header.points
                val tiersInfo = state.tiersInfo
                // The lambda captures this state's tiersInfo; the index comes from the tapped
                // tier.
                tierInfoClickListener = { index ->
                    findNavController().navigateSafely(
                        DorriLiaFragmentDirections.ToDorriliaTiers().apply {
                            arguments["tiersInfo"] = tiersInfo
                            arguments["selectedTierIndex"] = index
                        }
                    )
                }
                setFallbackVisible(false)
                contentBinding.header.setDorriLiaHeaderModel(header)
                bindToolbarContent(
                    contentBinding.toolbarContent,
                    header.dorriLiaId,
                    pointsCount,
                    header.glueckstaschen,
                    state.tiersInfo,
                )
                // The list is bound before the spinner is turned off on the next line.
                adapter.items = items
                loadingView.setLoading(false)
            }
        }
    }

    override fun onDorriLiaSelected(dorriLiaId: String) {
        // context is null once the fragment is detached, and in that case no dialog is shown.
        context?.let {
            Dialogs.showNegativeButtonDialog(
                it,
                positiveListener = { _, _ -> viewModel.quit(dorriLiaId) },
                message = { context -> context.getString(R.string.dorrilia_quit_message) },
            )
        }
    }

    override fun onTierSelected(tiersIndex: Int) {
        tierInfoClickListener?.invoke(tiersIndex)
    }

    private fun setFallbackVisible(isVisible: Boolean) {
        // A ViewStub can be inflated only once, so each view's fallback is inflated the first time
        // it must be shown and only toggled afterwards. A hide request before that leaves it
        // uninflated.
        if (!::fallbackBinding.isInitialized || binding.fallbackStub.parent != null) {
            // The fragment outlives its views, so fallbackBinding can still hold a binding from an
            // earlier view. The parent check catches this case: after the view is recreated, the
            // new fallbackStub still has a parent, so the code inflates it again instead of
            // toggling the stale binding.
            if (isVisible) {
                val fallbackView = binding.fallbackStub.inflate()
                fallbackBinding = DorriliaFallbackBinding.bind(fallbackView)
                fallbackBinding.apply {
                    with(toolbar.toolbar) {
                        title = null
                        logo = null
                        setNavigationOnClickListener {
                            findNavController().popBackStack()
                        }
                    }
                    // Uses the general-error strings. The retry button calls load, which emits the
                    // states again and hides this fallback on success.
                    PlaceholderViewController(placeholder.root, null).apply {
                        val fallback = LotteryStatusFallback.GENERAL_ERROR
                        applyConfig(
                            PlaceholderViewController.Config.Builder().apply {
                                setTitle(getString(fallback.titleResId))
                                setMessage(getString(fallback.messageResId))
                                setButtonText(getString(R.string.retry))
                                clickListener = View.OnClickListener {
                                    viewModel.load()
                                }
                            }.build()
                        )
                        show()
                    }
                }
            }
        } else {
            // After inflation the stub has no parent, so later calls only toggle visibility.
            fallbackBinding.root.isVisible = isVisible
        }

        // Content and fallback are shown in turn, never together. A hide request that leaves the
        // fallback uninflated still makes the content visible.
        contentBinding.root.isVisible = !isVisible
    }
}
