/*
 * Runs a product search by delegating to the result mediator's add-to-cart call.
 */
package de.ralmetra.app.android.ui.product

interface ProductSearchActor {

	val resultMediator: ProductSearchResultMediator

	fun searchProduct(
		productUiModel: ProductUiModel,
		shoppingListId: Int,
		onFinished: () -> Unit,
	) = resultMediator.addProductToCart(productUiModel, shoppingListId, onFinished)
}
