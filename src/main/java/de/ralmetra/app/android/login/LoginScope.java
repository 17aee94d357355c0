/*
 * Dagger scope carried by LoginComponent and LoginService, so each component keeps one
 * LoginService.
 */
package de.ralmetra.app.android.login;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface LoginScope {
}
