/*
 * Class key kept as a string name. lazyClassKeyName must equal WalletViewModel's fully qualified
 * name, and the annotated field keeps that class referenced.
 */
package de.ralmetra.app.android.ui.wallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class WalletViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static WalletViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.wallet.WalletViewModel";
}
