/*
 * Holds the class-name string for the lazy map key of the ReceiptPdfViewModel binding. It must
 * stay equal to that class's fully qualified name.
 */
package de.ralmetra.melvafen.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ReceiptPdfViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ReceiptPdfViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.melvafen.ui.ReceiptPdfViewModel";
}
