package de.ralmetra.app.android.ui.account.legalnotes;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that onAttach casts the component to before injecting.
 */
@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface LegalNoteFragment_GeneratedInjector {
}
