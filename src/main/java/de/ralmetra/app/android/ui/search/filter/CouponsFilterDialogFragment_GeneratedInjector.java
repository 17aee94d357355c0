/*
 * Marks CouponsFilterDialogFragment's entry point in FragmentComponent. It has no inject method,
 * so the fragment gets no field injection.
 */
package de.ralmetra.app.android.ui.search.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = CouponsFilterDialogFragment.class)
@GeneratedEntryPoint
public interface CouponsFilterDialogFragment_GeneratedInjector {
}
