/*
 * lazyClassKeyName is the class name used by the KeyModule lazy map key, and the @KeepFieldType
 * field links that string to DorriLiaPopupViewModel for code shrinking.
 */
package de.ralmetra.app.android.ui.dorrilia.popup;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DorriLiaPopupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static DorriLiaPopupViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.dorrilia.popup.DorriLiaPopupViewModel";
}
