package de.ralmetra.app.android.ui.dorrilia.popup;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class DorriLiaPopupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindsMapKey = 0;
}
