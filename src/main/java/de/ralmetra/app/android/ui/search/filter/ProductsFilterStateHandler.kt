/*
 * Turns search result states into values for [result], with [kind] choosing which value: 0
 * refreshes the facet currently held, 1 builds the category entries, anything else takes the
 * sortings. States other than UiState.Success leave [result] as it is, and so does a success that
 * lacks the needed facet.
 */
package de.ralmetra.app.android.ui.search.filter

import androidx.lifecycle.MediatorLiveData
import de.ralmetra.app.android.models.search.FacetType
import de.ralmetra.app.android.models.search.ProductsSearchResult.Facet
import de.ralmetra.app.android.ui.search.ProductsSearchResultModel
import de.ralmetra.app.android.ui.search.filter.ProductsFilterCategoryModel.SelectionState.SELECTED
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState

/**
 * Publishes data derived from search result states into [result], selected by [kind].
 */
class ProductsFilterStateHandler(
    private val result: MediatorLiveData<Any?>,
    private val kind: Int
) : (UiState<*, *>) -> Unit {
    override fun invoke(p1: UiState<*, *>) {
        when (kind) {
            0 -> {
                if (p1 is UiState.Success<*, *>) {
                    // The held facet is matched by name against the new result, so [result] must
                    // already hold a Facet; when it is empty or no facet has that name, nothing is
                    // published.
                    result.value
                        ?.let { value -> value as Facet }
                        ?.name
                        ?.let { facetName ->
                            (p1.data as ProductsSearchResultModel).facets
                                .find { candidate -> candidate.name == facetName }
                                ?.let { facet ->
                                    result.value = facet
                                }
                        }
                }
            }
            // Only the first facet of type CATEGORY is used; without one, nothing is published.
            1 -> {
                (p1 as? UiState.Success<*, *>)
                    ?.data
                    ?.let { rawData -> rawData as ProductsSearchResultModel }
                    ?.facets
                    ?.find { facet -> facet.type == FacetType.CATEGORY }
                    ?.let { facet ->
                        ArrayList<ProductsFilterCategoryModel>().apply {
                            addAll(ProductsFilterCategoryModel.createModels(facet.items, false))

                            // Hide the separator above a selected entry
                            forEachIndexed { index, model ->
                                if (model.selectionState == SELECTED && index > 0) {
                                    // The entry before a selected one is replaced by a copy with
                                    // showSeparator set to false; set keeps the list size, so the
                                    // running forEachIndexed can go on. For example, with entries
                                    // A, B and C where B is selected, A loses its separator, while
                                    // a selected first entry changes nothing.
                                    val previousIndex = index - 1
                                    this[previousIndex].apply {
                                        set(
                                            previousIndex,
                                            copy(
                                                showSeparator = false
                                            )
                                        )
                                    }
                                }
                            }

                            result.value = this
                        }
                    }
            }
            else -> {
                if (p1 is UiState.Success<*, *>) {
                    result.value = (p1.data as ProductsSearchResultModel).sortings
                }
            }
        }
    }
}
