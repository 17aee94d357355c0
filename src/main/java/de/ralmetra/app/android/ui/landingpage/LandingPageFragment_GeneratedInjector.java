package de.ralmetra.app.android.ui.landingpage;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point whose inject call fills the injected members of LandingPageFragment.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface LandingPageFragment_GeneratedInjector {
    void inject(LandingPageFragment landingPageFragment);
}
