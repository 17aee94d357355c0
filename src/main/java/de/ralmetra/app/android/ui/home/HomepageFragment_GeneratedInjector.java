/*
 * Hilt entry point in the fragment component. Hilt_HomepageFragment casts its component to this
 * type and calls inject with the fragment.
 */
package de.ralmetra.app.android.ui.home;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = HomepageFragment.class
)
@GeneratedEntryPoint
public interface HomepageFragment_GeneratedInjector {
    void inject(HomepageFragment homepageFragment);
}
