package de.ralmetra.app.android.web.account.models;

/**
 * Provides access to all account hashes.
 * This can be used to access the properties of objects implemented by multiple classes,
 * without having to retrieve the concrete type of the object.
 */
public interface ContainsAccountHashes {

	/**
	 * Account implements this, so every LoginResponse exposes both hashes.
	 */
	String getCashpointHash();

	String getAccountHash();

}
