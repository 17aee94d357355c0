/*
 * Entry point installed in the fragment component. Its single method is what Hilt_PageFragment
 * calls, after casting its generated component, to inject a PageFragment.
 */
package de.ralmetra.app.android.ui.page;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = PageFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PageFragment_GeneratedInjector {
    void injectPageFragment(PageFragment pageFragment);
}
