package de.ralmetra.app.android.account;

import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.webservices.model.newsletter.Newsletter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * The newsletter's policy: its first policy entry, with headline and description from the legal
 * note that the entry's container id and version name. Empty without a newsletter or a policy
 * entry.
 */
final class NewsletterPolicyMapper implements Function<Optional<Newsletter>, ObservableSource<Optional<Policy>>> {
    private final NewsletterManager newsletterManager;

    NewsletterPolicyMapper(NewsletterManager newsletterManager) {
        this.newsletterManager = newsletterManager;
    }

    @Override
    public ObservableSource<Optional<Policy>> apply(Optional<Newsletter> optionalNewsletter) {
        if (!optionalNewsletter.isPresent() || optionalNewsletter.get().getPolicyArray() == null
                || optionalNewsletter.get().getPolicyArray().isEmpty()) {
            return Observable.just(Optional.<Policy>empty());
        }
        final Policy policy = optionalNewsletter.get().getPolicyArray().get(0);
        return newsletterManager.newsletterWebService
                .getNewsletter(policy.getContainerId(), policy.getVersion())
                .map(legalNote -> {
                    policy.setHeadline(legalNote.getHeadline());
                    policy.setDescription(legalNote.getDescription());
                    return Optional.of(policy);
                });
    }
}
