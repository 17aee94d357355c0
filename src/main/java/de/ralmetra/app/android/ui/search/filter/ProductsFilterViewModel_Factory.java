package de.ralmetra.app.android.ui.search.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductsFilterViewModel_Factory implements Factory<ProductsFilterViewModel> {
    @Override // javax.inject.Provider
    public final ProductsFilterViewModel get() {
        throw null;
    }
}
