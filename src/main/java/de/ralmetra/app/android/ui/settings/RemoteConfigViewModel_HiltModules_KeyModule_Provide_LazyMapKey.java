package de.ralmetra.app.android.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds a constant key of 0 for the key module's map entry.
 */
@DaggerGenerated
@IdentifierNameString
public final class RemoteConfigViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int lazyMapKey = 0;
}
