/*
 * Hilt entry point installed in the fragment component. Its single method performs field injection
 * into a SearchForStoreFragment instance.
 */
package de.ralmetra.app.android.ui.stores;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchForStoreFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchForStoreFragment_GeneratedInjector {
  void injectSearchForStoreFragment(SearchForStoreFragment searchForStoreFragment);
}
