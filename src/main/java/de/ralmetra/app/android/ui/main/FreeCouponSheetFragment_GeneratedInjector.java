/*
 * Entry point installed in the fragment component; Hilt_FreeCouponSheetFragment casts its
 * component to this type during attach and calls inject once.
 */
package de.ralmetra.app.android.ui.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FreeCouponSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FreeCouponSheetFragment_GeneratedInjector {
  void inject(FreeCouponSheetFragment freeCouponSheetFragment);
}
