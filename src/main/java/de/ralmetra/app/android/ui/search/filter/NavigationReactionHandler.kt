/*
 * Turns the filter view model's navigation and title events into changes on the filter dialog.
 * Each event handler passes the event, the view model's matching consume function and a reaction
 * lambda to StateEvent. The lambda skips null data before running the matching reaction handler.
 * Title reactions switch the dialog's back-press callback and the toolbar back listener together,
 * so both back paths stay in step. A failed search clears loading and shows a snackbar.
 */
package de.ralmetra.app.android.ui.search.filter

import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent.Companion.handleSimpleTriggered
import de.ralmetra.app.android.ui.shared.view.AnchorView

internal class NavigationReactionHandler(
    private val fragment: ProductsFilterDialogFragment
) : (NavigationReaction) -> Unit {

    override fun invoke(reaction: NavigationReaction) {
        // Only Finish and NavigateUp act here; any other reaction is ignored.
        if (reaction is NavigationReaction.Finish) {
            if (reaction.isLastChangeCanceled) {
                // The toast is skipped when the fragment has no context, but the back stack is
                // still popped.
                fragment.context?.let {
                    Toast.makeText(
                        it,
                        it.getString(R.string.error_action_canceled),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            NavHostFragment.findNavController(fragment).popBackStack()
        } else if (reaction is NavigationReaction.NavigateUp) {
            // Calls the callback directly rather than through the dispatcher, so it runs even
            // while the callback is disabled.
            fragment.navHostDialogOnBackPressedCallback.handleOnBackPressed()
        }
    }
}

/**
 * Handles navigation reaction events of the [ProductsFilterViewModel].
 */
internal class NavigationReactionEventHandler(
    private val fragment: ProductsFilterDialogFragment
) : (StateEvent.DataEvent<NavigationReaction>) -> Unit {

    override fun invoke(event: StateEvent.DataEvent<NavigationReaction>) {
        StateEvent.handleTriggeredWithData(
            event,
            fragment.viewModel::consumeNavigationReaction
        ) { reaction -> reaction?.let(NavigationReactionHandler(fragment)) }
    }
}

/**
 * Updates the title and the back navigation of the dialog.
 */
internal class TitleChangeHandler(
    private val fragment: ProductsFilterDialogFragment
) : (NavigationReaction.ChangeTitle) -> Unit {

    override fun invoke(reaction: NavigationReaction.ChangeTitle) {
        val binding = fragment.mBinding
        when (reaction) {
            NavigationReaction.ChangeTitle.Root -> {
                // On the root page the callback is disabled and the toolbar back listener is
                // removed, so back presses are not routed to it.
                fragment.navHostDialogOnBackPressedCallback.isEnabled = false
                binding.title.text = fragment.getString(R.string.title_products_filter_dialog)
                binding.toolbar.setOnBackClickListener(null)
            }
            is NavigationReaction.ChangeTitle.Facet -> {
                fragment.navHostDialogOnBackPressedCallback.isEnabled = true
                binding.title.text = reaction.title
                // Facet and sorting pages enable the callback and route toolbar back to
                // ProductsFilterDialogCallback, with 0 passed for facets and 1 for sorting.
                binding.toolbar.setOnBackClickListener { ProductsFilterDialogCallback(fragment, 0).invoke() }
            }
            NavigationReaction.ChangeTitle.Sorting -> {
                fragment.navHostDialogOnBackPressedCallback.isEnabled = true
                binding.title.text = fragment.getString(R.string.title_view_products_facet_sorting)
                binding.toolbar.setOnBackClickListener { ProductsFilterDialogCallback(fragment, 1).invoke() }
            }
        }
    }
}

/**
 * Handles title change events of the [ProductsFilterViewModel].
 */
internal class TitleChangeEventHandler(
    private val fragment: ProductsFilterDialogFragment
) : (StateEvent.DataEvent<NavigationReaction.ChangeTitle>) -> Unit {

    override fun invoke(event: StateEvent.DataEvent<NavigationReaction.ChangeTitle>) {
        StateEvent.handleTriggeredWithData(
            event,
            fragment.viewModel::consumeChangeTitle
        ) { reaction -> reaction?.let(TitleChangeHandler(fragment)) }
    }
}

/**
 * Handles failed apply-change events of the [ProductsFilterViewModel].
 */
internal class PostSubmitErrorHandler(
    private val fragment: ProductsFilterDialogFragment

) : (StateEvent.SimpleEvent) -> Unit {

    override fun invoke(event: StateEvent.SimpleEvent) {
        event.handleSimpleTriggered(
            fragment.viewModel::consumeSearchFailedEvent
        ) {
            // Loading is cleared before the snackbar, so the dialog stops showing progress once
            // the search has failed.
            fragment.setLoading(false)

            val root = fragment.mBinding.root
            ErrorHandler.showSnackbar(root, AnchorView.WalletFab)
        }
    }
}
