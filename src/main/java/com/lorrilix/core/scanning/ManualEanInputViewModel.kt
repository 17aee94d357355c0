/*
 * Looks up a manually entered code and publishes the outcome through manualEanInputResult as
 * loading, error, or success carrying either a product list or a voucher.
 * loadProductsWithManualEan asks the product repository first. On success it checks the cart
 * limits before publishing the products. When the product lookup fails with the promotion error
 * type, it retries the same code as a voucher for the detected site. The repositories are resolved
 * lazily on first use.
 */
package com.lorrilix.core.scanning

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import at.quaratro.common.R
import com.lorrilix.core.cart.CartRepository
import com.lorrilix.core.cart.CartRepositoryProvider
import com.lorrilix.core.product.ProductRepository
import com.lorrilix.core.product.ProductRepositoryProvider
import com.lorrilix.core.product.detail.ProductDetail
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.core.user.UserProfileRepositoryProvider
import com.lorrilix.core.voucher.Voucher
import com.lorrilix.core.voucher.VoucherRepository
import com.lorrilix.core.voucher.VoucherRepositoryProvider
import com.lorrilix.core.voucher.VoucherSource
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.scanner.ScannedCode
import com.lorrilix.util.util.ContextProvider
import com.lorrilix.util.util.Either

internal class ManualEanInputViewModel : ViewModel() {

    private val productRepository: ProductRepository by lazy { ProductRepositoryProvider.repository }
    private val voucherRepository: VoucherRepository by lazy { VoucherRepositoryProvider.repository }
    private val cartRepository: CartRepository by lazy { CartRepositoryProvider.repository }
    /**
     * The callbacks write this with setValue, so they must run on the main thread, as LiveData
     * requires.
     */
    private val _manualEanInputResult = MutableLiveData<Resource<Either<List<ProductDetail>, Voucher>>>()
    val manualEanInputResult: LiveData<Resource<Either<List<ProductDetail>, Voucher>>>
        get() = _manualEanInputResult

    fun loadProductsWithManualEan(scannedCode: ScannedCode) {
        _manualEanInputResult.value = Resource.loading()

        // The callback gets the process-wide lifecycle rather than a screen lifecycle.
        productRepository.loadProductByEan(scannedCode, ProductRepository.ScanCallback(ProcessLifecycleOwner.get().lifecycle, { products ->
            when (products.status) {
                ResourceStatus.SUCCESS -> {
                    val productDetails = products.value
                    // Each product is tagged with the scanned code before the limit checks, so the
                    // tag is set even when an error is published.
                    productDetails?.forEach {
                        it.scannedCode = scannedCode
                    }

                    if (cartRepository.isCartLimitReached) {
                        _manualEanInputResult.value = Resource.error(
                            ResourceError(ResourceError.Type.UNKNOWN, R.string.sc_cart_limit_reached, R.string.sc_cart_limit_reached, null)
                        )
                        return@ScanCallback
                    } else if (products.value?.count() == 1 && products.value?.first()!!.quantityInCart >= products.value?.first()!!.maxQuantity) {
                        val message = ContextProvider.context.resources.getQuantityString(
                            R.plurals.sc_cart_max_quantity_for_product_reached,
                            products.value?.first()!!.maxQuantity, products.value?.first()!!.maxQuantity
                        )
                        _manualEanInputResult.value = Resource.error(ResourceError.withMessage(message))
                        return@ScanCallback
                    }
                    _manualEanInputResult.value = Resource.success<Either<List<ProductDetail>, Voucher>>(Either.left(products.value!!))
                }
                ResourceStatus.ERROR -> {
                    if (products.error?.type == ResourceError.Type.SCAN_RESPONSE_ERROR_IS_PROMOTION) {

                        // Without a detected site, the callback returns and nothing further is
                        // published for this request.
                        val siteId = SiteRepositoryProvider.repository.detectedSiteId ?: return@ScanCallback
                        val user = UserProfileRepositoryProvider.repository.user.value
                        // With no user or no points, the voucher is requested with 0 loyalty
                        // points.
                        val loyaltyPoints = user?.loyaltyPoints ?: 0

                        voucherRepository.loadVoucher(scannedCode.value, siteId, loyaltyPoints, VoucherSource.MANUAL_ENTRY, object : VoucherRepository.VoucherCallback {
                            override fun onVoucherLoad(resource: Resource<Voucher>) {
                                when (resource.status) {
                                    ResourceStatus.SUCCESS -> {
                                        if (resource.value != null) {
                                            _manualEanInputResult.value = Resource.success(Either.right(resource.value))
                                        } else {
                                            // A successful load that carries no voucher is
                                            // reported as a server error.
                                            _manualEanInputResult.value = Resource.error(ResourceError.getError(ResourceError.Type.SERVER))
                                        }
                                    }
                                    // A voucher error with no ResourceError attached publishes
                                    // nothing.
                                    ResourceStatus.ERROR -> resource.error?.let {
                                        _manualEanInputResult.value = Resource.error(it)
                                    }
                                    else -> {
                                    }
                                }
                            }
                        })
                    } else {
                        // Any other product error is forwarded unchanged when present. Statuses
                        // other than success and error are ignored.
                        products.error?.let {
                            _manualEanInputResult.value = Resource.error(it)
                        }
                    }
                }
                else -> { /* ignore */
                }
            }
        }))
    }
}
