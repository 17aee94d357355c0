/*
 * Empty marker interface for login reactions; it declares no methods.
 */
package de.ralmetra.app.android.login;

public interface LoginReaction {}
