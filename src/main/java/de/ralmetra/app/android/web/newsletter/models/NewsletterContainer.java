package de.ralmetra.app.android.web.newsletter.models;

import java.util.List;

/**
 * The newsletter list of account.ws (Gson model of NewsletterWebService.getNewsletter; the current
 * API's NewsletterContainerDto carries the same "newsletters" key). Null when the key is absent.
 */
public class NewsletterContainer {

    private List<Newsletter> newsletters;

    public List<Newsletter> getNewsletters() {
        return newsletters;
    }

    public void setNewsletters(List<Newsletter> newsletters) {
        this.newsletters = newsletters;
    }
}
