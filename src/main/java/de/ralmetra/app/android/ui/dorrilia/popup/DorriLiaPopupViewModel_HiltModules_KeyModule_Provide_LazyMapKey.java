package de.ralmetra.app.android.ui.dorrilia.popup;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class DorriLiaPopupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideMapKey = 0;
}
