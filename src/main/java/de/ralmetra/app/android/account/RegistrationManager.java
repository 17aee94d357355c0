package de.ralmetra.app.android.account;

import de.ralmetra.app.android.auth.AuthenticationManager;
import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.SessionDelegate;
import de.ralmetra.app.android.webservices.AccountWebService;
import de.ralmetra.app.android.webservices.model.LegalNoteContainer;
import de.ralmetra.app.android.webservices.model.Register;
import de.ralmetra.app.android.webservices.model.RegisterLegal;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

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

    /**
     * Registers the account under the mail address with the acknowledged registration legal notes
     * (and, for a newsletter candidate, the newsletter's campaign and policies), then handles the
     * server's registration login like a login with the registered password. A registration started
     * from a user profile sends the same request.
     */
    public Observable<LoginStatus> register(final String mail, final boolean newsletterCandidate,
                                            final Register register, final boolean fromUserProfile) {
        return accountWebService.getRegisterLegalNotes()
                .map(LegalNoteContainer::getLegalNotes)
                .flatMap(legalNotes -> {
                    final List<Policy> policies = new ArrayList<>(legalNotes);
                    if (!newsletterCandidate) {
                        return Observable.just(RegisterLegal.withoutNewsletter(IP_ADDRESS, new Date(), policies));
                    }
                    return newsletterManager.fetchNewsletter().map(newsletter -> {
                        if (!newsletter.isPresent()) {
                            return RegisterLegal.withoutNewsletter(IP_ADDRESS, new Date(), policies);
                        }
                        if (newsletter.get().getPolicyArray() != null) {
                            policies.addAll(newsletter.get().getPolicyArray());
                        }
                        return RegisterLegal.withNewsletter(IP_ADDRESS, new Date(),
                                newsletter.get().getCampaignId(), policies);
                    });
                })
                .flatMap(legal -> {
                    register.setLegal(legal);
                    return accountWebService.registerLogin(mail, register);
                })
                .flatMap(response -> (Observable<LoginStatus>) Observable.wrap(
                        accountManager.handleLoginResponse(mail, register.getPassword(), Response.success(response))));
    }

}
