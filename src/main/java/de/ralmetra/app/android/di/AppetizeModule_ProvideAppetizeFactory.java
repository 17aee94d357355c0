package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.business.util.IsAppetize;

/**
 * Each get call builds a new check object. Injections never share an instance.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppetizeModule_ProvideAppetizeFactory implements Factory<IsAppetize> {

    public static final class InstanceHolder {}

    @Override
    public final Object get() {
        return new DefaultAppetizeCheck();
    }
}
