/*
 * Extends the profile with two hash strings, an account hash and a cashpoint hash, exposed through
 * ContainsAccountHashes; the feature-toggle interface is already met by the inherited getFeatures.
 */
package de.ralmetra.app.android.webservices.model.profile;

import de.ralmetra.app.android.core.json.Required;
import de.ralmetra.app.android.webservices.model.ContainsAccountHashes;
import de.ralmetra.app.android.webservices.model.ContainsFeatureTogglesMap;

public class UserProfileWithAccountHashes extends UserProfile implements ContainsAccountHashes, ContainsFeatureTogglesMap {

    @Required
    private String accountHash;

    @Required
    private String cashpointHash;

    // Getters

    @Override
    public String getAccountHash() {
        return accountHash;
    }

    @Override
    public String getCashpointHash() {
        return cashpointHash;
    }

    // Setters

    public void setAccountHash( final String accountHash ) {
        this.accountHash = accountHash;
    }

    public void setCashpointHash( final String cashpointHash ) {
        this.cashpointHash = cashpointHash;
    }
}
