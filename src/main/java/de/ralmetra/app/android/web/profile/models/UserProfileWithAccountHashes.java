/*
 * Extends the profile bean with a cashpoint hash and an account hash. Both are exposed through the
 * ContainsAccountHashes getters, so code that handles account hashes can read them straight from a
 * profile.
 */
package de.ralmetra.app.android.web.profile.models;

import de.ralmetra.app.android.business.web.Required;
import de.ralmetra.app.android.web.account.models.ContainsAccountHashes;
import de.ralmetra.app.android.web.sharedmodels.ContainsFeatureTogglesMap;

public class UserProfileWithAccountHashes extends UserProfileWeb
        implements ContainsAccountHashes, ContainsFeatureTogglesMap {

    /**
     * Both hash fields carry the Required annotation but have no initializer, so they stay null
     * until set.
     */
    @Required
    private String cashpointHash;

    @Required
    private String accountHash;

    @Override
    public String getAccountHash() {
        return accountHash;
    }

    @Override
    public String getCashpointHash() {
        return cashpointHash;
    }

    public void setAccountHash(String accountHash) {
        this.accountHash = accountHash;
    }

    public void setCashpointHash(String cashpointHash) {
        this.cashpointHash = cashpointHash;
    }
}
