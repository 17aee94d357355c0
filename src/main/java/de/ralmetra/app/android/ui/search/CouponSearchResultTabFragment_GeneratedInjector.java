/*
 * Declares the injection entry point on Hilt's fragment component;
 * Hilt_CouponSearchResultTabFragment casts its component to this interface and calls inject once
 * when attached.
 */
package de.ralmetra.app.android.ui.search;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CouponSearchResultTabFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CouponSearchResultTabFragment_GeneratedInjector {
  void inject(CouponSearchResultTabFragment fragment);
}
