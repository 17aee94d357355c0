package de.ralmetra.app.android.ui.babywelt;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn
@OriginatingElement
public interface BabyweltContentFragment_GeneratedInjector {
  void injectBabyweltContentFragment(BabyweltContentFragment babyweltContentFragment);
}
