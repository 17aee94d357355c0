package de.ralmetra.app.android.ui.dorrilia.popup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class DorriLiaPopupViewModel_Factory implements Factory<DorriLiaPopupViewModel> {
  @Override
  public DorriLiaPopupViewModel get() {
    throw null;
  }
}
