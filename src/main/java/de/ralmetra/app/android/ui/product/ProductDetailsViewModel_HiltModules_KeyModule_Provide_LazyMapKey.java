package de.ralmetra.app.android.ui.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Same shape as the BindsModule key class: one constant mapKey and nothing else.
 */
@DaggerGenerated
@IdentifierNameString
public final class ProductDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKey = 0;
}
