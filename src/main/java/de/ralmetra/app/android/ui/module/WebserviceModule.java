/*
 * Dagger module that declares no members and cannot be instantiated.
 */
package de.ralmetra.app.android.ui.module;

import dagger.Module;

@Module
public final class WebserviceModule {

    private WebserviceModule() {}

}
