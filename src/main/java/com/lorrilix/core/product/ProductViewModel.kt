/*
 * Backs a product details screen. It loads one product as LiveData from the shared product
 * repository and forwards quantity changes to the shared cart repository. The product mapping also
 * caches the latest non-null product in mutableProduct, and the click handlers read that cache.
 * Weighted-product and add-to-cart-action lookups both report through callbacks into the single
 * addToCartActionProduct LiveData, so whichever request completes last sets its value.
 */
package com.lorrilix.core.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.lorrilix.core.cart.CartItem
import com.lorrilix.core.cart.CartRepositoryProvider
import com.lorrilix.core.networking.product.AddToCartActionProductRequest
import com.lorrilix.core.networking.product.ProductRestResponse
import com.lorrilix.core.networking.product.WeightProductRequest
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.core.ui_datamodel.UIProductWithQuantity
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.scanner.ScannedCode

class ProductViewModel internal constructor(
    productId: String,
    private val source: CartItem.Source,
    private val scannedCode: ScannedCode?
) : ViewModel() {

    private val mutableAddToCartActionProduct = MutableLiveData<Resource<ProductRestResponse>>()
    val addToCartActionProduct: LiveData<Resource<ProductRestResponse>> get() = mutableAddToCartActionProduct

    /**
     * Set only inside the product mapping. Reading it before the first non-null product arrives
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mutableProduct: UIProductWithQuantity

    /**
     * The map function runs only while product has an active observer, so the cache fills once the
     * screen observes this LiveData. A null value passes through unchanged and leaves the earlier
     * cached product in place.
     */
    val product = (ProductRepositoryProvider.repository.loadProductById(productId, scannedCode)).map {
        if (it.value != null) {
            mutableProduct = it.value!!
        }
        it.value
    }

    /**
     * Uses its own arguments rather than the source and scanned code given at construction; false
     * is passed through to the cart repository unchanged.
     */
    fun addActionProductToCart(productId: String, source: CartItem.Source, scannedCode: ScannedCode?) {
        CartRepositoryProvider.repository.addOrIncrementQuantity(productId, source, scannedCode, false)
    }

    fun getWeightedProduct(productId: String, weightInGrams: Int) {
        // Without a detected site id, no request is made and addToCartActionProduct keeps its
        // previous value.
        val siteId = SiteRepositoryProvider.repository.detectedSiteId ?: return

        ProductRepositoryProvider.repository.loadWeightProduct(
            WeightProductRequest(productId, weightInGrams, siteId),
            object : ProductRepository.AddToCartActionCallback {
                override fun onCompletion(resource: Resource<ProductRestResponse>) {
                    mutableAddToCartActionProduct.value = resource
                }
            })
    }

    /**
     * Decrement, increment and remove all act on the cached product's id, so they require a
     * product to have been loaded first.
     */
    fun onDecreaseClick() {
        CartRepositoryProvider.repository.removeOrDecrementQuantity(mutableProduct.productId)
    }

    fun onIncreaseClick() {
        // Increment reuses the source and scanned code supplied when the view model was
        // constructed.
        CartRepositoryProvider.repository.addOrIncrementQuantity(mutableProduct.productId, source, scannedCode, false)
    }

    fun onRemoveClick() {
        CartRepositoryProvider.repository.remove(mutableProduct.productId)
    }

    fun getAddToCartActionProduct(product: UIProductWithQuantity, amount: Int) {
        // A product without an addToCartAction triggers no request. Otherwise the product id, the
        // action's type and the requested amount are sent.
        val addToCartAction = product.addToCartAction ?: return
        ProductRepositoryProvider.repository.loadAddToCartActionProduct(
            AddToCartActionProductRequest(
                product.productId,
                addToCartAction.info.type,
                amount
            ), object : ProductRepository.AddToCartActionCallback {
                override fun onCompletion(resource: Resource<ProductRestResponse>) {
                    mutableAddToCartActionProduct.value = resource
                }
            })
    }
}
