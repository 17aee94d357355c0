package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.integration.dorsalin.HandleDorsalinInAppMessageAction;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DorsalinModule_ProvideHandleDorsalinInAppMessageActionFactory implements Factory<HandleDorsalinInAppMessageAction> {

    @Override
    public final Object get() {
        throw null;
    }
}
