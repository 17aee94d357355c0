/*
 * Hilt entry point in the view component for AnonymousProfileView; it declares no methods, so it
 * injects nothing.
 */
package de.ralmetra.app.android.ui.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(
  topLevelClass = AnonymousProfileView.class
)
@GeneratedEntryPoint
public interface AnonymousProfileView_GeneratedInjector {

}
