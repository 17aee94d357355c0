package de.ralmetra.app.android.ui.babywelt;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class BabyweltCategoryViewModel_HiltModules {

  @InstallIn
  @Module
  public static abstract class BindsModule {
  }

  @InstallIn
  @Module
  public static final class KeyModule {
  }
}
