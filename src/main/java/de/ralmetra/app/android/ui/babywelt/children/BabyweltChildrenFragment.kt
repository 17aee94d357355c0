/*
 * Lists the user's children in a RecyclerView and shows a fallback view when the list is empty.
 * The toolbar has a close button and a floating button opens the add-child screen. The presenter
 * pushes data in through showChildren, showError, showEmptyState and setProgressVisible. The
 * adapter reports newsletter switch changes and policy link taps back through this fragment to the
 * presenter. On view creation, the navigation arguments either open an audience dialog or forward
 * an edit-child deeplink, each at most once per fragment instance.
 */
package de.ralmetra.app.android.ui.babywelt.children

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.PushManager
import de.ralmetra.app.android.databinding.FragmentBabyweltChildrenBinding
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.controller.Presenter
import de.ralmetra.app.android.ui.shared.navigate as navigateTo
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.DialogBuilder
import de.ralmetra.app.android.ui.shared.view.showAudienceDialog
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import de.ralmetra.toolbox.datetime.TimeProvider
import javax.inject.Inject

@AndroidEntryPoint
class BabyweltChildrenFragment :
    Hilt_BabyweltChildrenFragment<ChildrenPresenter, Unit, FragmentBabyweltChildrenBinding>(),
    ChildrenDisplay, ChildrenAdapter.NewsletterSwitchControl {

    @Inject
    lateinit var mPresenter: ChildrenPresenter

    @Inject
    lateinit var pushManager: PushManager

    /**
     * Replaced by a new instance on every showChildren call and cleared in onDestroy. The
     * RecyclerView holds its own reference to the current adapter.
     */
    var adapter: ChildrenAdapter? = null

    private val args: BabyweltChildrenFragmentArgs by navArgs()

    /**
     * Keeps a recreated view of the same fragment instance from showing the audience dialog again.
     * It lives only in memory, so a new fragment instance starts at false.
     */
    private var dialogShown = false

    private var deeplinkHandled = false

    @Inject
    lateinit var timeProvider: TimeProvider

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentBabyweltChildrenBinding.inflate(inflater, container, false)

    override fun createPresenter(): ChildrenPresenter = mPresenter

    override fun showChildren(listItems: List<ChildrenListItem>) {
        binding?.bindList(listItems)
        binding?.bindFallback(listItems)
    }

    /**
     * The children could not be loaded: the general error snackbar.
     */
    override fun showError() {
        view?.let { ErrorHandler.showSnackbar(it, AnchorView.None) }
    }

    override fun showEmptyState() {
        DialogBuilder.Alert(requireContext()) {
            it.getString(R.string.babyworld_dialog_no_children_email)
        }.show()
    }

    override fun setProgressVisible(visible: Boolean) {
        binding?.loadingView?.setLoading(visible)
    }

    override fun showPolicy(policy: Policy) {
        NavHostFragment.findNavController(this).navigateTo(
            MainNavDirections.toLegalNote().setPolicy(policy)
        )
    }

    override fun onPolicyTextClicked() {
        presenter.onTermsLinkClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    override fun onResume() {
        super.onResume()
        // Runs the push manager's pending task each time this screen resumes.
        pushManager.runPendingTask()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.bindHeader()
        binding?.bindFab()
        binding?.bindRecyclerView()

        // The fallback alert takes priority over the deeplink. When both arguments are set, the
        // first view creation shows only the dialog. Since dialogShown is then true, a later view
        // creation reaches the else branch and handles the deeplink.
        if (!dialogShown && args.showFallbackAlert) {
            dialogShown = true
            requireContext().showAudienceDialog { }
        } else if (!deeplinkHandled && args.deeplinkEditChild != null) {
            deeplinkHandled = true
            // The deeplink value is put into the directions' argument map under the key
            // deeplinkEditChild rather than through a typed setter.
            NavHostFragment.findNavController(this).navigateTo(
                BabyweltChildrenFragmentDirections.ToEditChild().apply { arguments["deeplinkEditChild"] = args.deeplinkEditChild }
            )
        }
    }

    private fun FragmentBabyweltChildrenBinding.bindRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun FragmentBabyweltChildrenBinding.bindHeader() {
        toolbar.apply {
            root.applyRespectWithDefaults()
            closeIcon.setThrottledClickListener { root.findNavController().popBackStack() }
        }
    }

    private fun FragmentBabyweltChildrenBinding.bindFab() {
        fab.setOnClickListener {
            root.findNavController().navigate(R.id.toAddChild)
        }
        fab.applyRespectWithDefaults(RespectSafeSpaceStrategy.MarginBottom, 16)
    }

    override fun onSwitchStateChanged(isChecked: Boolean) {
        presenter.onSwitchStateChanged(isChecked)
    }

    private fun FragmentBabyweltChildrenBinding.bindList(listItems: List<ChildrenListItem>) {
        // A new adapter is built for each list instead of updating the old one, with this fragment
        // passed as its NewsletterSwitchControl.
        val currentAdapter = ChildrenAdapter(this@BabyweltChildrenFragment, timeProvider).apply { items = listItems }
        adapter = currentAdapter
        recyclerView.adapter = currentAdapter
    }

    private fun FragmentBabyweltChildrenBinding.bindFallback(listItems: List<ChildrenListItem>) {
        fallbackView.isVisible = listItems.isEmpty()
    }
}
