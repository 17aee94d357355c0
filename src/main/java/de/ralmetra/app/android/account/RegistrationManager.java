package de.ralmetra.app.android.account;

import de.ralmetra.app.android.auth.AuthenticationManager;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.SessionDelegate;
import de.ralmetra.app.android.webservices.AccountWebService;

import javax.inject.Inject;

/**
 * Holds the account-related managers and services used by registration.
 */
public class RegistrationManager {

    /**
     * The subscriber address sent with newsletter subscriptions; the app has no address of its
     * own to report, so a placeholder is sent, as NewsletterManager does.
     */
    public static final String IP_ADDRESS = "0.0.0.0";


    @Inject
    AccountManager accountManager;

    @Inject
    AccountWebService accountWebService;

    @Inject
    AuthenticationManager authenticationManager;

    @Inject
    NewsletterManager newsletterManager;

    @Inject
    ProfileManager profileManager;

    @Inject
    SessionDelegate sessionDelegate;

    /**
     * Injects its own fields on construction, so the app component must exist before the first
     * instance is created.
     */
    public RegistrationManager() {
        Injector.getAppComponent().injectRegistrationManager(this);
    }

}
