/*
 * Fetches the newsletter container from NewsletterWebService and reduces it to an Optional holding
 * the container's first newsletter.
 */
package de.ralmetra.app.android.business.account;


import de.ralmetra.app.android.web.newsletter.NewsletterWebService;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Optional;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NewsletterManager {
    @Inject
    public AccountInfo accountInfo;
    @Inject
    public NewsletterWebService newsletterWebService;

    @Inject
    public NewsletterManager() {
    }

    /**
     * The request is subscribed on the io scheduler. The Optional is empty when the list is null
     * or empty, or when its first element is null.
     */
    public final Observable fetchNewsletter() {
        // The container's first newsletter, if any, as an Optional.
        return this.newsletterWebService.getNewsletter().subscribeOn(Schedulers.io())
                .flatMap(container -> Observable.just(container.getNewsletters() == null || container.getNewsletters().isEmpty()
                        ? Optional.empty() : Optional.ofNullable(container.getNewsletters().get(0))), false, Integer.MAX_VALUE);
    }
}
