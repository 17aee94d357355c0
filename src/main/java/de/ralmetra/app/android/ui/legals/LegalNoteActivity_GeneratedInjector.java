package de.ralmetra.app.android.ui.legals;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the context listener casts the activity component to before injecting, so the
 * component must implement it.
 */
@OriginatingElement(
    topLevelClass = LegalNoteActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LegalNoteActivity_GeneratedInjector {
  void inject(LegalNoteActivity legalNoteActivity);
}
