package de.ralmetra.app.android.ui.legals;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the Dagger modules for LegalNoteActivityViewModel. Neither nested module declares a
 * binding here.
 */
@OriginatingElement
public final class LegalNoteActivityViewModel_HiltModules {

    @dagger.Module
    @InstallIn
    public abstract static class BindsModule {
    }

    @dagger.Module
    @InstallIn
    public static final class KeyModule {
    }
}
