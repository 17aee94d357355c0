/*
 * On each destination change, resolves the new page and posts a matching title reaction to the
 * view model's changeTitleEvents.
 */
package de.ralmetra.app.android.ui.search.filter

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent

internal class TitleNavigationListener(
    private val fragment: ProductsFilterDialogFragment
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Without a context the page is Unknown, which, like Root, yields the root title; this
        // happens, for example, when a change arrives while the fragment is detached.
        val page = fragment.context?.let { PageResolver(destination, arguments).invoke(it) }
            ?: ProductsFilterViewModel.Page.Unknown

        fragment.viewModel.changeTitleEvents.value = StateEvent.DataEvent.Triggered(
            when (page) {
                ProductsFilterViewModel.Page.Root,
                ProductsFilterViewModel.Page.Unknown -> NavigationReaction.ChangeTitle.Root
                is ProductsFilterViewModel.Page.Facet ->
                    NavigationReaction.ChangeTitle.Facet(title = page.model?.name)
                ProductsFilterViewModel.Page.Sorting -> NavigationReaction.ChangeTitle.Sorting
            }
        )
    }
}
