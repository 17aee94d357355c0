package de.ralmetra.app.android.web.account.models;

/**
 * Provides access to all account infos/hashes.
 * This can be used to access the properties of objects implemented by multiple classes,
 * without having to retrieve the concrete type of the object.
 */
public interface ContainsAccountInfos extends ContainsAccountHashes {

	/**
	 * Account implements this, adding the account id to the two hashes.
	 */
	String getAccountId();

}
