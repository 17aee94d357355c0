/*
 * Four yes/no newsletter interest flags with value equality, used to tell whether any interest is
 * chosen.
 */
package de.ralmetra.app.android.webservices.model.newsletter;

import java.util.Objects;

public class NewsletterInterests {

    private boolean beauty;

    private boolean family;

    private boolean offers;

    private boolean photo;

    /**
     * Every flag starts false, so hasSelectedItems returns false for an object built this way.
     */
    public NewsletterInterests() {
    }

    public NewsletterInterests(final boolean beauty, final boolean family, final boolean offers, final boolean photo) {
        this.beauty = beauty;
        this.family = family;
        this.offers = offers;
        this.photo = photo;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NewsletterInterests that = (NewsletterInterests) o;
        // Two instances are equal only when all four flags match, and hashCode hashes the same
        // four flags, so equal objects hash alike.
        return beauty == that.beauty &&
                offers == that.offers &&
                family == that.family &&
                photo == that.photo;
    }

    public boolean hasSelectedItems() {
        // The non-short-circuit | evaluates all four fields, which changes nothing for plain
        // booleans. The result is true when at least one flag is set, so only photo being true
        // already gives true.
        return beauty | offers | family | photo;
    }

    @Override
    public int hashCode() {
        return Objects.hash(beauty, offers, family, photo);
    }

    public boolean isBeauty() {
        return beauty;
    }

    public boolean isFamily() {
        return family;
    }

    public boolean isOffers() {
        return offers;
    }

    public boolean isPhoto() {
        return photo;
    }

    public void setBeauty(final boolean beauty) {
        this.beauty = beauty;
    }

    public void setFamily(final boolean family) {
        this.family = family;
    }

    public void setOffers(final boolean offers) {
        this.offers = offers;
    }

    public void setPhoto(final boolean photo) {
        this.photo = photo;
    }

}
