/*
 * Declares a Hilt entry point, installed in the fragment component, through which an
 * OCShoppingCategorySubTreeFragment instance is passed in to receive its injected fields.
 */
package de.ralmetra.app.android.ui.shopping;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OCShoppingCategorySubTreeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OCShoppingCategorySubTreeFragment_GeneratedInjector {
  void injectOCShoppingCategorySubTreeFragment(
      OCShoppingCategorySubTreeFragment ocShoppingCategorySubTreeFragment);
}
