/*
 * Entry point installed in FragmentComponent; Hilt_LegalNoteFragment casts its component to this
 * interface and calls inject on first attach.
 */
package de.ralmetra.app.android.ui.account.legalnotes;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LegalNoteFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LegalNoteFragment_GeneratedInjector {
  void inject(LegalNoteFragment legalNoteFragment);
}
