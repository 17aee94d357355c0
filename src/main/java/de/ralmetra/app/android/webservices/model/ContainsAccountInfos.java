/*
 * Adds the account id getter to the two hash getters, forming the full set that Account
 * implements.
 */
package de.ralmetra.app.android.webservices.model;

public interface ContainsAccountInfos extends ContainsAccountHashes {

    String getAccountId();
}
