package de.ralmetra.app.android.ui.dorrilia;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface DorriLiaFragment_GeneratedInjector {
    void inject(DorriLiaFragment dorriLiaFragment);
}
