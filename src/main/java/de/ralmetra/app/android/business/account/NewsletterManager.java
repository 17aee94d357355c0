package de.ralmetra.app.android.business.account;

import com.lorrilix.util.animation.FloatSetter;

import de.ralmetra.app.android.web.newsletter.NewsletterWebService;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Singleton;

/**
 * One shared instance; its public fields are filled by member injection.
 */
@Singleton
public class NewsletterManager {
    public AccountInfo accountInfo;
    public NewsletterWebService newsletterWebService;

    /**
     * newsletterWebService must be injected before this is called, or the call throws
     * NullPointerException.
     */
    public final Observable fetchNewsletter() {
        return this.newsletterWebService.getNewsletter().m(Schedulers.io()).c(Integer.MAX_VALUE, new FloatSetter(21));
    }
}
