/*
 * Creates a ProductViewModel from the product id, source and optional scanned code held in its
 * constructor, for use with ViewModelProvider.
 */
package com.lorrilix.core.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.lorrilix.core.cart.CartItem
import com.lorrilix.util.scanner.ScannedCode

class ProductViewModelFactory(
    private val productId: String,
    private val source: CartItem.Source,
    private val scannedCode: ScannedCode?,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts ProductViewModel or any supertype of it; any other requested
        // class gets an IllegalArgumentException.
        if (modelClass.isAssignableFrom(ProductViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ProductViewModel(productId, source, scannedCode) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
