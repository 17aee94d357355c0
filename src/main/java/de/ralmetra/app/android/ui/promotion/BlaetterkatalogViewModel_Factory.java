package de.ralmetra.app.android.ui.promotion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for BlaetterkatalogViewModel; it holds no provider fields, so it takes nothing
 * from the graph.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlaetterkatalogViewModel_Factory implements Factory<BlaetterkatalogViewModel> {
    @Override
    public final BlaetterkatalogViewModel get() {
        throw new NullPointerException();
    }
}
