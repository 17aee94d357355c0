/*
 * Entry point installed in the fragment component; the Hilt base class casts its component to this
 * interface to inject NavHostBottomSheetDialogFragment.
 */
package de.ralmetra.app.android.ui.shared.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NavHostBottomSheetDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NavHostBottomSheetDialogFragment_GeneratedInjector {
  /**
   * Fills the injected fields of the given fragment.
   */
  void injectNavHostBottomSheetDialogFragment(
      NavHostBottomSheetDialogFragment navHostBottomSheetDialogFragment);
}
