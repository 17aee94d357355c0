/*
 * Hilt fragment-component entry point that Hilt_ProfileEditFragment casts its component to in
 * onAttach to inject ProfileEditFragment.
 */
package de.ralmetra.app.android.ui.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
  topLevelClass = ProfileEditFragment.class
)
@GeneratedEntryPoint
public interface ProfileEditFragment_GeneratedInjector {
  void inject(ProfileEditFragment profileEditFragment);
}
