package de.ralmetra.app.android.ui.search.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
@IdentifierNameString
public final class CouponsFilterDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // This is a compile-time constant, so classes that read it have 0 inlined and must be rebuilt if
  // it changes.
  public static final int bindingKey = 0;
}
