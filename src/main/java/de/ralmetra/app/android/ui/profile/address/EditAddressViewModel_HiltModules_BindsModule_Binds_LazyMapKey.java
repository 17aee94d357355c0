/*
 * Holds the view model's fully qualified class name as the string key for the lazy class-keyed map
 * binding, plus a typed field that keeps that class referenced.
 */
package de.ralmetra.app.android.ui.profile.address;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class EditAddressViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static EditAddressViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.profile.address.EditAddressViewModel";
}
