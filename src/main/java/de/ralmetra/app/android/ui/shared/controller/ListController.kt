/*
 * List screen contract built on AttentiveUIController over a LayoutListBinding. Loaded data hides
 * the placeholder, passes through onDataBound, and is then mapped into the adapter's items; errors
 * show the placeholder instead. refresh observes the view model's refresh state and hands each
 * change to the binding. createPlaceholder builds the general-error placeholder with a retry
 * button.
 */
package de.ralmetra.app.android.ui.shared.controller

import android.content.Context
import android.view.View
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.LayoutListBinding
import de.ralmetra.app.android.ui.dorrilia.DorriLiaLambda
import de.ralmetra.app.android.ui.campaign.CampaignsAdapter
import de.ralmetra.app.android.ui.profile.ProfileClickHandler
import de.ralmetra.app.android.ui.shared.PlaceholderViewController
import de.ralmetra.app.android.ui.shared.controller.lifecycle.AttentiveViewModel
import de.ralmetra.app.android.ui.shared.view.ListItem

interface ListController<DATA, LIST_ITEM : ListItem> :
    AttentiveUIController<DATA, LayoutListBinding> {
    val placeholderController: PlaceholderViewController?

    val adapter: CampaignsAdapter

    fun mapItems(data: DATA): List<LIST_ITEM>

    override fun onDataLoaded(data: DATA) {
        placeholderController?.hide()
        onDataBound(data)
        // Items are set after onDataBound, so that hook still sees the adapter's previous items.
        adapter.items = mapItems(data)
    }

    fun onDataBound(data: DATA) {
    }

    override fun showError() {
        placeholderController?.show()
    }

    fun refresh() {
        // Each call adds another observer on the returned LiveData, with this controller as its
        // lifecycle owner.
        viewModel.refresh(true).observe(this, ::handleRefreshStateChange)
    }

    open fun handleRefreshStateChange(refreshState: AttentiveViewModel.RefreshSate) {
        // The refresh state and this controller are passed to DorriLiaLambda variant 15, which
        // setBindingAction applies to the binding.
        setBindingAction(
            DorriLiaLambda(15, refreshState, this)
        )
    }

    fun createPlaceholder(ctx: Context, container: View): PlaceholderViewController {
        // Title and message use the same string IDs as variants 22 and 23 of SharedSwitchFunction.
        // Clicks go to ProfileClickHandler variant 9.
        var configBuilder: PlaceholderViewController.Config.Builder = PlaceholderViewController.Config.Builder(0)
        configBuilder.title = ctx.getString(R.string.placeholder_general_error_title)
        configBuilder.message = ctx.getString(R.string.placeholder_general_error_message)
        configBuilder.buttonText = ctx.getString(R.string.retry)
        configBuilder.clickListener = ProfileClickHandler(this, 9)
        // The placeholder is attached to the given container; this method does not assign it to
        // placeholderController.
        return PlaceholderViewController(container, configBuilder.build())
    }
}
