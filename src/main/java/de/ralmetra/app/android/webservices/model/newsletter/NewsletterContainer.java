package de.ralmetra.app.android.webservices.model.newsletter;

import java.util.List;

/**
 * The newsletter list of NewsletterWebService.getNewsletter; Gson fills it from the "newsletters"
 * key and leaves it null when the key is absent.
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
