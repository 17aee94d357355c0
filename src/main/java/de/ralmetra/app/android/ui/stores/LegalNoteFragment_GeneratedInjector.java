/*
 * Fragment-component entry point for LegalNoteFragment; it declares no methods, so it injects no
 * members.
 */
package de.ralmetra.app.android.ui.stores;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LegalNoteFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface LegalNoteFragment_GeneratedInjector {
}
