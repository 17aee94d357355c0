/*
 * Hilt entry point installed in the fragment component; the generated component implements it, and
 * calling its single method fills the fragment's injected fields.
 */
package de.ralmetra.app.android.ui.promotion;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProductGroupDialogFragment.class
)
@InstallIn({ FragmentComponent.class })
@GeneratedEntryPoint
public interface ProductGroupDialogFragment_GeneratedInjector {
  void injectProductGroupDialogFragment(ProductGroupDialogFragment productGroupDialogFragment);
}
