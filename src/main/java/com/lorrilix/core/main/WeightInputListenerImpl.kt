/*
 * Connects the weight input view to the activity. Cancel resumes scanning. Confirming a weight
 * asks the view model for the weighted product and hands the result back to the view. Once the
 * view shows success, scanning resumes and the product is added to the cart.
 */
package com.lorrilix.core.main

import com.lorrilix.core.networking.product.ProductRestResponse
import com.lorrilix.core.search.no_barcode.weight.WeightInputView
import com.lorrilix.core.ui_datamodel.UIProductWithQuantity
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.util.LifecycleAwareCallback

class WeightInputListenerImpl (
        private val activity: LorrilixMainActivity,
        private val uiProductWithQuantity: UIProductWithQuantity,
        private val weightInputView: WeightInputView
) : WeightInputView.WeightInputListener {

    override fun onCancel() {
        // scanController is nullable; when it is null, nothing resumes.
        activity.scanController?.onResume()
    }

    override fun onConfirmWeight(weight: Int) {
        activity.viewModel.getWeightProduct(
                uiProductWithQuantity.productId, weight,
                LifecycleAwareCallback<Resource<ProductRestResponse?>>(activity.lifecycle) { productResponse: Resource<ProductRestResponse?> -> weightInputView.showResolution(productResponse) })
    }

    override fun onSuccessShown(productId: String) {
        activity.scanController?.onResume()
        // Uses the product id reported by the view, not the one this listener was created with.
        activity.viewModel.addWeightProductToCart(productId)
    }
}
