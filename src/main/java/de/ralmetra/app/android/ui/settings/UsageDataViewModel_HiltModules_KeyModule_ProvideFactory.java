package de.ralmetra.app.android.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class UsageDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public final String get() {
        // The key is the view model's fully qualified class name. Moving or renaming that class
        // must change this string too.
        return "de.ralmetra.app.android.ui.settings.UsageDataViewModel";
    }

    public static final class InstanceHolder {
    }
}
