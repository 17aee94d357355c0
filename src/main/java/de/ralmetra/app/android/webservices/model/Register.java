/*
 * Registration payload that adds account id and hash, password, legal data and newsletter
 * interests to the user fields inherited from UserBasic. Apart from setGender, every member is a
 * plain getter or setter.
 */
package de.ralmetra.app.android.webservices.model;

import de.ralmetra.app.android.web.account.models.UserBasic;
import de.ralmetra.app.android.webservices.model.newsletter.NewsletterInterests;

public class Register extends UserBasic {

    private String accountHash;
    private String accountId;
    private RegisterLegal legal;
    private NewsletterInterests newsletterInterests;
    private String password;

    public String getAccountHash() {
        return accountHash;
    }

    public String getAccountId() {
        return accountId;
    }

    public RegisterLegal getLegal() {
        return legal;
    }

    public NewsletterInterests getNewsletterInterests() {
        return newsletterInterests;
    }

    public String getPassword() {
        return password;
    }

    public void setAccountHash(final String accountHash) {
        this.accountHash = accountHash;
    }

    public void setAccountId(final String accountId) {
        this.accountId = accountId;
    }

    /**
     * Overloads the inherited string setter by storing the enum's long code, so DIVERS becomes "X"
     * and MALE becomes "MALE". A null argument throws NullPointerException, because getValue is
     * called on it first.
     */
    public void setGender(final Gender gender) {
        super.setGender(gender.getValue());
    }

    public void setLegal(final RegisterLegal legal) {
        this.legal = legal;
    }

    public void setNewsletterInterests(final NewsletterInterests newsletterInterests) {
        this.newsletterInterests = newsletterInterests;
    }

    public void setPassword(final String password) {
        this.password = password;
    }
}
