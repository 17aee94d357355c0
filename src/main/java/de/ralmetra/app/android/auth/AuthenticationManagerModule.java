/*
 * A Dagger module class that declares no bindings in its own body.
 */
package de.ralmetra.app.android.auth;

import dagger.Module;

@Module
public class AuthenticationManagerModule {
}
