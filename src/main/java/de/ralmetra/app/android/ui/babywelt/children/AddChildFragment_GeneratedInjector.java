/*
 * Hilt entry point installed in the fragment component; the component implements inject so that
 * AddChildFragment can receive its injected fields.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AddChildFragment.class
)
public interface AddChildFragment_GeneratedInjector {
    void inject(AddChildFragment fragment);
}
