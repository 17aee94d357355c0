package de.ralmetra.app.android.ui.legals;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * An empty entry point. The context listener casts the activity component to it, so the component
 * must implement it.
 */
@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface LegalNoteActivity_GeneratedInjector {
}
