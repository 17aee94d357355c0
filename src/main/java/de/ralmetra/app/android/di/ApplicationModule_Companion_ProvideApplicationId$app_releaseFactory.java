package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationModule_Companion_ProvideApplicationId$app_releaseFactory implements Factory<String> {

    public static final class InstanceHolder {}

    @Override
    public final Object get() {
        // Constant literal. Every injection of this String gets exactly this id, with no runtime
        // lookup.
        return "de.ralmetra.app.android";
    }
}
