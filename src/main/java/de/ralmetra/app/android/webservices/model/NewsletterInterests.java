/*
 * Holds four interest flags, all false by default, and reports whether any of them is set.
 */
package de.ralmetra.app.android.webservices.model;

public class NewsletterInterests {

    private boolean beauty;
    private boolean offers;
    private boolean family;
    private boolean photo;

    /**
     * The non-short-circuit | reads all four flags. For example, only photo set gives true, and
     * all four false gives false.
     */
    public boolean hasSelectedItems() {
        return this.beauty | this.offers | this.family | this.photo;
    }

    public boolean isBeauty() {
        return this.beauty;
    }

    public boolean isFamily() {
        return this.family;
    }

    public boolean isOffers() {
        return this.offers;
    }

    public boolean isPhoto() {
        return this.photo;
    }

    public void setBeauty(final boolean pBeauty) {
        this.beauty = pBeauty;
    }

    public void setFamily(final boolean pFamily) {
        this.family = pFamily;
    }

    public void setOffers(final boolean pOffers) {
        this.offers = pOffers;
    }

    public void setPhoto(final boolean pPhoto) {
        this.photo = pPhoto;
    }
}
