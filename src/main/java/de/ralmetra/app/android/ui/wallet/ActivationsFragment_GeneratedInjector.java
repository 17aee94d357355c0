/*
 * Entry-point interface for the fragment component. Hilt_ActivationsFragment casts its component
 * to it in onAttach and calls injectFragment to fill the fragment's fields.
 */
package de.ralmetra.app.android.ui.wallet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ActivationsFragment.class
)
@GeneratedEntryPoint
public interface ActivationsFragment_GeneratedInjector {
  void injectFragment(ActivationsFragment activationsFragment);
}
