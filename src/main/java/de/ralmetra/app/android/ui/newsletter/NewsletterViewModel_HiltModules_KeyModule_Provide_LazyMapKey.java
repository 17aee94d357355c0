/*
 * Holds the same class-name key as the binds module's key class, so the key set and the binds map
 * refer to the same NewsletterViewModel entry.
 */
package de.ralmetra.app.android.ui.newsletter;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class NewsletterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static NewsletterViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.newsletter.NewsletterViewModel";
}
