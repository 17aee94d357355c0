package de.ralmetra.app.android.business.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for the stock info repository, marked with qualifier and scope metadata.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StockInfoRepository_Factory implements Factory {
    @Override
    public Object get() {
        throw null;
    }
}
