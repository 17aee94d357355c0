/*
 * Wraps the newsletter web service for the signed-in account: it reads, saves and deletes
 * subscriptions and loads the newsletter and its policy. Both dependencies are injected in the
 * constructor through the app component, so an instance built with new is ready at once. The
 * account calls pass the hash and id from AccountInfo, read when the method is called rather than
 * when the returned stream runs.
 */
package de.ralmetra.app.android.account;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.newsletter.NewsletterInterestsStatusModel;
import de.ralmetra.app.android.webservices.NewsletterWebService;
import de.ralmetra.app.android.webservices.model.newsletter.AddBabyweltNewsletterResponse;
import de.ralmetra.app.android.webservices.model.newsletter.Newsletter;
import de.ralmetra.app.android.webservices.model.newsletter.NewsletterStatus;
import de.ralmetra.app.android.webservices.model.newsletter.SaveBabyweltNewsletterSubscriptionsRequest;
import de.ralmetra.app.android.webservices.model.newsletter.SaveNewsletterSubscriptionsRequest;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class NewsletterManager {
    @Inject
    AccountInfo accountInfo;

    @Inject
    NewsletterWebService newsletterWebService;

    /**
     * Injection in the constructor is why the factory can create this class with no arguments.
     */
    public NewsletterManager() {
        Injector.getAppComponent().injectNewsletterManager(this);
    }

    /**
     * Deletes the Babywelt newsletter subscriptions.
     */
    public Completable deleteBabyweltSubscriptions() {
        // A constant address string is sent as the third argument, next to the account hash and
        // id.
        return newsletterWebService.babyweltDelete(
                accountInfo.getAccountHash(),
                accountInfo.getAccountId(),
                "0.0.0.0"
        );
    }

    /**
     * Gets the Babywelt newsletter subscription status.
     */
    public Single<NewsletterStatus.SubscriptionStatus> getBabyweltStatus() {
        // The raw status value in the response is turned into a SubscriptionStatus through
        // byValue.
        return newsletterWebService.babyweltStatus(
                accountInfo.getAccountHash(),
                accountInfo.getAccountId()
        ).map(status -> NewsletterStatus.SubscriptionStatus.byValue(status.getSubscriptionStatus()));
    }

    public Observable<Optional<Newsletter>> fetchNewsletter() {
        // Runs the request on the IO scheduler and maps each response to an Optional through
        // OptionalNewsletterMapper; errors are not delayed and inner streams run with unbounded
        // concurrency.
        return newsletterWebService
                .getNewsletter()
                .subscribeOn(Schedulers.io())
                .flatMap(OptionalNewsletterMapper.INSTANCE, false, Integer.MAX_VALUE);
    }

    public Observable<Optional<Policy>> getNewsletterPolicy(@NonNull Optional<Newsletter> optional) {
        Observable<Optional<Newsletter>> newsletterObservable;
        // A newsletter already present is reused, so no request is made; only an empty Optional
        // triggers fetchNewsletter.
        if (optional.isPresent()) {
            newsletterObservable = Observable.just(optional);
        } else {
            newsletterObservable = fetchNewsletter();
        }

        // The policy lookup itself is done by NewsletterPolicyMapper, which receives this manager.
        return newsletterObservable
                .subscribeOn(Schedulers.io())
                .flatMap(new NewsletterPolicyMapper(this), false, Integer.MAX_VALUE);
    }

    public Single<NewsletterInterestsStatusModel> getInterestsStatus() {
        // The server response becomes a NewsletterInterestsStatusModel through fromServer.
        return newsletterWebService.status(
                accountInfo.getAccountHash(),
                accountInfo.getAccountId()
        ).map(NewsletterInterestsStatusModel::fromServer);
    }

    public Completable saveNewsletterSubscriptions(@NonNull SaveNewsletterSubscriptionsRequest requestData) {
        // The request object goes to the service unchanged; the Completable reports only success
        // or failure.
        return newsletterWebService.save(
                accountInfo.getAccountHash(),
                accountInfo.getAccountId(),
                requestData);
    }

    public Single<AddBabyweltNewsletterResponse> addBabyweltSubscriptions(
            @NonNull SaveBabyweltNewsletterSubscriptionsRequest requestData) {
        // Unlike deleteBabyweltSubscriptions, this returns the server response rather than only
        // completion.
        return newsletterWebService.babyweltAdd(
                accountInfo.getAccountHash(),
                accountInfo.getAccountId(),
                requestData
        );
    }
}
