/*
 * Entry point in the fragment component; its single method receives a
 * ProductSearchResultTabFragment so that the component can fill the fragment's injected fields.
 */
package de.ralmetra.app.android.ui.search;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProductSearchResultTabFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ProductSearchResultTabFragment_GeneratedInjector {
  /**
   * Inject into an instance of {@link ProductSearchResultTabFragment}.
   */
  void injectProductSearchResultTabFragment(ProductSearchResultTabFragment arg);
}
