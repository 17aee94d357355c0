/*
 * Declares two argument-less callbacks, valid and invalid, for implementers.
 */
package de.ralmetra.app.android.account;

public interface ValidateAccount
{
	void valid();

	void invalid();
}
