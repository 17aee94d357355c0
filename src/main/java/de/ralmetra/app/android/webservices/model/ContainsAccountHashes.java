/*
 * Declares the two hash getters shared by account-bearing models; ContainsAccountInfos extends it
 * with the account id.
 */
package de.ralmetra.app.android.webservices.model;

public interface ContainsAccountHashes {

    String getAccountHash();

    String getCashpointHash();
}
