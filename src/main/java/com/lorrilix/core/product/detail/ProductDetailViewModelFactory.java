/*
 * Builds ProductDetailViewModel with the UIProduct given at construction, so that a
 * ViewModelProvider can supply the constructor argument. A requested class that is neither
 * ProductDetailViewModel nor one of its supertypes is rejected with IllegalArgumentException.
 */
package com.lorrilix.core.product.detail;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorrilix.core.ui_datamodel.UIProduct;

public class ProductDetailViewModelFactory implements ViewModelProvider.Factory {

    private final UIProduct mUIProduct;

    public ProductDetailViewModelFactory(UIProduct product) {
        mUIProduct = product;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(ProductDetailViewModel.class)) {
            return (T) new ProductDetailViewModel(mUIProduct);
        }

        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
