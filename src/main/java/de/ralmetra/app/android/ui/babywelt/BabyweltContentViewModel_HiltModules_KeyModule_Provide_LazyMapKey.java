package de.ralmetra.app.android.ui.babywelt;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Lazy map key holder for the Provide binding in KeyModule.
 */
@IdentifierNameString
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BabyweltContentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}
