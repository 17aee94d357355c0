/*
 * Maps a navigation destination to a view-model page by comparing its label with label strings
 * from resources, so the labels must match those strings.
 */
package de.ralmetra.app.android.ui.search.filter

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDestination
import de.ralmetra.app.android.R

internal class PageResolver(
    private val destination: NavDestination,
    private val arguments: Bundle?
) : (Context) -> ProductsFilterViewModel.Page {

    override fun invoke(context: Context): ProductsFilterViewModel.Page = when {
        destination.label == context.getString(R.string.title_nav_products_filter_root) ->
            ProductsFilterViewModel.Page.Root
        destination.label == context.getString(R.string.title_nav_products_filter_facet) ||
            destination.label == context.getString(R.string.title_nav_products_filter_categories) ->
            arguments?.let {
                ProductsFilterViewModel.Page.Facet(ProductsFilterFacetFragmentArgs.fromBundle(it).facet)
            } ?: ProductsFilterViewModel.Page.Unknown
        destination.label == context.getString(R.string.title_nav_products_filter_sorting) ->
            ProductsFilterViewModel.Page.Sorting
        else -> ProductsFilterViewModel.Page.Unknown
    }
}
