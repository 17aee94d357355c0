/*
 * Holds PurchasesViewModel's full class name as the key string for BindsModule's lazy class-key
 * binding. keepFieldType keeps a typed reference to that class.
 */
package de.ralmetra.app.android.ui.purchases;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PurchasesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PurchasesViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.purchases.PurchasesViewModel";
}
