package com.lorrilix.core.product.detail;

import androidx.appcompat.widget.AppCompatImageView;

import com.lorrilix.core.ui_datamodel.UIProduct;

/**
 * What a {@link ProductDetailFragment} asks of whoever shows it.
 */
public interface ProductDetailsListener {

    void onShowRelatedProduct(UIProduct uiProduct);

    void onShowProductImage(AppCompatImageView imageView);

    void onClearDetailsStack();

    void onGoBack();
}
