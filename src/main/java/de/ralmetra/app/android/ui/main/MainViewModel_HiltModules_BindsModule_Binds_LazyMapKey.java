package de.ralmetra.app.android.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int lazyMapKey = 0;
}
