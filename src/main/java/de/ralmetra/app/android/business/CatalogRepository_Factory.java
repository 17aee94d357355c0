package de.ralmetra.app.android.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory; the injector obtains CatalogRepository instances through get().
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CatalogRepository_Factory implements Factory<CatalogRepository> {

    @Override
    public final CatalogRepository get() {
        throw null;
    }
}
