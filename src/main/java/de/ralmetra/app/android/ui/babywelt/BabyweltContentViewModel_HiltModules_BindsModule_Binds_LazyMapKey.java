package de.ralmetra.app.android.ui.babywelt;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Lazy map key holder for the view model binding in BindsModule.
 */
@IdentifierNameString
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BabyweltContentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
