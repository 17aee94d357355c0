package de.ralmetra.app.android.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileValidator_Factory implements Factory<ProfileValidator> {

    @Override
    public final ProfileValidator get() {
        // Each call returns a new validator.
        return new ProfileValidator();
    }

    public static final class InstanceHolder {
    }
}
