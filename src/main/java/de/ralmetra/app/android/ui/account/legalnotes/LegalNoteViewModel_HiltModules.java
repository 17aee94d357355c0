package de.ralmetra.app.android.ui.account.legalnotes;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the two Dagger modules for LegalNoteViewModel; neither declares a binding.
 */
@OriginatingElement
public final class LegalNoteViewModel_HiltModules {

  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }
}
