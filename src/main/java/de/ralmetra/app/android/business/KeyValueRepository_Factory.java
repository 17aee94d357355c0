package de.ralmetra.app.android.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory; the injector obtains KeyValueRepository instances through get().
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class KeyValueRepository_Factory implements Factory<KeyValueRepository> {

    @Override
    public final KeyValueRepository get() {
        throw null;
    }
}
