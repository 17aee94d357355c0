package de.ralmetra.app.android.ui.search.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductsFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {

    }

    @Override // javax.inject.Provider
    public final Boolean get() {
        // Always provides true; the nested InstanceHolder keeps no state.
        return true;
    }
}
