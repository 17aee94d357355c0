package de.ralmetra.app.android.ui.home;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment's component is cast to when onAttach injects.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface HomepageFragment_GeneratedInjector {
    void inject(HomepageFragment homepageFragment);
}
