package de.ralmetra.app.android.ui.dorrilia;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class DorriLiaViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int key = 0;
}
