/*
 * Forwards each product response resource, whatever its state, to the given add-to-cart view's
 * showResolution, so the view can be used where a callback is expected.
 */
package com.lorrilix.core.main

import com.lorrilix.core.networking.product.ProductRestResponse
import com.lorrilix.core.search.no_barcode.special_input.AddToCartActionView
import com.lorrilix.util.resource.Resource

class ShowResolutionCallback(
    private val view: AddToCartActionView
) : (Resource<ProductRestResponse>) -> Unit {
    override fun invoke(p1: Resource<ProductRestResponse>) {
        view.showResolution(p1)
    }
}
