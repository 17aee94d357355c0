/*
 * Entry point installed in the ViewComponent; Hilt_DorriLiaHeaderView casts its view component to
 * this type and calls inject(this) from its constructor.
 */
package de.ralmetra.app.android.ui.dorrilia;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = DorriLiaHeaderView.class
)
@GeneratedEntryPoint
public interface DorriLiaHeaderView_GeneratedInjector {
    void inject(DorriLiaHeaderView dorriLiaHeaderView);
}
