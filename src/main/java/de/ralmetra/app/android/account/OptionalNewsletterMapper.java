/*
 * Maps a newsletter container to a single-item Observable of an Optional, as flatMap-style
 * operators need, so later steps get one emission whether or not a newsletter exists.
 */
package de.ralmetra.app.android.account;

import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.webservices.model.newsletter.Newsletter;
import de.ralmetra.app.android.webservices.model.newsletter.NewsletterContainer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * The container's first newsletter, empty when the container lists none.
 */
enum OptionalNewsletterMapper implements Function<NewsletterContainer, ObservableSource<Optional<Newsletter>>> {
    /**
     * One stateless instance serves every caller.
     */
    INSTANCE;

    @Override
    public ObservableSource<Optional<Newsletter>> apply(NewsletterContainer container) {
        if (container.getNewsletters() == null) {
            return Observable.just(Optional.<Newsletter>empty());
        }
        return Observable.just(Optional.firstOf(container.getNewsletters()));
    }
}
