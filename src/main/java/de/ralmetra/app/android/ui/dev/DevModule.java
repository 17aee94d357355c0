/*
 * Hilt module installed in ViewModelComponent that declares no bindings.
 */
package de.ralmetra.app.android.ui.dev;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn(ViewModelComponent.class)
public interface DevModule {
}
