package de.ralmetra.app.android.ui.promotion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the key-module entry; it has no dependencies, so get() needs no state and always
 * returns true.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlaetterkatalogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    public static final class InstanceHolder {}

    @Override
    public final Boolean get() {
        return true;
    }
}
