package de.ralmetra.app.android.ui.lottery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ClearLottieCache_Factory implements Factory<ClearLottieCache> {

    /**
     * Never returns normally; throwing null raises a NullPointerException on every call.
     */
    @Override
    public final ClearLottieCache get() {
        throw null;
    }
}
