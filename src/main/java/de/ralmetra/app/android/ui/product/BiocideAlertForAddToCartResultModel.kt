/*
 * Groups what a biocide alert after add-to-cart needs, including a completion callback.
 */
package de.ralmetra.app.android.ui.product

data class BiocideAlertForAddToCartResultModel(
    val biocideAlertMessage: String?,
    val productModel: ProductUiModel,
    val amount: Int,
    val onFinished: () -> Unit,
)
