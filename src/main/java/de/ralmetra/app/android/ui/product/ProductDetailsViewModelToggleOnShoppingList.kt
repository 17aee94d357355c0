/*
 * Toggles the shown product on the shopping list and records the outcome in the success state. A
 * position is built from the loaded model and sent as a Toggle input. The Either result then
 * triggers a Failure event on Left, or sets isOnShoppingList with an Added or Removed event on
 * Right.
 */
package de.ralmetra.app.android.ui.product

import arrow.core.Either

import de.ralmetra.app.android.domain.shopping.ModifyShoppingListPosition
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.feature.product.ToggleOnShoppingListResult
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.controller.lifecycle.getSuccessData
import de.ralmetra.app.android.ui.shared.controller.lifecycle.updateSuccessData

suspend fun ProductDetailsViewModel.toggleOnShoppingList() {
    // When there is no success data, the call returns without doing anything.
    val currentContent = state.getSuccessData() ?: return
    // Only the first image is used, and imageUrl stays null when the product has no images.
    val positionInfo = ShoppingList.ProductPositionInfo(
        ean = currentContent.ean,
        title = currentContent.name,
        brand = currentContent.brandModel.name,
        imageUrl = currentContent.images.firstOrNull()?.imageUrl,
        eegImageUrlProvider = ShoppingList.ProductPositionInfo.EegImageUrlProvider(currentContent.energyEfficiencyIconUrl),
        legalProperties = currentContent.legalProperties
    )
    when (val result = modifyShoppingListPosition(ModifyShoppingListPosition.Input.Toggle(positionInfo))) {
        is Either.Left -> mutableState.updateSuccessData(null) {
            it.copy(
                toggleShoppingListStateEvent = StateEvent.DataEvent.Triggered(ProductDetailsModel.ToggleShoppingListStateResult.Failure),
            )
        }
        is Either.Right -> mutableState.updateSuccessData(null) {
            // Any Right value other than ADDED counts as removed, so the flag becomes false and
            // Removed is triggered.
            val added = result.value == ToggleOnShoppingListResult.ADDED
            it.copy(
                isOnShoppingList = added,
                toggleShoppingListStateEvent = StateEvent.DataEvent.Triggered(
                    if (added) ProductDetailsModel.ToggleShoppingListStateResult.Added else ProductDetailsModel.ToggleShoppingListStateResult.Removed
                ),
            )
        }
    }
}
