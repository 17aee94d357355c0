package de.ralmetra.app.android.ui.profile.address;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for EditAddressViewModel; it holds no provider fields, so it takes nothing from
 * the graph.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditAddressViewModel_Factory implements Factory<EditAddressViewModel> {
    @Override
    public final EditAddressViewModel get() {
        throw new NullPointerException();
    }
}
