/*
 * Receives results from ProductChooserView: a chosen product with its row's image view, or a
 * cancel.
 */
package com.lorrilix.core.scanning

import android.widget.ImageView
import com.lorrilix.core.ui_datamodel.UIProduct

interface ProductChooserViewListener {
    fun onProductSelected(product: UIProduct, source: ProductChooserView, imageView: ImageView)
    fun onCancelSelectingProduct(source: ProductChooserView)
}
