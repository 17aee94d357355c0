/*
 * Dagger module with no provider methods; it declares no bindings.
 */
package de.ralmetra.app.android.login;

@dagger.Module
public class LoginModule {
}
