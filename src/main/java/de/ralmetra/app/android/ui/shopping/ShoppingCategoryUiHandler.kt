/*
 * Sets up the category sub-tree screen, chosen by kind. Kind 0 receives the screen's binding,
 * fills the toolbar from the navigation arguments and attaches the list adapters. Any other kind
 * receives the banner slider's UI state and updates the banner adapter's items. The ConcatAdapter
 * puts the banner slider first, then the category header and then the subcategories, so banner
 * items set later appear above the header without replacing the adapter.
 */
package de.ralmetra.app.android.ui.shopping

import de.ralmetra.app.android.ui.banner.BannerSliderUiModel
import androidx.recyclerview.widget.ConcatAdapter
import de.ralmetra.app.android.databinding.FragmentOcShoppingCategorySubTreeBinding
import de.ralmetra.app.android.ui.shared.DefaultMenuConfigurator
import de.ralmetra.app.android.ui.shared.configureToolbar
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import kotlin.jvm.functions.Function1

class ShoppingCategoryUiHandler(
    val fragment: OCShoppingCategorySubTreeFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val binding = p1 as FragmentOcShoppingCategorySubTreeBinding
                binding.toolbarLayout.toolbar.also { toolbar ->
                    toolbar.title = fragment.navArgs.category.name
                    // The navigation button is handled by ShoppingClickListener kind 5, which
                    // holds the binding.
                    toolbar.setNavigationOnClickListener(
                        ShoppingClickListener(binding, 5)
                    )

                    // Search directions built by the menu go through ShoppingFunctionHandler kind
                    // 1, which selects the products tab first.
                    toolbar.configureToolbar(
                        DefaultMenuConfigurator.createFull { ShoppingFunctionHandler(1).invoke(it) }
                    )
                    toolbar.applyRespectWithDefaults()
                }

                val concatAdapter = ConcatAdapter(
                    fragment.bannerSliderAdapter,
                    CategoryHeaderAdapter(
                        fragment.navArgs.category,
                        // A category without its own image shows its parent's (the fallback).
                        fragment.navArgs.fallbackHeaderImage,
                        fragment.imageLoader
                    ),
                    fragment.categoriesAdapter
                )
                binding.recyclerView.adapter = concatAdapter
            }

            else -> {
                @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
                val uiState = p1 as UiState<BannerSliderUiModel, Unit>
                // Only a Success state shows a banner, as a one-item list. Any other state clears
                // the items, so an old banner does not stay on screen.
                when (uiState) {
                    is UiState.Success -> fragment.bannerSliderAdapter.items = listOf(uiState.data)
                    else -> {
                        fragment.bannerSliderAdapter.items = emptyList()
                    }
                }
            }
        }
    }
}
