/*
 * Empty Dagger module type; each ApplicationModule factory here holds one and only null-checks it.
 */
package de.ralmetra.app.android.ui.module;

@dagger.Module
public class ApplicationModule {

}
